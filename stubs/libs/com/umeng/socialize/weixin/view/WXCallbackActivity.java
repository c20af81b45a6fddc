package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for UMeng share's WeChat callback page (com.umeng.socialize), which can't be had: the
 * page WeChat opens to hand back a share result. No share reaches WeChat here, so it has nothing
 * to read and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
