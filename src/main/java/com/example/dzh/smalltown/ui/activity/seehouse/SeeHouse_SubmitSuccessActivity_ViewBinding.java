/*
 * Connects SeeHouse_SubmitSuccessActivity to its layout. The constructor looks up the back
 * ImageView and two Buttons in source and stores them in the activity's fields. Every click on
 * them goes to the single target.onClick, which tells them apart by view id. unbind must run at
 * most once, after the constructor; it clears the activity's fields, detaches the listeners and
 * drops the target.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

/**
 * Binds the back icon and both buttons of this screen and routes their clicks to onClick. unbind
 * releases them.
 */
public class SeeHouse_SubmitSuccessActivity_ViewBinding<T extends SeeHouse_SubmitSuccessActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View returnOnlineSeehouseSuccessView;

  private View cancelSeehouseSuccessView;

  private View comfirtSeehouseSuccessView;

  @UiThread
  public SeeHouse_SubmitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from source, so a
    // layout without the view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.return_online_seehouse_success, "field 'returnOnlineSeehouseSuccess' and method 'onClick'");
    target.returnOnlineSeehouseSuccess = Utils.castView(view, R.id.return_online_seehouse_success, "field 'returnOnlineSeehouseSuccess'", ImageView.class);
    returnOnlineSeehouseSuccessView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_seehouse_success, "field 'cancelSeehouseSuccess' and method 'onClick'");
    target.cancelSeehouseSuccess = Utils.castView(view, R.id.cancel_seehouse_success, "field 'cancelSeehouseSuccess'", Button.class);
    cancelSeehouseSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirt_seehouse_success, "field 'comfirtSeehouseSuccess' and method 'onClick'");
    target.comfirtSeehouseSuccess = Utils.castView(view, R.id.comfirt_seehouse_success, "field 'comfirtSeehouseSuccess'", Button.class);
    comfirtSeehouseSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here stops the view fields below from being used after they were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnOnlineSeehouseSuccess = null;
    target.cancelSeehouseSuccess = null;
    target.comfirtSeehouseSuccess = null;

    returnOnlineSeehouseSuccessView.setOnClickListener(null);
    returnOnlineSeehouseSuccessView = null;
    cancelSeehouseSuccessView.setOnClickListener(null);
    cancelSeehouseSuccessView = null;
    comfirtSeehouseSuccessView.setOnClickListener(null);
    comfirtSeehouseSuccessView = null;

    this.target = null;
  }
}
