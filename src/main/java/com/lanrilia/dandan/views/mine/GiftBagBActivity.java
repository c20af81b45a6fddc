/*
 * Shows the gift bag B screen, whose title bar's left menu closes it. Tapping the open image
 * starts WebDetailsActivity with a fixed web address.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.WebDetailsActivity;

public class GiftBagBActivity extends BaseActivity {

    @BindView(R.id.open)
    ImageView open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gift_bag_b);
        // Binding must come after setContentLayout so the open view exists when it is looked up.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setTitle("大礼包");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> {
            finish();
        });
    }

    @OnClick(R.id.open)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebDetailsActivity.class);
        // An empty string is passed, so the web screen gets a blank title.
        intent.putExtra("title", "");
        intent.putExtra("url", "https://m.parking-app.example/sp/index.html#/login");
        startActivity(intent);
    }
}
