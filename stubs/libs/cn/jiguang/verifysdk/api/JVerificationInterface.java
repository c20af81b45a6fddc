package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had. It answers as a phone whose carrier offers the service: it is enabled, pre-login succeeds
 * (7000), and loginAuth signs in at once (6000) with a fresh token for the backend to exchange.
 * Results arrive on the main thread, as the real service posts them.
 */
public class JVerificationInterface {

    private static final String OPERATOR = "CM";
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

    /** Signs in with the phone's number: 6000 and a new token each time. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        final String token = UUID.randomUUID().toString();
        MAIN.post(() -> listener.onResult(6000, token, OPERATOR));
    }
}
