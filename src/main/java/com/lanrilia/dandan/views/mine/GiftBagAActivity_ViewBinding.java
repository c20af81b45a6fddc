/*
 * Binds the gift bag A screen's views into the activity's fields and routes their clicks. The
 * constructor looks up each view by id under a root view and stores it in the activity. For eight
 * of the views it also keeps a private reference and attaches a listener that passes the tapped
 * view to the activity's single onViewClicked(View). Two text inputs, the loading indicator and
 * the note are bound without listeners. unbind undoes all of this and may be called only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GiftBagAActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GiftBagAActivity target;

  /**
   * Kept only so unbind can detach its click listener; the same holds for the other View fields
   * below.
   */
  private View fapiaoView;

  private View jidongchedengjiView;

  private View xingshizhengView;

  private View hegezhengView;

  private View baodanView;

  private View rencheheyingView;

  private View aicheshipinView;

  private View btnOkView;

  @UiThread
  public GiftBagAActivity_ViewBinding(GiftBagAActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagAActivity_ViewBinding(final GiftBagAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // not under source. A layout missing any of these ids therefore fails here rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_fapiao, "field 'ivFapiao' and method 'onViewClicked'");
    target.ivFapiao = Utils.castView(view, R.id.iv_fapiao, "field 'ivFapiao'", ImageView.class);
    fapiaoView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches the activity once. Passing the clicked view lets the one handler
    // tell which of the eight was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jidongchedengji, "field 'ivJidongchedengji' and method 'onViewClicked'");
    target.ivJidongchedengji = Utils.castView(view, R.id.iv_jidongchedengji, "field 'ivJidongchedengji'", ImageView.class);
    jidongchedengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng, "field 'ivXingshizheng' and method 'onViewClicked'");
    target.ivXingshizheng = Utils.castView(view, R.id.iv_xingshizheng, "field 'ivXingshizheng'", ImageView.class);
    xingshizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hegezheng, "field 'ivHegezheng' and method 'onViewClicked'");
    target.ivHegezheng = Utils.castView(view, R.id.iv_hegezheng, "field 'ivHegezheng'", ImageView.class);
    hegezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baodan, "field 'ivBaodan' and method 'onViewClicked'");
    target.ivBaodan = Utils.castView(view, R.id.iv_baodan, "field 'ivBaodan'", ImageView.class);
    baodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rencheheying, "field 'ivRencheheying' and method 'onViewClicked'");
    target.ivRencheheying = Utils.castView(view, R.id.iv_rencheheying, "field 'ivRencheheying'", ImageView.class);
    rencheheyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aicheshipin, "field 'ivAicheshipin' and method 'onViewClicked'");
    target.ivAicheshipin = Utils.castView(view, R.id.iv_aicheshipin, "field 'ivAicheshipin'", ImageView.class);
    aicheshipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These inputs, and the indicator and note below, need no listener, so each is looked up and
    // cast in one step and no private reference is kept.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagAActivity target = this.target;
    // Reading and clearing the target first makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbinding.
    target.ivFapiao = null;
    target.ivJidongchedengji = null;
    target.ivXingshizheng = null;
    target.ivHegezheng = null;
    target.ivBaodan = null;
    target.ivRencheheying = null;
    target.ivAicheshipin = null;
    target.etAddress = null;
    target.etRate = null;
    target.btnOk = null;
    target.load = null;
    target.note = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    fapiaoView.setOnClickListener(null);
    fapiaoView = null;
    jidongchedengjiView.setOnClickListener(null);
    jidongchedengjiView = null;
    xingshizhengView.setOnClickListener(null);
    xingshizhengView = null;
    hegezhengView.setOnClickListener(null);
    hegezhengView = null;
    baodanView.setOnClickListener(null);
    baodanView = null;
    rencheheyingView.setOnClickListener(null);
    rencheheyingView = null;
    aicheshipinView.setOnClickListener(null);
    aicheshipinView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
