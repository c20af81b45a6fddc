/*
 * Butter Knife binding for WebDetailsSPActivity that looks up webview and pg by id under a root
 * view and fails at once if either is missing or has another type. unbind nulls both fields, and a
 * second call throws.
 */
package com.lanrilia.dandan.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class WebDetailsSPActivity_ViewBinding implements Unbinder {
    private WebDetailsSPActivity target;

    @UiThread
    public WebDetailsSPActivity_ViewBinding(WebDetailsSPActivity target) {
        // With no root given, the search starts at the activity's decor view, so the views from
        // setContentView are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebDetailsSPActivity_ViewBinding(WebDetailsSPActivity target, View source) {
        this.target = target;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'",WebView.class);
        target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg'",ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebDetailsSPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webview = null;
        target.pg = null;
    }
}
