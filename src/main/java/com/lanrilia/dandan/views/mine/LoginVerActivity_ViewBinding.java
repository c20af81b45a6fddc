/*
 * Connects LoginVerActivity's fields to views in its layout and sends clicks on four of them to
 * onViewClicked. The constructor looks up each id in source and casts the result to the field's
 * type. It keeps the clickable views so that unbind can remove their listeners. unbind clears
 * target first, so a second call throws IllegalStateException; the first call nulls every bound
 * field and listener.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class LoginVerActivity_ViewBinding implements Unbinder {
  private LoginVerActivity target;

  private View viewEtNum;

  private View viewBtnLogin;

  private View viewXieyi2;

  private View viewXieyi1;

  @UiThread
  public LoginVerActivity_ViewBinding(LoginVerActivity target) {
    // With no source view given, lookups search the activity's window decor view, so the layout
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerActivity_ViewBinding(final LoginVerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string names the field in
    // that error.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onViewClicked'");
    target.etNum = Utils.castView(view, R.id.et_num, "field 'etNum'", TextView.class);
    viewEtNum = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap on etNum triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi2, "field 'xieyi2' and method 'onViewClicked'");
    target.xieyi2 = Utils.castView(view, R.id.xieyi2, "field 'xieyi2'", TextView.class);
    viewXieyi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi1, "field 'xieyi1' and method 'onViewClicked'");
    target.xieyi1 = Utils.castView(view, R.id.xieyi1, "field 'xieyi1'", TextView.class);
    viewXieyi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etNum = null;
    target.btnLogin = null;
    target.xieyi2 = null;
    target.xieyi1 = null;

    // The stored views have their listeners removed so that they stop calling into the activity
    // after unbinding.
    viewEtNum.setOnClickListener(null);
    viewEtNum = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewXieyi2.setOnClickListener(null);
    viewXieyi2 = null;
    viewXieyi1.setOnClickListener(null);
    viewXieyi1 = null;
  }
}
