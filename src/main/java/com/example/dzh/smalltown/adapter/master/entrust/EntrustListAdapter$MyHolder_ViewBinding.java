/*
 * Connects the three views of an entrust-list row to the fields of EntrustListAdapter.MyHolder
 * through ButterKnife, looking each one up by id in the row view and checking its type. unbind
 * clears those fields and the stored holder, and a second call throws IllegalStateException.
 */
package com.example.dzh.smalltown.adapter.master.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class EntrustListAdapter$MyHolder_ViewBinding<T extends EntrustListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EntrustListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has a different type.
    target.imageEntrustList = Utils.findRequiredViewAsType(source, R.id.image_entrust_list, "field 'imageEntrustList'", ImageView.class);
    target.addressEntrustList = Utils.findRequiredViewAsType(source, R.id.address_entrust_list, "field 'addressEntrustList'", TextView.class);
    target.timeEntrustList = Utils.findRequiredViewAsType(source, R.id.time_entrust_list, "field 'timeEntrustList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageEntrustList = null;
    target.addressEntrustList = null;
    target.timeEntrustList = null;

    this.target = null;
  }
}
