/*
 * Shows a web page passed in the launching intent inside a WebView, with a button that moves on to
 * SignActivity. onCreate reads the extras "id", "url" and "title". initTitle then sets the bar
 * and, when url is not the empty string, may append the user's uid before setWebView configures
 * and loads the page. Only http and https links are loaded, both for the first page and for links
 * tapped inside it, and a progress bar tracks loading.
 */
package com.lanrilia.dandan.views.mine.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.UserInfoUtil;

public class HeTong extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg;
    @BindView(R.id.sign)
    Button sign;
    String url, title;
    /**
     * Order id from the "id" extra, forwarded to SignActivity under the key "orderID".
     */
    String orderID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_he_tong);
        ButterKnife.bind(this);
        orderID = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initTitle();
    }

    private void initTitle() {
        setTitle("签署合同");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
        // A null url also passes this test: substring then throws, the catch logs it and
        // setWebView still runs, where isWebUrl rejects null so nothing loads.
        if (!"".equals(url)) {
            try {
                // Takes the last four characters: "a?uid=" ends with "uid=", so with uid 42 it
                // becomes "a?uid=42". A url shorter than four characters throws here and is left
                // unchanged.
                String tmp = url.substring(url.length() - 4, url.length());
                if ("uid=".equals(tmp)) {
                    url = url + UserInfoUtil.getUid(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setWebView();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        String cacheDirPath = getFilesDir().getAbsolutePath() + "APP_CACAHE_DIRNAME"; //设置数据缓存路径
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // 页面自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //判断网络
        if (isNetworkAvailable(getApplicationContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据。
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//没网，则从本地获取，即离线加载
        }
        // Any other scheme, or none, leaves the WebView without a page.
        if (isWebUrl(url)) {
            webview.loadUrl(url);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        //加载进度条
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and shown again by any later value below it, as when a
                // tapped link starts loading.
                if (newProgress == 100) {
                    pg.setVisibility(View.GONE);
                } else {
                    pg.setVisibility(View.VISIBLE);
                    pg.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The scheme is compared ignoring case, so "HTTPS" passes while "file", "javascript" or a link
     * with no scheme (null scheme) gives false.
     */
    private static boolean isWebUrl(String link) {
        if (link == null) {
            return false;
        }
        String scheme = Uri.parse(link).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * True only when an active network exists, reports isConnected and is in state CONNECTED; a
     * missing ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {// 去进行判断网络是否连接
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();//获取网络信息
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.sign)
    public void onViewClicked() {
        Intent intent = new Intent(this, SignActivity.class);
        intent.putExtra("orderID", orderID);
        startActivity(intent);
        finish();
    }
}
