/*
 * Finds Verification_PwdActivity's back button, password field and login button under a source
 * view and stores them in the activity's fields. The two buttons send clicks to the activity's
 * onClick through debounced listeners. The EditText is bound with no listener, since it is read
 * only when login is tapped. unbind clears the fields and listeners once and throws if called
 * again.
 */
package com.example.dzh.smalltown.ui.activity.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;

public class Verification_PwdActivity_ViewBinding<T extends Verification_PwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return_verification_pwd view so unbind can detach its listener.
   */
  private View view2131624775;

  /**
   * Keeps the login_verification_pwd view for the same cleanup.
   */
  private View view2131624777;

  @UiThread
  public Verification_PwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_verification_pwd, "field 'returnVerificationPwd' and method 'onClick'");
    target.returnVerificationPwd = Utils.castView(view, R.id.return_verification_pwd, "field 'returnVerificationPwd'", ImageView.class);
    view2131624775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between the two buttons with a type check but no click handler.
    target.editVerificationPwd = Utils.findRequiredViewAsType(source, R.id.edit_verification_pwd, "field 'editVerificationPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_verification_pwd, "field 'loginVerificationPwd' and method 'onClick'");
    target.loginVerificationPwd = Utils.castView(view, R.id.login_verification_pwd, "field 'loginVerificationPwd'", Button.class);
    view2131624777 = view;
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
    // target is nulled at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnVerificationPwd = null;
    target.editVerificationPwd = null;
    target.loginVerificationPwd = null;

    // Both listeners are cleared before their views are dropped, so a late click cannot reach an
    // unbound activity.
    view2131624775.setOnClickListener(null);
    view2131624775 = null;
    view2131624777.setOnClickListener(null);
    view2131624777 = null;

    this.target = null;
  }
}
