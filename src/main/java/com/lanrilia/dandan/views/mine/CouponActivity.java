/*
 * Card-coupon screen that only sets its layout, binds views and sets up the title bar with a back
 * button that closes it; nothing is loaded here.
 */
package com.lanrilia.dandan.views.mine;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;

public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setTitle("卡券包");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
