/*
 * Copies the views of one inflated share layout into the fields of a Share_Utils.ViewHolder, and
 * later clears them. The constructor looks up each resource id under the source view and casts it
 * to the field's type, so the layout must contain all eleven ids. unbind nulls the same fields and
 * then its own reference, so it works once per binding.
 */
package com.example.dzh.smalltown.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Share_Utils$ViewHolder_ViewBinding<T extends Share_Utils.ViewHolder> implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public Share_Utils$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the error text that is reported when the id is missing
    // or the view has another type.
    target.shareWXIcon = Utils.findRequiredViewAsType(source, R.id.share_WX_icon, "field 'shareWXIcon'", ImageView.class);
    target.shareWX = Utils.findRequiredViewAsType(source, R.id.share_WX, "field 'shareWX'", AutoRelativeLayout.class);
    target.shareWXPYQIcon = Utils.findRequiredViewAsType(source, R.id.share_WXPYQ_icon, "field 'shareWXPYQIcon'", ImageView.class);
    target.shareWXPYQ = Utils.findRequiredViewAsType(source, R.id.share_WXPYQ, "field 'shareWXPYQ'", AutoRelativeLayout.class);
    target.shareQQIcon = Utils.findRequiredViewAsType(source, R.id.share_QQ_icon, "field 'shareQQIcon'", ImageView.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.share_QQ, "field 'shareQQ'", AutoRelativeLayout.class);
    target.shareQQKJIcon = Utils.findRequiredViewAsType(source, R.id.share_QQKJ_icon, "field 'shareQQKJIcon'", ImageView.class);
    target.shareQQKJ = Utils.findRequiredViewAsType(source, R.id.share_QQKJ, "field 'shareQQKJ'", AutoRelativeLayout.class);
    target.shareWBIcon = Utils.findRequiredViewAsType(source, R.id.share_WB_icon, "field 'shareWBIcon'", ImageView.class);
    target.shareWB = Utils.findRequiredViewAsType(source, R.id.share_WB, "field 'shareWB'", AutoRelativeLayout.class);
    target.shareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'shareCancel'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends up here because the first call nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareWXIcon = null;
    target.shareWX = null;
    target.shareWXPYQIcon = null;
    target.shareWXPYQ = null;
    target.shareQQIcon = null;
    target.shareQQ = null;
    target.shareQQKJIcon = null;
    target.shareQQKJ = null;
    target.shareWBIcon = null;
    target.shareWB = null;
    target.shareCancel = null;

    this.target = null;
  }
}
