package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had: hears the sign-in result (6000 with the token as content on success).
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
