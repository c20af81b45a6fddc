package com.lanrilia.dandan.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.LoginActivity;
import com.lanrilia.dandan.views.mine.LoginVerActivity;
import com.lanrilia.dandan.views.mine.OAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in with an SMS code (LoginActivity, LoginVerActivity) and with one tap (OAuthActivity). */
public class SignInTest extends MineTestBase {

    private LoginVerActivity codeScreen(String phone) {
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
        assertTrue(count.getText().toString().matches("\\d+s"));
        assertFalse(count.isClickable());

        ((EditText) ver.findViewById(R.id.et_code)).setText(backend.lastVerifyCode());
        click(ver.findViewById(R.id.btn_login));
        waitFor(ver::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(ver).getComponent().getClassName());
        assertTrue(LoginActivity.getInstance.isFinishing());
        Context c = context();
        assertEquals("1", c.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("iflogin", ""));
        assertFalse(UserInfoUtil.getToken(c).isEmpty());
        assertEquals("13800000001", UserInfoUtil.getUserName(c));
    }

    @Test
    public void phoneScreenRefusesWithoutAgreementOrWithABadNumber() {
        LoginActivity first = launch(LoginActivity.class, null);
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800000001");
        click(first.findViewById(R.id.btn_next));
        assertEquals("请勾选下方同意", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(first));

        ((CheckBox) first.findViewById(R.id.login_check)).setChecked(true);
        ((EditText) first.findViewById(R.id.et_phone)).setText("1380000");
        click(first.findViewById(R.id.btn_next));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(first));

        click(first.findViewById(R.id.btn_auto_login));
        assertEquals(OAuthActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void codeScreenRefusesAnEmptyCodeAndShowsTheServersMessageForAWrongOne() {
        LoginVerActivity ver = codeScreen("13800000002");
        waitFor(() -> backend.lastVerifyCode() != null);
        click(ver.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String wrong = backend.lastVerifyCode().equals("000000") ? "111111" : "000000";
        ((EditText) ver.findViewById(R.id.et_code)).setText(wrong);
        click(ver.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ver.isFinishing());
        assertEquals("", UserInfoUtil.getToken(context()));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginVerActivity ver = codeScreen("13800000003");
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

    @Test
    public void oneTapSignInExchangesTheCarrierTokenAndOpensTheTabHost() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OAuthActivity oauth = launch(OAuthActivity.class, null);
        waitFor(oauth::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(oauth).getComponent().getClassName());
        assertEquals("1", context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("iflogin", ""));
        assertFalse(UserInfoUtil.getToken(context()).isEmpty());

        // "其他登录方式》" on the carrier's page opens the SMS sign-in
        Field f = Class.forName("cn.jiguang.verifysdk.api.JVerificationInterface").getDeclaredField("portraitConfig");
        f.setAccessible(true);
        Object config = f.get(null);
        Field views = config.getClass().getDeclaredField("customViews");
        views.setAccessible(true);
        TextView other = (TextView) ((List<?>) views.get(config)).get(0);
        assertEquals("其他登录方式》", other.getText().toString());
        other.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(oauth).getComponent().getClassName());
    }

    private static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application app) {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
