/*
 * Binds views from a layout to fields of a WXPayEntryActivity, wires click handling, and later
 * undoes both. The constructor finds each required id under a source view, casts it to the field's
 * type and stores it on the activity. For ten clickable views it also keeps a private reference
 * and attaches a DebouncingOnClickListener that forwards to the activity's onViewClicked. After
 * construction, unbind may succeed only once: it nulls the activity's view fields, removes the
 * listeners through the kept references, and clears those references.
 */
package com.lanrilia.dandan.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats that null as the sign that bindings are
   * already cleared.
   */
  private WXPayEntryActivity target;

  /**
   * Private copies of the clickable views exist because unbind nulls the activity's fields first
   * and still needs these views to remove their listeners.
   */
  private View btnPayView;

  private View xieyiView;

  private View btnWxView;

  private View btnDuigongView;

  private View btnZfbView;

  private View copy1View;

  private View copy2View;

  private View copy3View;

  private View copy4View;

  private View copy5View;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * and the activity's content must already be in place.
   */
  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: found untyped, cast into the activity field,
    // kept in a private field, then given its listener.
    View view;
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cbZfb'", ImageView.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", ImageView.class);
    target.cb_duigong = Utils.findRequiredViewAsType(source, R.id.cb_duigong, "field 'cb_duigong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener drops further clicks until it re-enables, so a rapid double tap
    // reaches onViewClicked once; the tapped view is passed so one handler can tell the buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    // Unlike the other clickable views, this click calls the no-argument onViewClicked overload,
    // so the handler does not receive the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; views bound this way get no
    // listener and need no private copy.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", LinearLayout.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_duigong, "field 'btn_duigong' and method 'onViewClicked'");
    target.btn_duigong = Utils.castView(view, R.id.btn_duigong, "field 'btn_duigong'", LinearLayout.class);
    btnDuigongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.duigonglayout = Utils.findRequiredViewAsType(source, R.id.duigonglayout, "field 'duigonglayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = Utils.castView(view, R.id.btn_zfb, "field 'btnZfb'", LinearLayout.class);
    btnZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining display fields are plain typed lookups with no click handling, so unbind only
    // has to null them on the activity.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
    target.yyj = Utils.findRequiredViewAsType(source, R.id.yyj, "field 'yyj'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.fwf = Utils.findRequiredViewAsType(source, R.id.fwf, "field 'fwf'", TextView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", TextView.class);
    target.yyjdsf = Utils.findRequiredViewAsType(source, R.id.yyjdsf, "field 'yyjdsf'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.bcsf = Utils.findRequiredViewAsType(source, R.id.bcsf, "field 'bcsf'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    // The five copy views all route to the same onViewClicked(View) as the payment buttons, which
    // must distinguish them by the passed view.
    view = Utils.findRequiredView(source, R.id.copy1, "field 'copy1' and method 'onViewClicked'");
    target.copy1 = Utils.castView(view, R.id.copy1, "field 'copy1'", LinearLayout.class);
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy2, "field 'copy2' and method 'onViewClicked'");
    target.copy2 = Utils.castView(view, R.id.copy2, "field 'copy2'", LinearLayout.class);
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy3, "field 'copy3' and method 'onViewClicked'");
    target.copy3 = Utils.castView(view, R.id.copy3, "field 'copy3'", LinearLayout.class);
    copy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy4, "field 'copy4' and method 'onViewClicked'");
    target.copy4 = Utils.castView(view, R.id.copy4, "field 'copy4'", LinearLayout.class);
    copy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy5, "field 'copy5' and method 'onViewClicked'");
    target.copy5 = Utils.castView(view, R.id.copy5, "field 'copy5'", LinearLayout.class);
    copy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners cleared here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer holds the activity even while the
    // rest of the method runs.
    this.target = null;

    // Every activity view field set in the constructor is nulled here, so the activity stops
    // referencing views after unbind.
    target.cbZfb = null;
    target.cbWx = null;
    target.cb_duigong = null;
    target.btnPay = null;
    target.xieyi = null;
    target.orderNo = null;
    target.btnWx = null;
    target.btn_duigong = null;
    target.duigonglayout = null;
    target.btnZfb = null;
    target.topImg = null;
    target.name = null;
    target.zdj = null;
    target.yyj = null;
    target.layout1 = null;
    target.sf = null;
    target.fwf = null;
    target.gps = null;
    target.yyjdsf = null;
    target.layout2 = null;
    target.bcsf = null;
    target.layout3 = null;
    target.copy1 = null;
    target.copy2 = null;
    target.copy3 = null;
    target.copy4 = null;
    target.copy5 = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null; each copy is then nulled so this object holds no views either.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnDuigongView.setOnClickListener(null);
    btnDuigongView = null;
    btnZfbView.setOnClickListener(null);
    btnZfbView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    copy3View.setOnClickListener(null);
    copy3View = null;
    copy4View.setOnClickListener(null);
    copy4View = null;
    copy5View.setOnClickListener(null);
    copy5View = null;
  }
}
