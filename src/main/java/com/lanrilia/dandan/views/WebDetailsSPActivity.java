/*
 * Shows a web page inside a WebView and lets that page's script call back into the app. onCreate
 * reads the url extra, then setWebView configures the view, decides where each navigation goes and
 * drives the progress bar. Page script reaches intoDetails, close and share under the name
 * android. share builds a bottom sheet of share targets in a static PopupWindow and dims the
 * window while it is open; the chosen target is handed to the share SDK, which gets its results
 * back through onActivityResult.
 */
package com.lanrilia.dandan.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebDetailsSPActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg;
    /**
     * Static, so one popup is kept across share() calls and across instances of this activity; it
     * is created on first use, and after that only its content and dismiss listener are replaced.
     */
    public static PopupWindow mPopupWindow;
    String title;
    String url;
    private UMWeb web;
    /**
     * Given to each ShareAction built in share(); every callback body is empty, so start, success,
     * error and cancel leave the page and the popup as they are.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details);
        ButterKnife.bind(this);
        // The caller supplies the page address as the url extra; setWebView must run after this
        // read because it loads that field.
        url = this.getIntent().getStringExtra("url");
        title = this.getIntent().getStringExtra("title");
        setWebView();
    }

    /**
     * Applies the settings before the first load, then attaches the clients; where a setting is
     * set twice the later call wins, so zoom ends up supported with built-in controls on.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        WebSettings webSettings = webview.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 固定文字缩放比例
        webSettings.setTextZoom(100);
        // 设置缓存
        String appCacheDir = this.getFilesDir().getAbsolutePath() + "APP_CACAHE_DIRNAME";
        webSettings.setDatabasePath(appCacheDir);
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(false);
        //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        //打开js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);//设置是否启用缩放工具显示在屏幕缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        if (android.os.Build.VERSION.SDK_INT < 8) {
            webview.getSettings().setPluginState(WebSettings.PluginState.OFF);
        } else {
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // From API 21 the default blocks HTTP content inside HTTPS pages; this lets such mixed
        // pages load every resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Makes this activity's @JavascriptInterface methods callable from page script as
        // window.android; on API 17 and later only annotated methods are exposed.
        webview.addJavascriptInterface(this, "android");
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("WebDetailsActivity", url);
                // A URL containing snssdk1128 is opened by whichever installed app claims it; the
                // try/catch keeps the page alive when no app matches, because startActivity then
                // throws.
                if (url.contains("snssdk1128")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        WebDetailsSPActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.endsWith(".jpg")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    WebDetailsSPActivity.this.startActivity(intent);
                } else if (url.contains(".png")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    WebDetailsSPActivity.this.startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible and tracks progress until the page reports 100, then
                // hides; a later navigation shows it again from the next progress value.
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
     * Called by page script with a car id; opens CarDetailsActivity with that value as the id
     * extra, the same extra the car list sends.
     */
    @JavascriptInterface
    public void intoDetails(String id) {
     Intent intent=new Intent(WebDetailsSPActivity.this,CarDetailsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }
    @JavascriptInterface
    public void close() {
   finish();
    }
    /**
     * Called by page script with an image address; that image becomes the media for whichever
     * share target the user taps.
     */
    @JavascriptInterface
    public void share(String url) {
        Log.e("--",url);
        // The page's script calls this on the WebView's bridge thread; the board is built and shown on the UI thread.
        runOnUiThread(() -> {
// The share SDK loads the image from the given address; every tile listener below captures it, so
// all targets share the same image.
final UMImage    image = new UMImage(this, url);//网络图片
        View view = View.inflate(this, R.layout.dialog_share, null);
        LinearLayout ll_share_chat = (LinearLayout) view.findViewById(R.id.ll_share_chat);
        LinearLayout ll_share_friend = (LinearLayout) view.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_qq_friend = (LinearLayout) view.findViewById(R.id.ll_share_qq_friend);
        LinearLayout ll_share_qq_zone = (LinearLayout) view.findViewById(R.id.ll_share_qq_zone);
        LinearLayout ll_share_sina = (LinearLayout) view.findViewById(R.id.ll_share_sina);


        // Each tile starts a ShareAction for its own platform with the same image and the same
        // listener.
        ll_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebDetailsSPActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();

            }
        });
        ll_share_chat.setOnClickListener(view1 -> {
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        });
        ll_share_friend.setOnClickListener(v -> {
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        });
        ll_share_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebDetailsSPActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        ll_share_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebDetailsSPActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_out));
        // Size, background and touch behaviour are set only when the popup is created; a non-null
        // background together with focusable and outside-touchable lets a tap outside or the back
        // key dismiss it.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(this);
            //调整大小
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


            //设置背景
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击弹窗外隐藏自身
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(() -> {
            darkenBackground(1f);
        });
        // The dim is applied before the popup shows, and the dismiss listener restores full
        // opacity; that listener is replaced on each call so it refers to the current activity.
        darkenBackground(0.7f);
        mPopupWindow.setContentView(view);
        // The WebView serves only to supply the window; Gravity.BOTTOM with zero offsets pins the
        // full-width sheet to the bottom edge.
        mPopupWindow.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
        });
    }
    /**
     * @Description 设置窗口透明度
     */

    public void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole window, so 0.7 leaves the activity 70% opaque and 1 restores
        // it; any exception is printed and ignored.
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgcolor;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the share SDK, which needs it to finish shares that went through
        // another app and to fire shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
