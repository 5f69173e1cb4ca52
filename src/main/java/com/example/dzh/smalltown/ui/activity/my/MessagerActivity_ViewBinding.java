/*
 * Generated ButterKnife binder that looks up the activity's two @BindView views by id in the
 * source view and stores them on the target, then clears them again on unbind.
 */
package com.example.dzh.smalltown.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessagerActivity_ViewBinding<T extends MessagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that message.
    target.returnMessager = Utils.findRequiredViewAsType(source, R.id.return_messager, "field 'returnMessager'", ImageView.class);
    target.recyclerMessager = Utils.findRequiredViewAsType(source, R.id.recycler_messager, "field 'recyclerMessager'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnMessager = null;
    target.recyclerMessager = null;

    this.target = null;
  }
}
