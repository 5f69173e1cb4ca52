/*
 * Connects the detail activity's @BindView fields and its back-button handler to the views of the
 * inflated layout, and undoes both on unbind. Five views are looked up and cast to their declared
 * types. The back icon is found first as a plain View, so the same view can be cast into its field
 * and also get a click listener that calls target.onClick.
 */
package com.example.dzh.smalltown.ui.activity.house_master.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class Enterust_DetailsActivity_ViewBinding<T extends Enterust_DetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after that
   * field has been set to null.
   */
  private View returnEntrustDetailsView;

  @UiThread
  public Enterust_DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so if this id is missing the error
    // reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.return_entrust_details, "field 'returnEntrustDetails' and method 'onClick'");
    target.returnEntrustDetails = Utils.castView(view, R.id.return_entrust_details, "field 'returnEntrustDetails'", ImageView.class);
    returnEntrustDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEnterustDetails = Utils.findRequiredViewAsType(source, R.id.name_enterust_details, "field 'nameEnterustDetails'", TextView.class);
    target.phoneEnterustDetails = Utils.findRequiredViewAsType(source, R.id.phone_enterust_details, "field 'phoneEnterustDetails'", TextView.class);
    target.addressEnterustDetails = Utils.findRequiredViewAsType(source, R.id.address_enterust_details, "field 'addressEnterustDetails'", TextView.class);
    target.remarksEnterustDetails = Utils.findRequiredViewAsType(source, R.id.remarks_enterust_details, "field 'remarksEnterustDetails'", TextView.class);
    target.listEnterustDetails = Utils.findRequiredViewAsType(source, R.id.list_enterust_details, "field 'listEnterustDetails'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnEntrustDetails = null;
    target.nameEnterustDetails = null;
    target.phoneEnterustDetails = null;
    target.addressEnterustDetails = null;
    target.remarksEnterustDetails = null;
    target.listEnterustDetails = null;

    // Removing the listener drops the anonymous class's reference to target.
    returnEntrustDetailsView.setOnClickListener(null);
    returnEntrustDetailsView = null;

    this.target = null;
  }
}
