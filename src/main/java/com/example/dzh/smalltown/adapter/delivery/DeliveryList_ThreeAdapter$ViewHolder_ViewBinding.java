/*
 * Binds the views of DeliveryList_ThreeAdapter's ViewHolder. ButterKnife.bind finds this class
 * from the holder's binary class name plus the _ViewBinding suffix. The constructor fills the
 * eight view fields from the row, and unbind clears them. Each lookup is required, so a row layout
 * that lacks one of the ids, or holds a view of another type there, fails at bind time with an
 * error naming the field.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class DeliveryList_ThreeAdapter$ViewHolder_ViewBinding<T extends DeliveryList_ThreeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryList_ThreeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.costlivingName = Utils.findRequiredViewAsType(source, R.id.costliving_name, "field 'costlivingName'", TextView.class);
    target.costlivingNum = Utils.findRequiredViewAsType(source, R.id.costliving_num, "field 'costlivingNum'", TextView.class);
    target.costlivingMoney = Utils.findRequiredViewAsType(source, R.id.costliving_money, "field 'costlivingMoney'", TextView.class);
    target.deliveryCompany = Utils.findRequiredViewAsType(source, R.id.delivery_company, "field 'deliveryCompany'", TextView.class);
    target.costlivingImage = Utils.findRequiredViewAsType(source, R.id.costliving_image, "field 'costlivingImage'", ImageView.class);
    target.spinnerPrepayment = Utils.findRequiredViewAsType(source, R.id.spinner_prepayment, "field 'spinnerPrepayment'", TextView.class);
    target.lasttimeNumber = Utils.findRequiredViewAsType(source, R.id.lasttime_number, "field 'lasttimeNumber'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.costlivingName = null;
    target.costlivingNum = null;
    target.costlivingMoney = null;
    target.deliveryCompany = null;
    target.costlivingImage = null;
    target.spinnerPrepayment = null;
    target.lasttimeNumber = null;
    target.balance = null;

    // Dropping the target last releases the holder and marks the binding as cleared.
    this.target = null;
  }
}
