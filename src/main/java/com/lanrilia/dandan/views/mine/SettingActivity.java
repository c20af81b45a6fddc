/*
 * Drives the settings screen. Every bound row goes through onViewClicked, which drops repeated
 * taps with AntiShake and then opens a web page, clears caches, or asks in an NDialog to confirm
 * logout or account cancellation. Logout and a successful cancellation end in the same steps:
 * clearInfo blanks the stored "userinfo" values, OAuthActivity replaces this screen, and
 * MainActivity's static instance is finished. When the one-click verify check passes, preLogin is
 * called with 5000 first, and the switch happens in its callback whatever code it reports.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AntiShake;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.necer.ndialog.NDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_about)
    LinearLayout btnAbout;
    @BindView(R.id.btn_clear)
    LinearLayout btnClear;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.btn_version)
    LinearLayout btnVersion;
    @BindView(R.id.btn_yinsi)
    LinearLayout btnYinsi;
    @BindView(R.id.btn_yonghu)
    LinearLayout btnYonghu;
    @BindView(R.id.btn_zhuxiao)
    LinearLayout btnZhuxiao;
    @BindView(R.id.btn_exit)
    LinearLayout btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setTitle("设置");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(v -> finish());
    }

    /**
     * All rows listed in the annotation share this handler. When AntiShake.check returns true for
     * the view id, the call ends before the switch, so a quick second tap on the same row does
     * nothing.
     */
    @OnClick({R.id.btn_about, R.id.btn_clear, R.id.btn_version, R.id.btn_yinsi, R.id.btn_yonghu, R.id.btn_zhuxiao, R.id.btn_exit})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())){return;}
        switch (view.getId()) {
            case R.id.btn_about:
                // Each web row passes a "title" and a "url" extra to WebDetailsActivity. The two
                // agreement rows use the same addresses that OAuthActivity attaches to its privacy
                // links, and the about row takes its address from C.ABOUT.
                Intent aboutIntent = new Intent(this, WebDetailsActivity.class);
                aboutIntent.putExtra("title", "了解示例出行");
                aboutIntent.putExtra("url", C.ABOUT);
                startActivity(aboutIntent);

                break;
            case R.id.btn_clear:
                clear();
                break;
            case R.id.btn_yinsi:
                Intent yinsi = new Intent(this, WebDetailsActivity.class);
                yinsi.putExtra("title", "隐私政策");
                yinsi.putExtra("url", "https://api.app.example/manage/aggr/yszc.html");
                startActivity(yinsi);
                break;
            case R.id.btn_yonghu:
                Intent yonghu = new Intent(this, WebDetailsActivity.class);
                yonghu.putExtra("title", "用户协议");
                yonghu.putExtra("url", "https://api.app.example/manage/aggr/yhfw.html");
                startActivity(yonghu);

                break;
            case R.id.btn_exit:
                NDialog exitDialog = new NDialog(this);
                exitDialog.setTitle("提示")
                        .setTitleColor(Color.parseColor("#232323"))
                        .setTitleSize(18)
                        .setTitleCenter(false)
                        .setMessageCenter(false)
                        .setMessage("是否退出登录？")
                        .setMessageSize(15)
                        .setMessageColor(Color.parseColor("#232323"))
                        .setNegativeTextColor(Color.parseColor("#cac8bd"))
                        .setPositiveTextColor(Color.parseColor("#3980F4"))
                        .setButtonCenter(false)
                        .setButtonSize(14)
                        .setCancleable(true)
                        .setOnConfirmListener(which -> {
                            // Only which == 1 acts. Stored login data is cleared before any
                            // navigation, so OAuthActivity opens in a logged-out state.
                            if (which == 1) {
                                clearInfo();
                                // If one-click verify is unavailable, the switch happens
                                // immediately. Otherwise it waits for preLogin's callback, which
                                // ignores code and content, so the user reaches OAuthActivity
                                // whether or not prelogin succeeds.
                                if (!JVerificationInterface.checkVerifyEnable(this)) {
                                    HelpUtils.startActivityFinsh(SettingActivity.this, OAuthActivity.class);
                                    // MainActivity is finished through its static instance so it
                                    // does not remain in the back stack behind the sign-in screen.
                                    MainActivity.getInstence.finish();
                                    return;
                                }
                                JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                                    @Override
                                    public void onResult(final int code,String content) {
                                        HelpUtils.startActivityFinsh(SettingActivity.this, OAuthActivity.class);
                                        MainActivity.getInstence.finish();
                                    }
                                });


                            }
                        })
                        .create(100).show();



                break;

            case R.id.btn_zhuxiao:
                NDialog nDialog = new NDialog(this);
                nDialog.setTitle("请慎重操作！！！")
                        .setTitleColor(Color.parseColor("#232323"))
                        .setTitleSize(18)
                        .setTitleCenter(false)
                        .setMessageCenter(false)
                        .setMessage("是否要注销账号？")
                        .setMessageSize(15)
                        .setMessageColor(Color.parseColor("#232323"))
                        .setNegativeTextColor(Color.parseColor("#cac8bd"))
                        .setPositiveTextColor(Color.parseColor("#3980F4"))
                        .setButtonCenter(false)
                        .setButtonSize(14)
                        .setCancleable(true)
                        .setOnConfirmListener(which -> {
                            // Cancellation starts only after the user confirms with which == 1.
                            // The server reply then decides whether local data is cleared.
                            if (which == 1) {
                                cancelAccount();
                            }
                        })
                        .create(100).show();
                break;
        }
    }

    /**
     * Sends the saved token to unsubscribe off the main thread and handles the reply on it. Only
     * code 200 clears local data and leaves through OAuthActivity, exactly as logout does. Any
     * other code, or a network error, shows a Toast and leaves the user signed in on this screen.
     */
    private void cancelAccount() {
        HttpServiceClientJava.getInstance().unsubscribe(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        if (200 == result.getCode()) {
                            Toast.makeText(SettingActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                            clearInfo();
                            if (!JVerificationInterface.checkVerifyEnable(SettingActivity.this)) {
                                HelpUtils.startActivityFinsh(SettingActivity.this, OAuthActivity.class);
                                MainActivity.getInstence.finish();
                                return;
                            }
                            JVerificationInterface.preLogin(SettingActivity.this, 5000, new PreLoginListener() {
                                @Override
                                public void onResult(final int code,String content) {
                                    HelpUtils.startActivityFinsh(SettingActivity.this, OAuthActivity.class);
                                    MainActivity.getInstence.finish();
                                }
                            });

                        } else {
                            Toast.makeText(SettingActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SettingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Blanks eight keys in the "userinfo" store by writing empty strings instead of removing them.
     * iflogin goes from the "1" written at login to "", and the token written by
     * OAuthActivity.login is emptied the same way.
     */
    private void clearInfo() {
        HelpUtils.setValue("userinfo", "iflogin", "", this);
        HelpUtils.setValue("userinfo", "token", "", this);
        HelpUtils.setValue("userinfo", "username", "", this);
        HelpUtils.setValue("userinfo", "nickname", "", this);
        HelpUtils.setValue("userinfo", "head", "", this);
        HelpUtils.setValue("userinfo", "sex", "", this);
        HelpUtils.setValue("userinfo", "age", "", this);
        HelpUtils.setValue("userinfo", "birthday", "", this);
    }

    /**
     * Asks first. On which == 1 it clears Glide's disk cache and ImageLoader's memory cache, then
     * shows a success Toast. Glide requires disk clearing off the main thread, so on the main
     * looper that step moves to a new thread and the Toast does not wait for it; on any other
     * thread it runs inline.
     */
    private void clear() {
        NDialog clearDialog = new NDialog(this);
        clearDialog.setTitle("提示")
                .setTitleColor(Color.parseColor("#232323"))
                .setTitleSize(18)
                .setTitleCenter(false)
                .setMessageCenter(false)
                .setMessage("是否清除数据缓存？")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#232323"))
                .setNegativeTextColor(Color.parseColor("#cac8bd"))
                .setPositiveTextColor(Color.parseColor("#3980F4"))
                .setButtonCenter(false)
                .setButtonSize(14)
                .setCancleable(true)
                .setOnConfirmListener(which -> {
                    if (which == 1) {
                        try {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                new Thread(()->{
                                    Glide.get(TApplication.getInstance()).clearDiskCache();
                                }).start();
                            }else{
                                Glide.get(TApplication.getInstance()).clearDiskCache();
                            }
                            ImageLoader.getInstance().clearMemoryCache();
                            ImageLoader.getInstance().clearMemoryCache();
                            Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // An exception thrown on this thread before the Toast skips the Toast
                            // and is only printed. A failure inside the background thread is not
                            // caught here.
                            e.printStackTrace();
                        }
                    }
                })
                .create(100).show();
    }
}
