package com.lanrilia.dandan;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow for the start command and the tests: on SDK 35 LocalActivityManager (the tab host's
 * embedded activities) asks SdkSandboxActivityAuthority a package-manager question Robolectric can't
 * answer; no intent of this app is an SDK-sandbox intent.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSandboxAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
