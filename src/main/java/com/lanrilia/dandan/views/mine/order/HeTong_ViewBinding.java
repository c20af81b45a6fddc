/*
 * Connects HeTong's WebView, ProgressBar and sign Button fields to the views with the matching ids
 * and routes clicks on the sign button to onViewClicked. unbind reverses both and may be called
 * only once.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class HeTong_ViewBinding implements Unbinder {
  private HeTong target;

  private View view7f09025e;

  @UiThread
  public HeTong_ViewBinding(HeTong target) {
    // The search starts from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeTong_ViewBinding(final HeTong target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", Button.class);
    // Kept so unbind can detach the click listener.
    view7f09025e = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeTong target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.pg = null;
    target.sign = null;

    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
