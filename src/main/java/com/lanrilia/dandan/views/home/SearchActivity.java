/*
 * Search screen with its title bar hidden and a white background, holding a text field, a dismiss
 * button, a clear icon and two groups of search tips. The dismiss button closes the screen.
 */
package com.lanrilia.dandan.views.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SearchTipsGroupView;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_diss)
    TextView btnDiss;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search_hot)
    SearchTipsGroupView searchHot;
    @BindView(R.id.search_his)
    SearchTipsGroupView searchHis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search);
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        // The title view is hidden, but a listener is still attached to the left menu.
        hideTitleView();
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.btn_diss, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_diss:
                finish();
                break;
            case R.id.clear:
                break;
        }
    }
}
