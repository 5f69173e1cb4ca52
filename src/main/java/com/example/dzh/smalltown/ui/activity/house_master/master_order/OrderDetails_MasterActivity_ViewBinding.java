/*
 * Finds the views of an OrderDetails_MasterActivity under a source view and stores them in the
 * activity's fields. Clicks on four of those views go to the activity's single onClick method, and
 * unbind undoes all of it. The constructor looks up each id with ButterKnife's Utils helpers,
 * which throw when a view is missing or has the wrong type. The quoted text names the field in
 * that error. The four clickable views are also kept in this object so unbind can remove their
 * listeners. The binding is used once: constructor, then a single unbind, because a second unbind
 * throws.
 */
package com.example.dzh.smalltown.ui.activity.house_master.master_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T lets a subclass of OrderDetails_MasterActivity reuse this binding. target is set in the
 * constructor and nulled at the end of unbind, and that null is how a repeated unbind is detected.
 */
public class OrderDetails_MasterActivity_ViewBinding<T extends OrderDetails_MasterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found at return_contract_details so unbind can detach its click listener. It is
   * set once in the constructor.
   */
  private View view2131624246;

  /**
   * Holds the call_contract_details view for the same listener cleanup in unbind.
   */
  private View view2131624247;

  /**
   * Holds the contract_layout_contract_details view so unbind can clear its listener.
   */
  private View view2131624264;

  /**
   * Holds the allbill_layout_contract_details view so unbind can clear its listener.
   */
  private View view2131624265;

  /**
   * Lookups run in order and the first missing or wrongly typed id throws, so every field after it
   * stays unassigned.
   */
  @UiThread
  public OrderDetails_MasterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the view exists. castView then checks that it is an
    // ImageView, and the same view is reused for the listener below.
    view = Utils.findRequiredView(source, R.id.return_contract_details, "field 'returnContractDetails' and method 'onClick'");
    target.returnContractDetails = Utils.castView(view, R.id.return_contract_details, "field 'returnContractDetails'", ImageView.class);
    view2131624246 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one target.onClick, so the activity must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_contract_details, "field 'callContractDetails' and method 'onClick'");
    target.callContractDetails = Utils.castView(view, R.id.call_contract_details, "field 'callContractDetails'", TextView.class);
    view2131624247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.contractNumContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_num_contract_details, "field 'contractNumContractDetails'", TextView.class);
    target.contractStateContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_state_contract_details, "field 'contractStateContractDetails'", TextView.class);
    target.houseImageContractDetails = Utils.findRequiredViewAsType(source, R.id.house_image_contract_details, "field 'houseImageContractDetails'", ImageView.class);
    target.houseTitleContractDetails = Utils.findRequiredViewAsType(source, R.id.house_title_contract_details, "field 'houseTitleContractDetails'", TextView.class);
    target.houseBrandContractDetails = Utils.findRequiredViewAsType(source, R.id.house_brand_contract_details, "field 'houseBrandContractDetails'", TextView.class);
    target.houseRentContractDetails = Utils.findRequiredViewAsType(source, R.id.house_rent_contract_details, "field 'houseRentContractDetails'", TextView.class);
    target.housenumContractDetails = Utils.findRequiredViewAsType(source, R.id.housenum_contract_details, "field 'housenumContractDetails'", TextView.class);
    target.contractLeasttermContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_leastterm_contract_details, "field 'contractLeasttermContractDetails'", TextView.class);
    target.contractPaytypeContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_paytype_contract_details, "field 'contractPaytypeContractDetails'", TextView.class);
    target.contractDepositContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_deposit_contract_details, "field 'contractDepositContractDetails'", TextView.class);
    target.contractServiceContractDetails = Utils.findRequiredViewAsType(source, R.id.contract_service_contract_details, "field 'contractServiceContractDetails'", TextView.class);
    // This row is bound as an AutoLinearLayout, so the layout must declare that type at this id or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.contract_layout_contract_details, "field 'contractLayoutContractDetails' and method 'onClick'");
    target.contractLayoutContractDetails = Utils.castView(view, R.id.contract_layout_contract_details, "field 'contractLayoutContractDetails'", AutoLinearLayout.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bill row follows the same pattern: the field, the kept view and a debounced click routed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.allbill_layout_contract_details, "field 'allbillLayoutContractDetails' and method 'onClick'");
    target.allbillLayoutContractDetails = Utils.castView(view, R.id.allbill_layout_contract_details, "field 'allbillLayoutContractDetails'", AutoLinearLayout.class);
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tenantNameContractDetails = Utils.findRequiredViewAsType(source, R.id.tenant_name_contract_details, "field 'tenantNameContractDetails'", TextView.class);
    target.tenantIdContractDetails = Utils.findRequiredViewAsType(source, R.id.tenant_id_contract_details, "field 'tenantIdContractDetails'", TextView.class);
    target.tenantPhoneContractDetails = Utils.findRequiredViewAsType(source, R.id.tenant_phone_contract_details, "field 'tenantPhoneContractDetails'", TextView.class);
    target.masterNameContractDetails = Utils.findRequiredViewAsType(source, R.id.master_name_contract_details, "field 'masterNameContractDetails'", TextView.class);
    target.masterIdContractDetails = Utils.findRequiredViewAsType(source, R.id.master_id_contract_details, "field 'masterIdContractDetails'", TextView.class);
    target.masterPhoneContractDetails = Utils.findRequiredViewAsType(source, R.id.master_phone_contract_details, "field 'masterPhoneContractDetails'", TextView.class);
    // The field name ends in a lowercase "details", unlike its siblings, and it must match the
    // activity's field exactly.
    target.masterLayoutContractdetails = Utils.findRequiredViewAsType(source, R.id.master_layout_contractdetails, "field 'masterLayoutContractdetails'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's hold on the view tree.
    target.returnContractDetails = null;
    target.callContractDetails = null;
    target.contractNumContractDetails = null;
    target.contractStateContractDetails = null;
    target.houseImageContractDetails = null;
    target.houseTitleContractDetails = null;
    target.houseBrandContractDetails = null;
    target.houseRentContractDetails = null;
    target.housenumContractDetails = null;
    target.contractLeasttermContractDetails = null;
    target.contractPaytypeContractDetails = null;
    target.contractDepositContractDetails = null;
    target.contractServiceContractDetails = null;
    target.contractLayoutContractDetails = null;
    target.allbillLayoutContractDetails = null;
    target.tenantNameContractDetails = null;
    target.tenantIdContractDetails = null;
    target.tenantPhoneContractDetails = null;
    target.masterNameContractDetails = null;
    target.masterIdContractDetails = null;
    target.masterPhoneContractDetails = null;
    target.masterLayoutContractdetails = null;

    // These view fields are non-null from the constructor until here, so the first unbind can
    // always detach each listener before dropping the view.
    view2131624246.setOnClickListener(null);
    view2131624246 = null;
    view2131624247.setOnClickListener(null);
    view2131624247 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;

    // Cleared last, so the null check above only trips once every other step has run.
    this.target = null;
  }
}
