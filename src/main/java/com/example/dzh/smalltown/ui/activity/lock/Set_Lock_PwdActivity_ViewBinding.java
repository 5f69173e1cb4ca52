/*
 * Finds Set_Lock_PwdActivity's back button, confirm button and VerificationCodeView under a source
 * view and stores them in the activity's fields. Clicks on both buttons go to the activity's
 * onClick through debounced listeners. A missing or wrongly typed id throws during construction,
 * and unbind clears everything once and throws if it is called again.
 */
package com.example.dzh.smalltown.ui.activity.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.view.VerificationCodeView;

public class Set_Lock_PwdActivity_ViewBinding<T extends Set_Lock_PwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return_set_pwd view so unbind can remove its listener.
   */
  private View view2131624687;

  /**
   * Keeps the comfirt_set_pwd view for the same cleanup.
   */
  private View view2131624688;

  @UiThread
  public Set_Lock_PwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_set_pwd, "field 'returnSetPwd' and method 'onClick'");
    target.returnSetPwd = Utils.castView(view, R.id.return_set_pwd, "field 'returnSetPwd'", ImageView.class);
    view2131624687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirt_set_pwd, "field 'comfirtSetPwd' and method 'onClick'");
    target.comfirtSetPwd = Utils.castView(view, R.id.comfirt_set_pwd, "field 'comfirtSetPwd'", TextView.class);
    view2131624688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as VerificationCodeView so the activity can walk its child boxes. It gets no listener
    // because input is read only on confirm.
    target.editSetPwd = Utils.findRequiredViewAsType(source, R.id.edit_set_pwd, "field 'editSetPwd'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnSetPwd = null;
    target.comfirtSetPwd = null;
    target.editSetPwd = null;

    // Each listener is cleared before the view reference is dropped.
    view2131624687.setOnClickListener(null);
    view2131624687 = null;
    view2131624688.setOnClickListener(null);
    view2131624688 = null;

    this.target = null;
  }
}
