/*
 * Connects each view field of an order-list row holder to the view with the matching id inside the
 * row, and later clears those fields. The constructor looks up eight views with
 * Utils.findRequiredViewAsType, which throws if an id is absent or the view has another type.
 * unbind sets each of those fields back to null and drops the target, so a second unbind on the
 * same binding throws.
 */
package com.example.dzh.smalltown.adapter.master.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class Master_OrderList_RecyclerAdapter$MyHolder_ViewBinding<T extends Master_OrderList_RecyclerAdapter.MyHolder> implements Unbinder {
  /**
   * Holds the holder until unbind runs; a null value here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public Master_OrderList_RecyclerAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the view is missing or
    // of the wrong class.
    target.orderlistCompleteHouseaddress = Utils.findRequiredViewAsType(source, R.id.orderlist_complete_houseaddress, "field 'orderlistCompleteHouseaddress'", TextView.class);
    target.orderlistCompleteOrderstate = Utils.findRequiredViewAsType(source, R.id.orderlist_complete_orderstate, "field 'orderlistCompleteOrderstate'", TextView.class);
    target.orderlistCompleteHouseicon = Utils.findRequiredViewAsType(source, R.id.orderlist_complete_houseicon, "field 'orderlistCompleteHouseicon'", ImageView.class);
    target.orderlistCompleteOrdercode = Utils.findRequiredViewAsType(source, R.id.orderlist_complete_ordercode, "field 'orderlistCompleteOrdercode'", TextView.class);
    target.orderlistCompleteOrdertime = Utils.findRequiredViewAsType(source, R.id.orderlist_complete_ordertime, "field 'orderlistCompleteOrdertime'", TextView.class);
    target.house_brand_contract_list = Utils.findRequiredViewAsType(source, R.id.house_brand_contract_list, "field 'house_brand_contract_list'", TextView.class);
    target.house_rent_contract_list = Utils.findRequiredViewAsType(source, R.id.house_rent_contract_list, "field 'house_rent_contract_list'", TextView.class);
    target.orderLookOrderdetailsBtn = Utils.findRequiredViewAsType(source, R.id.order_look_orderdetails_btn, "field 'orderLookOrderdetailsBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderlistCompleteHouseaddress = null;
    target.orderlistCompleteOrderstate = null;
    target.orderlistCompleteHouseicon = null;
    target.orderlistCompleteOrdercode = null;
    target.orderlistCompleteOrdertime = null;
    target.house_brand_contract_list = null;
    target.house_rent_contract_list = null;
    target.orderLookOrderdetailsBtn = null;

    // Clearing the reference makes any later unbind hit the guard above instead of nulling the
    // fields a second time.
    this.target = null;
  }
}
