package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had: hears the result of pre-fetching the phone number (7000 on success).
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
