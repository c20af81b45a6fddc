/*
 * Shows the signed-in user's profile screen and sends each tapped entry to its own screen. Every
 * time the screen comes to the front, onResume asks the server for the user's details.
 * initUserInfo then caches those details and fills in the name, phone, four counters and three dot
 * markers. Taps pass through one debounced handler, which either starts another screen directly
 * or, for two entries, asks the server first whether the user may enter. All three requests share
 * one CompositeDisposable, which onDestroy clears, and every reply is handled on the main thread.
 */
package com.lanrilia.dandan.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.custom.Round90ImageView;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.allow;
import com.lanrilia.dandan.service.pojo.getUserinfo;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AntiShake;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.mine.CouponActivity;
import com.lanrilia.dandan.views.mine.FeedBackActivity;
import com.lanrilia.dandan.views.mine.FollowCarActivity;
import com.lanrilia.dandan.views.mine.FollowShopActivity;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;
import com.lanrilia.dandan.views.mine.MakeUpActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;
import com.lanrilia.dandan.views.mine.SaleListActivity;
import com.lanrilia.dandan.views.mine.SettingActivity;
import com.lanrilia.dandan.views.mine.UserInfoActivity;
import com.lanrilia.dandan.views.mine.order.OrderActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MineActivity extends BaseActivity {

    @BindView(R.id.user_head_image)
    Round90ImageView userHeadImage;
    @BindView(R.id.btn_edit_info)
    LinearLayout btn_edit_info;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.btn_order_all)
    TextView btnOrderAll;
    @BindView(R.id.btn_order_dsh)
    RelativeLayout btnOrderDsh;
    @BindView(R.id.btn_order_yuyue)
    RelativeLayout btnOrderYuyue;
    @BindView(R.id.btn_order_shenhe)
    RelativeLayout btn_order_shenhe;
    @BindView(R.id.btn_coupon)
    LinearLayout btnCoupon;
    @BindView(R.id.coupon_num)
    TextView couponNum;
    @BindView(R.id.btn_order_pay)
    RelativeLayout btnOrderPay;
    @BindView(R.id.btn_car_coll)
    LinearLayout btnCarColl;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.btn_shop_coll)
    LinearLayout btnShopColl;
    @BindView(R.id.shop_num)
    TextView shopNum;
    @BindView(R.id.btn_sela)
    LinearLayout btnSela;
    @BindView(R.id.sela_num)
    TextView selaNum;
    @BindView(R.id.btn_call)
    LinearLayout btnCall;
    @BindView(R.id.btn_help)
    LinearLayout btnHelp;
    @BindView(R.id.btn_about)
    LinearLayout btnAbout;
    @BindView(R.id.btn_feedback)
    LinearLayout btnFeedback;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.btn_dalibao)
    LinearLayout btnDalibao;
    @BindView(R.id.p1)
    View p1;
    @BindView(R.id.p2)
    View p2;
    @BindView(R.id.p3)
    View p3;
    @BindView(R.id.btn_sp)
    LinearLayout btnSp;
    @BindView(R.id.btn_daibuchong)
    RelativeLayout btnDaibuchong;
    /** The requests in flight, disposed in onDestroy so that no answer reaches a gone screen. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, not only in onCreate, so counters and markers
        // changed on a child screen are fresh when the user comes back.
        initUserInfo();
    }

    private void initUserInfo() {
        // The request runs on the io scheduler, and its reply is observed on the main thread
        // because the observer writes to views and shows toasts. The disposable is added to the
        // shared set so that onDestroy can cancel it.
        disposables.add(HttpServiceClientJava.getInstance().getUserinfo(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getUserinfo>() {
                    @Override
                    public void onNext(getUserinfo userinfo) {
                        // Only code 200 counts as success; any other code shows the server's msg
                        // as a toast and leaves the views as they were.
                        if (200 == userinfo.getCode()) {
                            // Each field is stored under its own key in the "userinfo" store
                            // through HelpUtils.setValue, so other screens can read the last
                            // fetched profile without a request of their own.
                            HelpUtils.setValue("userinfo", "adminwx", userinfo.getData().getAdminWx(), MineActivity.this);
                            HelpUtils.setValue("userinfo", "username", userinfo.getData().getPhone(), MineActivity.this);
                            // Calling equals on the literal "0" keeps a null gender from throwing.
                            // A gender of "0" gives the first label, and any other value, null
                            // included, gives the second.
                            HelpUtils.setValue("userinfo", "sex", "0".equals(userinfo.getData().getGender()) ? "男" : "女", MineActivity.this);
                            HelpUtils.setValue("userinfo", "age", userinfo.getData().getAge(), MineActivity.this);
                            HelpUtils.setValue("userinfo", "head", userinfo.getData().getHeadPortrait(), MineActivity.this);
                            HelpUtils.setValue("userinfo", "nickname", userinfo.getData().getNickname(), MineActivity.this);
                            HelpUtils.setValue("userinfo", "birthday", userinfo.getData().getBirthday(), MineActivity.this);
                            // Glide loads the avatar from the returned address into the round
                            // image view, tied to this activity's lifecycle.
                            Glide.with(MineActivity.this).load(userinfo.getData().getHeadPortrait()).into(userHeadImage);
                            tvUsername.setText(userinfo.getData().getNickname());
                            tvUserPhone.setText(userinfo.getData().getPhone());
                            couponNum.setText(userinfo.getData().getCardCount());
                            carNum.setText(userinfo.getData().getCollectCarCount());
                            shopNum.setText(userinfo.getData().getCollectShopCount());
                            selaNum.setText(userinfo.getData().getGiftCount());

                            // A marker is shown only when its stat is exactly 1; any other value
                            // hides it. The else branches matter because a marker shown on an
                            // earlier resume must disappear once the server stops flagging it.
                            if (1 == userinfo.getData().getPreOrderStat()) {
                                p1.setVisibility(View.VISIBLE);
                            } else {
                                p1.setVisibility(View.GONE);
                            }
                            if (1 == userinfo.getData().getFirstPayOrderStat()) {
                                p2.setVisibility(View.VISIBLE);
                            } else {
                                p2.setVisibility(View.GONE);
                            }

                            if (1 == userinfo.getData().getReceiveOrderStat()) {
                                p3.setVisibility(View.VISIBLE);
                            } else {
                                p3.setVisibility(View.GONE);
                            }

                        } else {
                            Toast.makeText(MineActivity.this, userinfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MineActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels any of the three requests still running, so
        // none of their callbacks touch views or toasts of a finished activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the ids up in the
        // content view; binding earlier would leave the annotated fields null.
        setContentLayout(R.layout.activity_mine);
        ButterKnife.bind(this);
        initTitle();
    }


    /**
     * Hides the base class's title bar and sets a white content colour. The left menu button still
     * closes the screen.
     */
    private void initTitle() {
        hideTitleView();
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener((v) -> {
            finish();
        });

    }

    /**
     * One handler serves every listed id. btn_sp is not in this list and has its own no-argument
     * onViewClicked further down.
     */
    @OnClick({R.id.btn_edit_info, R.id.btn_order_all, R.id.btn_order_dsh, R.id.btn_order_yuyue, R.id.btn_order_shenhe, R.id.btn_coupon, R.id.btn_order_pay, R.id.btn_car_coll, R.id.btn_shop_coll, R.id.btn_sela, R.id.btn_call, R.id.btn_help, R.id.btn_about, R.id.btn_feedback, R.id.btn_setting, R.id.btn_message, R.id.btn_dalibao, R.id.btn_daibuchong})
    public void onViewClicked(View view) {
        // When AntiShake.check reports the id as a repeat tap, the click is dropped, so a double
        // tap cannot open the same screen or send the same request twice.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_edit_info:
                HelpUtils.startActivityNoFinsh(MineActivity.this, UserInfoActivity.class);
                break;
            // The order buttons all open OrderActivity and differ only in the "title" and "state"
            // extras. All orders send "0", yuyue "1", shenhe "2", pay "4" and dsh "5", so a new
            // order tab needs a matching state string here.
            case R.id.btn_order_all:
                Intent allorder = new Intent(MineActivity.this, OrderActivity.class);
                allorder.putExtra("title", "全部订单");
                allorder.putExtra("state", "0");
                startActivity(allorder);
                break;
            case R.id.btn_order_yuyue:
                Intent yuyueorder = new Intent(MineActivity.this, OrderActivity.class);
                yuyueorder.putExtra("title", "待预约订单");
                yuyueorder.putExtra("state", "1");
                startActivity(yuyueorder);
                break;
            case R.id.btn_order_shenhe:
                Intent shenheOrder = new Intent(MineActivity.this, OrderActivity.class);
                shenheOrder.putExtra("title", "待审核订单");
                shenheOrder.putExtra("state", "2");
                startActivity(shenheOrder);
                break;
            case R.id.btn_order_dsh:
                Intent order_dsh = new Intent(MineActivity.this, OrderActivity.class);
                order_dsh.putExtra("title", "待提车订单");
                order_dsh.putExtra("state", "5");
                startActivity(order_dsh);
                break;
            case R.id.btn_order_pay:
                Intent order_pay = new Intent(MineActivity.this, OrderActivity.class);
                order_pay.putExtra("title", "待付款订单");
                order_pay.putExtra("state", "4");
                startActivity(order_pay);
                break;
            case R.id.btn_coupon:
                HelpUtils.startActivityNoFinsh(MineActivity.this, CouponActivity.class);
                break;
            case R.id.btn_car_coll:
                HelpUtils.startActivityNoFinsh(MineActivity.this, FollowCarActivity.class);
                break;
            case R.id.btn_shop_coll:
                HelpUtils.startActivityNoFinsh(MineActivity.this, FollowShopActivity.class);
                break;
            case R.id.btn_sela:
                HelpUtils.startActivityNoFinsh(MineActivity.this, SaleListActivity.class);
                break;
            // The three web entries share WebDetailsActivity, which gets a title and the page
            // address as extras; help and about take their addresses from constants in C.
            case R.id.btn_call:
                Intent call = new Intent(MineActivity.this, WebDetailsActivity.class);
                call.putExtra("title", "客服");
                call.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                startActivity(call);
                break;
            case R.id.btn_help:
                Intent help = new Intent(MineActivity.this, WebDetailsActivity.class);
                help.putExtra("title", "帮助中心");
                help.putExtra("url", C.HELP);
                startActivity(help);
                break;
            case R.id.btn_about:
                Intent about = new Intent(MineActivity.this, WebDetailsActivity.class);
                about.putExtra("title", "了解星辰购车");
                about.putExtra("url", C.ABOUT);
                startActivity(about);
                break;
            case R.id.btn_feedback:
                HelpUtils.startActivityNoFinsh(MineActivity.this, FeedBackActivity.class);
                break;
            case R.id.btn_setting:
                HelpUtils.startActivityNoFinsh(MineActivity.this, SettingActivity.class);
                break;
            case R.id.btn_message:
                HelpUtils.startActivityNoFinsh(MineActivity.this, MsgActivity.class);
                break;
            // These two entries do not open a screen directly: each first asks the server whether
            // the user may enter.
            case R.id.btn_dalibao:
                ifinto();
                break;
            case R.id.btn_daibuchong:
                test();
                break;
        }
    }

    /**
     * Asks the check endpoint with the stored token. A data value of exactly "1" opens
     * MakeUpActivity, while any other value, null included, shows the dialog from showBc. A
     * non-200 code shows the server's msg.
     */
    private void test() {
        disposables.add(HttpServiceClientJava.getInstance().check(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result response) {
                        if (200 == response.getCode()) {
                            // Calling equals on the literal "1" keeps a null data field from
                            // throwing, and sends it to the dialog branch.
                            if ("1".equals(response.getData())) {
                                HelpUtils.startActivityNoFinsh(MineActivity.this, MakeUpActivity.class);
                            } else {
                                showBc();
                            }
                        } else {
                            Toast.makeText(MineActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in initUserInfo and ifinto, a failed request here shows the error
                        // message.
                        Toast.makeText(MineActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Builds a one-off dialog that a tap outside it closes. It is shown first, and its content is
     * then replaced with the inflated dialog_buchong layout.
     */
    private void showBc() {
        DefaultDialog dialog = new DefaultDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_buchong, null);
        dialog.setContentView(view);
        // btn_ok is looked up in the inflated view rather than the activity, so the id must exist
        // in dialog_buchong; the OK button only closes the dialog.
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Follows the same pattern as test, but asks the allow endpoint and reads canApply from a
     * nested data object. A canApply of exactly "1" opens GiftBagAActivity, and anything else
     * shows the dialog from showdalibao.
     */
    private void ifinto() {
        disposables.add(HttpServiceClientJava.getInstance().allow(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<allow>() {
                    @Override
                    public void onNext(allow response) {
                        if (200 == response.getCode()) {
                            // A null data object would throw here, before equals is reached, and
                            // RxJava would then pass that exception to onError.
                            if ("1".equals(response.getData().getCanApply())) {
                                HelpUtils.startActivityNoFinsh(MineActivity.this, GiftBagAActivity.class);
                            } else {
                                showdalibao();
                            }
                        } else {
                            Toast.makeText(MineActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MineActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Builds the same kind of dialog as showBc, with dialog_dalibao as its content and an OK
     * button that only dismisses it.
     */
    private void showdalibao() {
        DefaultDialog dialog = new DefaultDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_dalibao, null);
        dialog.setContentView(view);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
        });

    }

    /**
     * Bound on its own, outside the shared handler, so this button skips the AntiShake check. It
     * opens WebDetailsSPActivity with an empty title and a fixed page address.
     */
    @OnClick(R.id.btn_sp)
    public void onViewClicked() {
        Intent call = new Intent(MineActivity.this, WebDetailsSPActivity.class);
        call.putExtra("title", "");
        call.putExtra("url", "https://m.carshop.example/sp/index.html#/login");
        startActivity(call);
    }
}
