/*
 * Shows the WeChat pay screen inside BaseActivity's shell, with a white content area and a left
 * button that closes it. The content is added before ButterKnife.bind, so the bound views already
 * exist.
 */
package com.lanrilia.dandan;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

public class WeixinPayQRCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_weixin_pay_qrcode);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setTitle("微信支付");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
