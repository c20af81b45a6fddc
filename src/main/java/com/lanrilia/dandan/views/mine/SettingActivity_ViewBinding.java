/*
 * Connects SettingActivity's fields and its click handler to the layout. The constructor looks up
 * each view by id under the given root (or the window's decor view) and casts it into the matching
 * field. For the seven clickable rows it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked; tvVersionName is only looked up.
 * unbind reverses all of this, and a second call throws IllegalStateException.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these keeps a clickable row so unbind can still remove its listener after the target's
   * own field has been nulled.
   */
  private View btnAboutView;
  private View btnClearView;
  private View btnVersionView;
  private View btnYinsiView;
  private View btnYonghuView;
  private View btnZhuxiaoView;
  private View btnExitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // SettingActivity calls setContentLayout before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // so the error says which binding failed. castView then checks that the view really is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", LinearLayout.class);
    btnAboutView = view;
    // The debouncing listener limits repeated clicks before onViewClicked applies its own
    // AntiShake check by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", LinearLayout.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label has no click handler, so it is found and typed in one step, and no view
    // reference is kept for unbind.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_version, "field 'btnVersion' and method 'onViewClicked'");
    target.btnVersion = Utils.castView(view, R.id.btn_version, "field 'btnVersion'", LinearLayout.class);
    btnVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinsi, "field 'btnYinsi' and method 'onViewClicked'");
    target.btnYinsi = Utils.castView(view, R.id.btn_yinsi, "field 'btnYinsi'", LinearLayout.class);
    btnYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yonghu, "field 'btnYonghu' and method 'onViewClicked'");
    target.btnYonghu = Utils.castView(view, R.id.btn_yonghu, "field 'btnYonghu'", LinearLayout.class);
    btnYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuxiao, "field 'btnZhuxiao' and method 'onViewClicked'");
    target.btnZhuxiao = Utils.castView(view, R.id.btn_zhuxiao, "field 'btnZhuxiao'", LinearLayout.class);
    btnZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", LinearLayout.class);
    btnExitView = view;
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
    SettingActivity target = this.target;
    // target is cleared first, so a second unbind fails fast here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAbout = null;
    target.btnClear = null;
    target.tvVersionName = null;
    target.btnVersion = null;
    target.btnYinsi = null;
    target.btnYonghu = null;
    target.btnZhuxiao = null;
    target.btnExit = null;

    // Removing the listeners stops the rows from holding the anonymous listeners, which reach the
    // activity through target.
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnVersionView.setOnClickListener(null);
    btnVersionView = null;
    btnYinsiView.setOnClickListener(null);
    btnYinsiView = null;
    btnYonghuView.setOnClickListener(null);
    btnYonghuView = null;
    btnZhuxiaoView.setOnClickListener(null);
    btnZhuxiaoView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
