package cn.jiguang.verifysdk.api;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.UUID;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had. It answers as a phone whose carrier offers the service: it is enabled, pre-login succeeds
 * (7000), and loginAuth shows a plain dialog as the carrier's sign-in page: the phone's number
 * masked, the login button and the app's custom views of the portrait config. Login answers 6000
 * with a token that carries the number (the backend stand-in resolves it, as the carrier's server
 * would); back or cancel answers 6002. Results arrive on the main thread, as the real service posts them.
 */
public class JVerificationInterface {

    private static final String OPERATOR = "CM";
    /** The number used when the phone reports no line number of its own. */
    private static final String NUMBER = "13900000000";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(7000, "preLogin success"));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Shows the sign-in page; login signs in with the phone's number (6000), back or cancel answers 6002. */
    public static void loginAuth(Context context, final boolean autoFinish, final VerifyListener listener) {
        String line = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        final String number = line == null || line.isEmpty() ? NUMBER : line;
        JVerifyUIConfig config = portraitConfig != null ? portraitConfig : new JVerifyUIConfig.Builder().build();

        RelativeLayout page = new RelativeLayout(context);
        TextView masked = new TextView(context);
        masked.setText(number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        if (config.settings.containsKey("setNumberSize")) {
            masked.setTextSize(((Number) config.settings.get("setNumberSize")).floatValue());
        }
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberParams.setMargins(0, dp(context, 160), 0, 0);
        numberParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        page.addView(masked, numberParams);

        Button login = new Button(context);
        login.setText((String) config.settings.get("setLogBtnText"));
        Object height = config.settings.get("setLogBtnHeight");
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                height == null ? RelativeLayout.LayoutParams.WRAP_CONTENT : dp(context, (Integer) height));
        loginParams.setMargins(dp(context, 30), dp(context, 240), dp(context, 30), 0);
        page.addView(login, loginParams);
        for (View view : config.customViews) {
            page.addView(view);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(page)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> MAIN.post(() -> listener.onResult(6002, "用户取消登录", OPERATOR)))
                .show();
        login.setOnClickListener(v -> {
            if (autoFinish) {
                dialog.dismiss();
            }
            final String token = number + "-" + UUID.randomUUID();
            MAIN.post(() -> listener.onResult(6000, token, OPERATOR));
        });
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
