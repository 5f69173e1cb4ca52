/*
 * Binds OtherListAdpater's ViewHolder. The constructor fills its three text fields from the row
 * with required lookups, which fail and name the field when an id is missing, and unbind nulls
 * them.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class OtherListAdpater$ViewHolder_ViewBinding<T extends OtherListAdpater.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherListAdpater$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.otherName = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'otherName'", TextView.class);
    target.otherPrice = Utils.findRequiredViewAsType(source, R.id.other_price, "field 'otherPrice'", TextView.class);
    target.companyItem = Utils.findRequiredViewAsType(source, R.id.company_item, "field 'companyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherName = null;
    target.otherPrice = null;
    target.companyItem = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
