/*
 * Checks SettingActivity: log out and unsubscribe both wait for a confirming dialog, and then
 * clear the local session and open OAuthActivity. It also checks that clearing the cache reports
 * success, that three buttons open their web pages, and that the version button opens nothing. A
 * failed unsubscribe must leave the screen open and the session held.
 */
package com.lanrilia.dandan.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.OAuthActivity;
import com.lanrilia.dandan.views.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: log out and unsubscribe after their confirming dialogs, clear the cache, the pages. */
public class SettingTest extends MineTestBase {

    /**
     * Takes the latest dialog, requires it to be showing and taps its positive button for yes,
     * otherwise its negative one.
     */
    private void confirm(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }

    private SettingActivity signedInSettings(String phone) {
        login(phone);
        // A local nickname is stored so the test can see log out clear it.
        com.lanrilia.dandan.utils.HelpUtils.setValue("userinfo", "nickname", "老王", context());
        // MainActivity is started first, so there is a tab host for log out to finish.
        launch(MainActivity.class, null);
        return launch(SettingActivity.class, null);
    }

    @Test
    public void logOutAfterConfirmingClearsTheSessionAndOpensOneTapSignIn() {
        SettingActivity settings = signedInSettings("13800000011");
        // MainActivity.getInstence holds the tab host launched in signedInSettings.
        MainActivity host = MainActivity.getInstence;
        click(settings.findViewById(R.id.btn_exit));
        // Cancelling the dialog must leave the token in place.
        confirm(false);
        assertFalse(UserInfoUtil.getToken(context()).isEmpty());

        click(settings.findViewById(R.id.btn_exit));
        confirm(true);
        waitFor(settings::isFinishing);
        assertEquals(OAuthActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals("", UserInfoUtil.getToken(context()));
        assertEquals("", UserInfoUtil.getNickName(context()));
    }

    @Test
    public void unsubscribeAfterConfirmingDropsTheAccount() {
        SettingActivity settings = signedInSettings("13800000012");
        String token = UserInfoUtil.getToken(context());
        click(settings.findViewById(R.id.btn_zhuxiao));
        confirm(true);
        waitFor(settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OAuthActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals("", UserInfoUtil.getToken(context()));
        // the server no longer knows the old session
        assertEquals("", com.lanrilia.dandan.service.HttpServiceClientJava.getInstance().getUserinfo(token).blockingFirst().getData().getPhone());
    }

    @Test
    public void anUnsubscribeThatFailsSaysSoAndKeepsTheSession() throws Exception {
        SettingActivity settings = signedInSettings("13800000014");
        // The network goes before the unsubscribe request, so the server never sees it.
        networkDown();
        click(settings.findViewById(R.id.btn_zhuxiao));
        confirm(true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(settings.isFinishing());
        assertFalse(UserInfoUtil.getToken(context()).isEmpty());
    }

    @Test
    public void clearCacheAndThePages() {
        SettingActivity settings = signedInSettings("13800000013");
        // Glide is initialised before the cache is cleared.
        com.bumptech.glide.Glide.get(context());
        click(settings.findViewById(R.id.btn_clear));
        confirm(true);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // Each row is the title and URL ending of the button at the same index of ids.
        String[][] pages = {{"了解示例出行", "about.html"}, {"隐私政策", "yszc.html"}, {"用户协议", "yhfw.html"}};
        int[] ids = {R.id.btn_about, R.id.btn_yinsi, R.id.btn_yonghu};
        for (int i = 0; i < ids.length; i++) {
            click(settings.findViewById(ids[i]));
            Intent page = nextStarted(settings);
            assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").endsWith(pages[i][1]));
        }
        click(settings.findViewById(R.id.btn_version));
        // nextStarted gives null when no activity was started.
        assertNull(nextStarted(settings));
    }
}
