/*
 * Loads the intent's "url" extra in a WebView with JavaScript and DOM storage on, keeps followed
 * links inside it, and shows load progress in a bar that is hidden at 100. The system back key
 * steps through the page history before leaving.
 */
package com.lanrilia.dandan.views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;

/**
 * 网页详情：标题栏显示 "title"，加载 "url"
 */
public class WebDetailsActivity extends BaseActivity {

    WebView webview;
    ProgressBar pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web_details);
        setTitle(getIntent().getStringExtra("title"));
        // The title-bar button finishes outright, skipping the history walk that onBackPressed
        // does.
        getLeftMenu().setOnClickListener(v -> finish());
        webview = (WebView) findViewById(R.id.webview);
        pg = (ProgressBar) findViewById(R.id.progressBar1);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps each link in this WebView rather than
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg.setProgress(newProgress);
                // Any value under 100 shows the bar again, so a new navigation brings it back.
                pg.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
