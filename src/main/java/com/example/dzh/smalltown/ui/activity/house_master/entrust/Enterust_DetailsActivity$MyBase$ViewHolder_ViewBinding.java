/*
 * Binds the three views of one schedule row into an Enterust_DetailsActivity.MyBase.ViewHolder,
 * and clears them again on unbind. The constructor looks up each view by id in the row view it is
 * given, so it must be passed the inflated item layout. Unbind should be called at most once.
 */
package com.example.dzh.smalltown.ui.activity.house_master.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class Enterust_DetailsActivity$MyBase$ViewHolder_ViewBinding<T extends Enterust_DetailsActivity.MyBase.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Enterust_DetailsActivity$MyBase$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.timeEntrustRecord = Utils.findRequiredViewAsType(source, R.id.time_entrust_record, "field 'timeEntrustRecord'", TextView.class);
    target.remarksEntrustRecord = Utils.findRequiredViewAsType(source, R.id.remarks_entrust_record, "field 'remarksEntrustRecord'", TextView.class);
    target.entrustListLine = Utils.findRequiredView(source, R.id.entrust_list_line, "field 'entrustListLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeEntrustRecord = null;
    target.remarksEntrustRecord = null;
    target.entrustListLine = null;

    this.target = null;
  }
}
