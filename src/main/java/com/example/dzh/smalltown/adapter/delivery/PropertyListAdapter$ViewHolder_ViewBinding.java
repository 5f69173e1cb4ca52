/*
 * Binds PropertyListAdapter's ViewHolder. The constructor looks up the unit price, size and amount
 * text views with required lookups, which fail with the field name when one is missing or of the
 * wrong type, and unbind releases them.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class PropertyListAdapter$ViewHolder_ViewBinding<T extends PropertyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.propertyUnitprice = Utils.findRequiredViewAsType(source, R.id.property_unitprice, "field 'propertyUnitprice'", TextView.class);
    target.propertySize = Utils.findRequiredViewAsType(source, R.id.property_size, "field 'propertySize'", TextView.class);
    target.propertyAmount = Utils.findRequiredViewAsType(source, R.id.property_amount, "field 'propertyAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.propertyUnitprice = null;
    target.propertySize = null;
    target.propertyAmount = null;

    // Setting target to null last is what the check above detects.
    this.target = null;
  }
}
