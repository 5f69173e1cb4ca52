/*
 * Binds the views of Master_OrderActivity by looking up each id in the source view and storing it
 * in the matching activity field. The three clickable views also get a click listener that
 * forwards to the activity's onClick. Those three views are kept in fields so that unbind can
 * remove their listeners; unbind then clears every activity field and the target, and a second
 * call throws.
 */
package com.example.dzh.smalltown.ui.activity.house_master.master_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Master_OrderActivity_ViewBinding<T extends Master_OrderActivity> implements Unbinder {
  protected T target;

  private View view2131624458;

  private View view2131624456;

  private View view2131624454;

  @UiThread
  public Master_OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message string names the field and the method, and it appears in the error if the id is
    // missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.return_masterorder, "field 'returnMasterorder' and method 'onClick'");
    target.returnMasterorder = Utils.castView(view, R.id.return_masterorder, "field 'returnMasterorder'", ImageView.class);
    view2131624454 = view;
    // DebouncingOnClickListener drops a repeat click that arrives while another is still being
    // handled, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept here.
    target.seeInvalidContract = Utils.findRequiredViewAsType(source, R.id.see_invalid_contract, "field 'seeInvalidContract'", CheckBox.class);
    target.invalidContractText = Utils.findRequiredViewAsType(source, R.id.invalid_contract_text, "field 'invalidContractText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invalid_contract_layout, "field 'invalidContractLayout' and method 'onClick'");
    target.invalidContractLayout = Utils.castView(view, R.id.invalid_contract_layout, "field 'invalidContractLayout'", AutoRelativeLayout.class);
    view2131624456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_contract_layout, "field 'allContractLayout' and method 'onClick'");
    target.allContractLayout = Utils.castView(view, R.id.all_contract_layout, "field 'allContractLayout'", AutoRelativeLayout.class);
    view2131624458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderHaveinNotorderlist = Utils.findRequiredViewAsType(source, R.id.order_havein_notorderlist, "field 'orderHaveinNotorderlist'", AutoLinearLayout.class);
    target.recyclerContractMaster = Utils.findRequiredViewAsType(source, R.id.recycler_contract_master, "field 'recyclerContractMaster'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnMasterorder = null;
    target.seeInvalidContract = null;
    target.invalidContractText = null;
    target.invalidContractLayout = null;
    target.allContractLayout = null;
    target.orderHaveinNotorderlist = null;
    target.recyclerContractMaster = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624458.setOnClickListener(null);
    view2131624458 = null;

    this.target = null;
  }
}
