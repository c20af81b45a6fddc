/*
 * Tests the two web page screens and the search screen, each launched on its own with an Intent.
 * The title and url extras decide what the web screens show and load. For WebDetailsSPActivity,
 * the test calls the methods the page's script would reach through the JavaScript interface, and
 * checks the screen started, the share popup and finishing.
 */
package com.lanrilia.dandan.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.WebDetailsSPActivity;
import com.lanrilia.dandan.views.home.SearchActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screens (WebDetailsSPActivity's page bridge included) and the search screen. */
public class WebPagesTest extends AppTestBase {

    private String page;

    @Before
    public void pageOfTheBackend() {
        // mPopupWindow is static, so it is cleared to keep a popup from an earlier test out of the
        // isShowing checks.
        WebDetailsSPActivity.mPopupWindow = null;
        page = HttpServiceClientJava.URLRoot + "dddc_manage/web/about.html";
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        WebDetailsActivity web = launch(WebDetailsActivity.class, new Intent().putExtra("title", "详情").putExtra("url", page));
        assertEquals("详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeOpensACarSharesAndCloses() throws Exception {
        WebDetailsSPActivity web = launch(WebDetailsSPActivity.class, new Intent().putExtra("title", "").putExtra("url", page));
        WebView view = web.findViewById(R.id.webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // the page's script reaches the screen as "android"
        assertSame(web, shadowOf(view).getJavascriptInterface("android"));
        web.intoDetails("1001");
        Intent details = nextStarted(web);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("id"));
        // share, called on the page's bridge thread: the platform board; a QQ pick closes it
        Thread bridge = new Thread(() -> web.share(HttpServiceClientJava.URLRoot + "img/share.png"));
        bridge.start();
        bridge.join();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(WebDetailsSPActivity.mPopupWindow.isShowing());
        // performClick without idling: the assertion that follows shows the popup closes within
        // the click itself.
        WebDetailsSPActivity.mPopupWindow.getContentView().findViewById(R.id.ll_share_qq_friend).performClick();
        assertFalse(WebDetailsSPActivity.mPopupWindow.isShowing());
        web.close();
        assertTrue(web.isFinishing());
    }

    @Test
    public void searchScreenOpensWithItsLayoutAndCloses() {
        SearchActivity search = launch(SearchActivity.class, null);
        // isShown needs the view and all its parents visible, so it checks the layout as the user
        // sees it.
        assertTrue(search.findViewById(R.id.et_content).isShown());
        assertTrue(search.findViewById(R.id.search_hot).isShown());
        search.findViewById(R.id.btn_diss).performClick();
        assertTrue(search.isFinishing());
    }
}
