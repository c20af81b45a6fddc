/*
 * Checks the two ways of signing in. By SMS code, LoginActivity checks the agreement box and the
 * number, then LoginVerActivity sends a code, runs a countdown and logs in. By one tap,
 * OAuthActivity shows the carrier's page as a dialog with the masked phone number. Each success
 * must store the session in the userinfo preferences and start MainActivity; each failure or
 * refusal must show a toast and store no token. The helpers are called in order: oneTap opens the
 * page, onPage finds its views, and logInAndShowMineTab finishes the login and opens the mine tab.
 */
package com.lanrilia.dandan.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.BootPageActivity;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.MineActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.LoginActivity;
import com.lanrilia.dandan.views.mine.LoginVerActivity;
import com.lanrilia.dandan.views.mine.OAuthActivity;
import com.lanrilia.dandan.views.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with an SMS code (LoginActivity, LoginVerActivity) and with one tap (OAuthActivity). */
public class SignInTest extends MineTestBase {

    private LoginVerActivity codeScreen(String phone) {
        // Ticks the agreement box, enters the number and taps next; LoginVerActivity must be
        // requested with the number as its phone extra, and is then launched with that same
        // intent.
        LoginActivity first = launch(LoginActivity.class, null);
        ((CheckBox) first.findViewById(R.id.login_check)).setChecked(true);
        ((EditText) first.findViewById(R.id.et_phone)).setText(phone);
        click(first.findViewById(R.id.btn_next));
        Intent next = nextStarted(first);
        assertEquals(LoginVerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        return launch(LoginVerActivity.class, next);
    }

    @Test
    public void smsCodeSignsInAndOpensTheTabHost() {
        LoginVerActivity ver = codeScreen("13800000001");
        // the code is sent on arrival, with the 60 s countdown running
        waitFor(() -> backend.lastVerifyCode() != null);
        TextView count = ver.findViewById(R.id.et_num);
        // During the countdown the label reads seconds such as 59s and cannot be tapped.
        assertTrue(count.getText().toString().matches("\\d+s"));
        assertFalse(count.isClickable());

        ((EditText) ver.findViewById(R.id.et_code)).setText(backend.lastVerifyCode());
        click(ver.findViewById(R.id.btn_login));
        waitFor(ver::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(ver).getComponent().getClassName());
        // The phone screen is reached through LoginActivity.getInstance and must be finishing too.
        assertTrue(LoginActivity.getInstance.isFinishing());
        Context c = context();
        // A login sets iflogin to "1" in the userinfo preferences.
        assertEquals("1", c.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("iflogin", ""));
        assertFalse(UserInfoUtil.getToken(c).isEmpty());
        assertEquals("13800000001", UserInfoUtil.getUserName(c));
    }

    @Test
    public void phoneScreenRefusesWithoutAgreementOrWithABadNumber() {
        LoginActivity first = launch(LoginActivity.class, null);
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800000001");
        // The box is not ticked, so even a valid number is refused.
        click(first.findViewById(R.id.btn_next));
        assertEquals("请勾选下方同意", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(first));

        ((CheckBox) first.findViewById(R.id.login_check)).setChecked(true);
        ((EditText) first.findViewById(R.id.et_phone)).setText("1380000");
        click(first.findViewById(R.id.btn_next));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(first));

        // The one-tap button opens OAuthActivity with no checks at all.
        click(first.findViewById(R.id.btn_auto_login));
        assertEquals(OAuthActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void codeScreenRefusesAnEmptyCodeAndShowsTheServersMessageForAWrongOne() {
        LoginVerActivity ver = codeScreen("13800000002");
        waitFor(() -> backend.lastVerifyCode() != null);
        click(ver.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Whichever of 000000 and 111111 differs from the real code is used, so the wrong code can
        // never match by chance.
        String wrong = backend.lastVerifyCode().equals("000000") ? "111111" : "000000";
        ((EditText) ver.findViewById(R.id.et_code)).setText(wrong);
        click(ver.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ver.isFinishing());
        assertEquals("", UserInfoUtil.getToken(context()));
    }

    @Test
    public void aCodeRequestThatFailsSaysSo() throws Exception {
        // The network is down before the screen opens, so the code sent on arrival fails.
        networkDown();
        codeScreen("13800000004");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aLoginThatFailsSaysSo() throws Exception {
        LoginVerActivity ver = codeScreen("13800000005");
        waitFor(() -> backend.lastVerifyCode() != null);
        // The code has already been sent; only the login request meets the failure.
        networkDown();
        ((EditText) ver.findViewById(R.id.et_code)).setText(backend.lastVerifyCode());
        click(ver.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ver.isFinishing());
    }

    @Test
    public void afterTheCountdownTheLabelAsksForANewCode() {
        LoginVerActivity ver = codeScreen("13800000006");
        waitFor(() -> backend.lastVerifyCode() != null);
        String first = backend.lastVerifyCode();
        // Moving the main looper clock 60 seconds ahead runs the whole countdown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        TextView label = ver.findViewById(R.id.et_num);
        assertEquals("发送验证码", label.getText().toString());
        assertTrue(label.isClickable());
        click(label);
        assertTrue(label.getText().toString().matches("\\d+s"));
        // The new code must differ from the first, which shows a second request was sent.
        waitFor(() -> !first.equals(backend.lastVerifyCode()));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginVerActivity ver = codeScreen("13800000003");
        // xieyi2 is expected to open the user agreement and xieyi1 the privacy policy.
        click(ver.findViewById(R.id.xieyi2));
        Intent user = nextStarted(ver);
        click(ver.findViewById(R.id.xieyi1));
        Intent privacy = nextStarted(ver);
        assertEquals(WebDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("title"));
        assertTrue(user.getStringExtra("url").endsWith("yhfw.html"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").endsWith("yszc.html"));
    }

    /** OAuthActivity, opened by the intent (or directly) on a phone of the number, with its permissions held. */
    private static OAuthActivity oneTap(String phone, Intent intent) {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The one-tap page shows this number masked.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        return launch(OAuthActivity.class, intent);
    }

    /** The view of the carrier's sign-in page (a dialog) that shows the text. */
    private static View onPage(String text) {
        // The carrier's page is the latest AlertDialog, and withText searches its whole decor
        // view.
        return withText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), text);
    }

    /** Taps the page's login button; the tab host opens signed in, and its mine tab is shown. */
    private static MineActivity logInAndShowMineTab(OAuthActivity oauth) {
        click(onPage("本机号码一键登录"));
        waitFor(oauth::isFinishing);
        Intent next = nextStarted(oauth);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity host = launch(MainActivity.class, next);
        // Checking rb_d switches to the mine tab, whose activity the LocalActivityManager keeps
        // under its class name.
        host.rgMain.check(R.id.rb_d);
        return (MineActivity) host.getLocalActivityManager().getActivity(MineActivity.class.getName());
    }


    @Test
    public void signedOutTheBootPageOpensOneTapSignInAndItsLoginShowsTheUserOnTheMineTab() {
        BootPageActivity boot = launch(BootPageActivity.class, null);
        // Signed out, a tap on the boot page's pager starts OAuthActivity.
        click(boot.findViewById(R.id.in_viewpager));
        Intent next = nextStarted(boot);
        assertEquals(OAuthActivity.class.getName(), next.getComponent().getClassName());

        OAuthActivity oauth = oneTap("13800000091", next);
        // The first three and last four digits stay visible: 13800000091 becomes 138****0091.
        assertTrue(onPage("138****0091").isShown());
        MineActivity mine = logInAndShowMineTab(oauth);
        assertEquals("1", context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("iflogin", ""));
        waitFor(() -> "13800000091".equals(text(mine, R.id.tv_user_phone)));
        // A new account is named 用户 plus the last four digits of its number, here 0091.
        assertEquals("用户0091", text(mine, R.id.tv_username));
    }

    @Test
    public void aOneTapLoginThatFailsSaysSo() throws Exception {
        oneTap("13800000095", null);
        // The network goes after the page shows, so only the login request fails.
        networkDown();
        click(onPage("本机号码一键登录"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("", UserInfoUtil.getToken(context()));
    }

    @Test
    public void cancelClosesTheOneTapPage() {
        OAuthActivity oauth = oneTap("13800000092", null);
        // The negative button cancels: nothing is started and no token is stored.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(oauth::isFinishing);
        assertNull(nextStarted(oauth));
        assertEquals("", UserInfoUtil.getToken(context()));
    }

    @Test
    public void otherSignInOnTheOneTapPageOpensTheSmsSignIn() {
        OAuthActivity oauth = oneTap("13800000093", null);
        click(onPage("其他登录方式》"));
        assertEquals(LoginActivity.class.getName(), nextStarted(oauth).getComponent().getClassName());
    }

    @Test
    public void oneTapAgainAfterLogOutSignsIntoTheSameAccountWithItsOrders() {
        logInAndShowMineTab(oneTap("13800000094", null));
        // An order is placed for the account before it logs out, so the second login can be
        // checked for it.
        HttpServiceClientJava.getInstance().generateOrder(UserInfoUtil.getToken(context()), "1002", "白色", "").blockingFirst();

        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings.findViewById(R.id.btn_exit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(settings::isFinishing);
        // The intent that settings started after log out opens the one-tap page again with the
        // same number.
        MineActivity mine = logInAndShowMineTab(oneTap("13800000094", nextStarted(settings)));
        waitFor(() -> "13800000094".equals(text(mine, R.id.tv_user_phone)));
        // the order made before logging out is the account's still
        assertEquals(View.VISIBLE, mine.findViewById(R.id.p1).getVisibility());
    }
}
