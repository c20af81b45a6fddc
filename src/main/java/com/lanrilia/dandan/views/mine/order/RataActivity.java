/*
 * Opens a screen with layout activity_rata and a fixed title bar whose left button closes it;
 * nothing else is bound or loaded.
 */
package com.lanrilia.dandan.views.mine.order;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;

public class RataActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rata);
        ButterKnife.bind(this);
        initTitle();

    }
    private void initTitle() {
        setTitle("评价");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });

    }
}
