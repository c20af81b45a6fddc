/*
 * Password-change screen that sets its layout, its title and a back button that closes it, then
 * binds views; it has no input handling of its own.
 */
package com.lanrilia.dandan.views.mine;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;

public class ChangePWDActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_change_pwd);
        initTitle();
        ButterKnife.bind(this);
    }

    private void initTitle() {
        setTitle("修改密码");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
