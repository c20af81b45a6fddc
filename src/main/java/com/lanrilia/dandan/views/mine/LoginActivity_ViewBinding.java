/*
 * Connects LoginActivity's annotated fields to its layout and sends clicks on btn_next,
 * btn_auto_login, xieyi2 and xieyi1 to onViewClicked. The constructor looks up each required view;
 * it casts the clickable ones and keeps them so unbind can detach their listeners, while the phone
 * field and the checkbox are only looked up. unbind clears all of these and may run only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnNextView;

  private View btnAutoLoginView;

  private View xieyi2View;

  private View xieyi1View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description string names both the field and the method, so a missing or mistyped view
    // fails with a readable error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The listener drops repeat taps that arrive in quick succession, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_login, "field 'btnAutoLogin' and method 'onViewClicked'");
    target.btnAutoLogin = Utils.castView(view, R.id.btn_auto_login, "field 'btnAutoLogin'", TextView.class);
    btnAutoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi2, "field 'xieyi2' and method 'onViewClicked'");
    target.xieyi2 = Utils.castView(view, R.id.xieyi2, "field 'xieyi2'", TextView.class);
    xieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi1, "field 'xieyi1' and method 'onViewClicked'");
    target.xieyi1 = Utils.castView(view, R.id.xieyi1, "field 'xieyi1'", TextView.class);
    xieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here rather than clearing the fields of a target that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.btnAutoLogin = null;
    target.xieyi2 = null;
    target.xieyi1 = null;
    target.loginCheck = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnAutoLoginView.setOnClickListener(null);
    btnAutoLoginView = null;
    xieyi2View.setOnClickListener(null);
    xieyi2View = null;
    xieyi1View.setOnClickListener(null);
    xieyi1View = null;
  }
}
