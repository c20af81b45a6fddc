/*
 * Hands WeChat callbacks to the Umeng social library by extending its callback activity; the
 * onCreate override only forwards to its superclass.
 */
package com.lanrilia.dandan.wxapi;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
