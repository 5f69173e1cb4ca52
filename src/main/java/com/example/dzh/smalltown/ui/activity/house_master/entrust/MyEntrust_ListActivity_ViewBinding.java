/*
 * Wires MyEntrust_ListActivity's returnMyEntrust and recyclerEntrust fields to views found under a
 * source view. Back-icon clicks reach target.onClick through a debouncing listener. unbind is a
 * one-time step: it nulls the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.example.dzh.smalltown.ui.activity.house_master.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the back icon and the entrust list, and routes back clicks to onClick. unbind releases
 * them.
 */
public class MyEntrust_ListActivity_ViewBinding<T extends MyEntrust_ListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the fields are cleared.
   */
  private View returnMyEntrustView;

  @UiThread
  public MyEntrust_ListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string is used in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.return_my_entrust, "field 'returnMyEntrust' and method 'onClick'");
    target.returnMyEntrust = Utils.castView(view, R.id.return_my_entrust, "field 'returnMyEntrust'", ImageView.class);
    returnMyEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerEntrust = Utils.findRequiredViewAsType(source, R.id.recycler_entrust, "field 'recyclerEntrust'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnMyEntrust = null;
    target.recyclerEntrust = null;

    // Detaching the listener removes the click listener's reference to the target.
    returnMyEntrustView.setOnClickListener(null);
    returnMyEntrustView = null;

    this.target = null;
  }
}
