package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had: hears a tap on a view added to the sign-in page.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
