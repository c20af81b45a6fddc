/*
 * Fills the pager with one stretched ImageView per entry of GUIDES; each view is created when the
 * pager asks for a page and removed when the pager releases it. ButterKnife must bind before the
 * adapter is set, because mIn_vp is null until then. The same binding wires the tap handler, which
 * picks the next screen from the userinfo preferences.
 */
package com.lanrilia.dandan.views;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.mine.OAuthActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 启动页：引导图翻页，点击后已登录进入主页，未登录进入一键登录
 */
public class BootPageActivity extends AppCompatActivity {

    /**
     * Page count and order come only from this array.
     */
    private static final int[] GUIDES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @BindView(R.id.in_viewpager)
    ViewPager mIn_vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_page);
        ButterKnife.bind(this);
        mIn_vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its own ImageView, so comparing by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(BootPageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(GUIDES[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @OnClick(R.id.in_viewpager)
    public void onClick(View view) {
        // Only the exact string "1" counts as signed in; a missing entry reads as "" and leads to
        // the login screen.
        boolean signedIn = "1".equals(getSharedPreferences("userinfo", MODE_PRIVATE).getString("iflogin", ""));
        HelpUtils.startActivityFinsh(this, signedIn ? MainActivity.class : OAuthActivity.class);
    }
}
