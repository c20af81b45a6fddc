/*
 * Shows one car's sale page, chosen by the "id" extra, and drives its buy, reservation, financing,
 * follow, share, map and support actions. initData fetches the detail record and fills every
 * section. It also records the sale state, order id, data and review flags and the countdown, then
 * chains initSFYG for the plan figures; onResume calls it again, so the page refreshes each time
 * it comes back. Click handlers read that shared state (btnState, oid, isFillData,
 * dataReviewState, colorStr) to choose between creating an order, opening payment, opening the
 * data forms or showing a notice. A self-reposting Handler redraws the countdown each second, a
 * CountDownTimer reloads the detail when the remaining time runs out, and onDestroy cancels both
 * and disposes the tracked subscriptions.
 */
package com.lanrilia.dandan.views.car;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.AskAdapter;
import com.lanrilia.dandan.adapter.ColorAdapter;
import com.lanrilia.dandan.adapter.ColorAdapter1;
import com.lanrilia.dandan.adapter.RateAdapter;
import com.lanrilia.dandan.adapter.RecommendAdapter;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.fom;
import com.lanrilia.dandan.service.pojo.getDetail;
import com.lanrilia.dandan.service.pojo.getOrderMsg;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AppUtils;
import com.lanrilia.dandan.utils.BannerImageLoader;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;
import com.lanrilia.dandan.views.mine.order.AddDataOneActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_time_node)
    TextView tvTimeNode;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.time_djs)
    LinearLayout timeDjs;
    @BindView(R.id.tv_jqxs)
    TextView tvJqxs;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_pl)
    TextView tvPl;
    @BindView(R.id.tv_ny)
    TextView tvNy;
    @BindView(R.id.tv_bsx)
    TextView tvBsx;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.color_listview)
    RecyclerView colorListview;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.zj)
    TextView zj;//牌照所在地
    @BindView(R.id.btn_goto_location)
    ImageView btnGotoLocation;
    @BindView(R.id.btn_CallCenter)
    LinearLayout btnCallCenter;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.call_kefu)
    TextView callKefu;
    @BindView(R.id.call_kefu2)
    Button callKefu2;
    @BindView(R.id.rate_listview)
    RecyclerView rateListview;
    @BindView(R.id.btn_more_rate)
    TextView btnMoreRate;
    @BindView(R.id.ask_listview)
    RecyclerView askListview;
    @BindView(R.id.btn_more_ask)
    TextView btnMoreAsk;
    @BindView(R.id.btn_more_store)
    TextView btnMoreStore;
    @BindView(R.id.recommend_listview)
    RecyclerView recommendListview;
    @BindView(R.id.btn_share)
    LinearLayout btn_share;
    @BindView(R.id.btn_follow)
    LinearLayout btnFollow;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_yy)
    TextView btn_yy;
    @BindView(R.id.dj1)
    TextView dj1;
    @BindView(R.id.qgj)
    TextView qgj;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.yuyuerenshu)
    TextView yuyuerenshu;
    @BindView(R.id.yuyuerenshu2)
    TextView yuyuerenshu2;
    @BindView(R.id.xianzhijianshu)
    TextView xianzhijianshu;
    @BindView(R.id.btn_see_all_pz)
    TextView btn_see_all_pz;
    @BindView(R.id.showr)
    ImageView showr;
    @BindView(R.id.pay2)
    LinearLayout pay2;
    @BindView(R.id.pay_9p9)
    LinearLayout pay9p9;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ygc1)
    TextView ygc1;
    @BindView(R.id.ygc2)
    TextView ygc2;
    @BindView(R.id.not_rate)
    TextView notRate;
    @BindView(R.id.dingchedingjin)
    TextView dingchedingjin;
    @BindView(R.id.zdj)
    TextView zdj;
    @BindView(R.id.dksxf)
    TextView dksxf;
    @BindView(R.id.ckj)
    TextView ckj;
    @BindView(R.id.lcj)
    TextView lcj;
    @BindView(R.id.sf)
    TextView sf;
    @BindView(R.id.gzs)
    TextView gzs;
    @BindView(R.id.bx)
    TextView bx;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.spf)
    TextView spf;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.one_tv1)
    TextView oneTv1;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.two_tv1)
    TextView twoTv1;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.three_tv1)
    TextView threeTv1;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.yg)
    TextView yg;
    @BindView(R.id.see_fangan)
    TextView seeFangan;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_copy)
    TextView btn_copy;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.vrcode)
    ImageView vrcode;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.guize)
    TextView guize;//规则
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.new_layout)
    LinearLayout new_layout;
    @BindView(R.id.new_layout2)
    LinearLayout new_layout2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * carNameStr holds the car name from the last detail load and is used as both the share title
     * and the share description. wxStr is the support account id, read once in initView for
     * display and copying.
     */
    private String carNameStr, wxStr;

    TextView tv_num;
    /**
     * Timer behind the review notice; its onTick writes into tv_num and its onFinish swaps the
     * notice for the copy dialog, so it has to be cancelled whenever that notice goes away.
     */
    GetNumberTimer myCountDownTimer;
    /**
     * Reload timer for the sale window; initData cancels the previous one before starting another,
     * so only one of them can call initData when time runs out.
     */
    CountDownTimer saleTimer;
    /**
     * Holds the detail, plan-figure and ticker subscriptions so onDestroy can dispose them and no
     * late response reaches views of a destroyed screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Order id taken from the detail record, then replaced by the id returned when buy or buy1
     * creates an order; null or empty means no order yet, which is what makes the small deposit
     * entry visible.
     */
    private String oid;
    private UMWeb web;
    private String shareimg;
    private String startTime;

    /**
     * Address of the nearest shop from the detail record; gotoMap passes it, URI-encoded, as the
     * route destination to whichever map app is picked.
     */
    private String address;
    /**
     * Labels of the installed map apps, rebuilt on each gotoMap call; a menu item's action is
     * later picked by comparing against these same label strings.
     */
    List<String> mapList = new ArrayList<>();

    /**
     * 0 means the order data forms have not been filled yet; any other value counts as filled when
     * a click decides where to go.
     */
    private int isFillData;
    private int dataReviewState;// 1 可以购买
    /**
     * Sale state string from the server, "1" to "4"; initData uses it to style the buy button and
     * the click handler uses it to route buy-type taps. It stays empty until the first load, and
     * while empty those taps do nothing.
     */
    String btnState = "";

    AskAdapter askAdapter;
    RecommendAdapter recommendAdapter;
    RateAdapter rateAdapter;

    /**
     * Milliseconds left to the next sale boundary (start or end); countDown subtracts 1,000 per
     * tick and stops drawing once the value drops below zero.
     */
    long defferenttime;

    /**
     * Built on the first color pick and reused afterwards; each call only swaps its content view
     * and dismiss listener.
     */
    private PopupWindow mPopupWindow;
    String id;
    //图片循环
    private List<String> imageUris = new ArrayList<>();

    /**
     * Rules text with a bracketed prefix for the inline label; guizeCol keeps the bare text for
     * the bottom rules sheet.
     */
    String guizeStr;
    /**
     * Backs RateAdapter, which was given this very list, so it is cleared and refilled in place
     * and then notified instead of being replaced.
     */
    List<getDetail.DataBean.CommentsBean> rateListData = new ArrayList<>();

    DefaultDialog dialog;
    DefaultDialog dialog1;

    private String guizeCol;
    /**
     * 1 means the car is followed; follow flips it only after the server reports success, keeping
     * the heart icon in step with the server.
     */
    int isFollow = 0;//是否收藏

    /**
     * Lines for the scrolling order ticker, replaced as a whole on each successful fetch.
     */
    List<String> orderMsgListData = new ArrayList<>();
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.other)
    TextView other;
    ColorAdapter colorAdapter;
    ColorAdapter1 colorAdapter1;

    /**
     * price1 and price2 both take the final price on every detail load; price3, further down,
     * holds the whole-number part of the list price.
     */
    String price1 = "";
    String price2 = "";


    @Override
    protected void onResume() {
        // The ticker animates only while the screen is visible; onStop stops it again.
        tvBanner.startViewAnimator();
        // Clears the app-wide payment flag when coming back to a car in state "1".
        if (TApplication.isPay && "1".equals(btnState)) {
            TApplication.isPay = false;
        }

        // Reloads the detail each time the screen comes back, so the sale state, order id and
        // review flags reflect any payment or data form completed on another screen; on first
        // start onCreate has already requested it once.
        initData();
        // The app-wide flag asks for the review notice once; resetting it keeps later resumes from
        // showing it again.
        if (TApplication.isFullData) {
            showShenheDialog();
            TApplication.isFullData = false;
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tvBanner.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the once-a-second countdown loop, which would otherwise keep reposting and writing
        // to views after destruction.
        handler.removeMessages(0);
        if (saleTimer != null) saleTimer.cancel();
        // The review notice's countdown would otherwise open its second dialog on a screen that is gone.
        if (myCountDownTimer != null) myCountDownTimer.cancel();
        // Disposes only the subscriptions added to the container; calls made with plain subscribe
        // are not in it.
        disposables.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        // The car id must be read before initData, which sends it; ButterKnife.bind must come
        // before the three init calls because each of them uses bound views.
        id = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
        initTextBanner();
    }




    private void initSFYG(String flag) {
        // Fetches the financing figures for the plan given by flag, where "1", "2" and "3" come
        // from the three plan tabs, and fills down payment, monthly payment and rate. A code other
        // than 200 shows the server message, and network errors show the exception message.
        disposables.add(HttpServiceClientJava.getInstance()
                .fom(UserInfoUtil.getToken(this), id, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<fom>() {
                    @Override public void onNext(@NonNull fom response) {
                        if (200 == response.getCode()) {
                            sf.setText(response.getData().getFirstPay());
                            // The monthly amount gets a 36-period suffix, for example "1200" is
                            // shown as "1200元*36期".
                            yg.setText(response.getData().getMonthPay() + "元*36期");
                            ll.setText(response.getData().getInterestRatio());
                            Log.e("CarDetailsActivity", response.getData().getInterestRatio());
                        } else {
                            Toast.makeText(CarDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        Toast.makeText(CarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onComplete() {

                    }
                }));

    }

    /**
     * 活动规则
     */
    @OnClick(R.id.showr)
    public void onViewClicked() {
        showRu();
    }

    /**
     * Bottom sheet as wide as the screen showing guizeCol, the rules without the prefix used by
     * the inline label; only its own close icon dismisses it from code.
     */
    private void showRu() {
        final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);
        View chooseView = LayoutInflater.from(this).inflate(R.layout.dialog_cardetails_rulo, null);
        ImageView dis = (ImageView) chooseView.findViewById(R.id.dis);
        TextView tv_guize = (TextView) chooseView.findViewById(R.id.tv_guize);
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

        tv_guize.setText(guizeCol);
        bgSetDialog.setContentView(chooseView);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = getScreenWidth(CarDetailsActivity.this); // 获取屏幕宽度
        dialogWindow.setAttributes(lp);
        bgSetDialog.show();
    }

    private void showTest2() {
        // Second step of the review flow, opened by GetNumberTimer.onFinish after the notice
        // closes; kept in dialog1 so its OK handler can cancel it.
        dialog1 = new DefaultDialog(this);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

        View v = View.inflate(this, R.layout.dialog_test_ed, null);
        dialog1.setContentView(v);

        TextView dia_ok = (TextView) v.findViewById(R.id.dia_ok);
        dia_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制客服微信
                HelpUtils.copy(CarDetailsActivity.this,UserInfoUtil.getAdminWx(CarDetailsActivity.this));
                Toast.makeText(CarDetailsActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                dialog1.cancel();
            }
        });

    }


    private void initTextBanner() {
        // Loads the order ticker lines: a 200 reply replaces the list and hands it to the banner,
        // other codes show the server message, and network errors are dropped without any message.
        disposables.add(HttpServiceClientJava.getInstance().getOrderMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getOrderMsg>() {
                    @Override public void onNext(@NonNull getOrderMsg msg) {
                        if (200 == msg.getCode()) {

                            orderMsgListData.clear();
                            // Copies entry by entry into the field list so the banner receives a
                            // list this screen owns.
                            for (int j = 0; j < msg.getData().size(); j++) {
                                orderMsgListData.add(msg.getData().get(j));
                            }
                            tvBanner.setDatas(orderMsgListData);
                        } else {
                            Toast.makeText(CarDetailsActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                }));
    }

    private void showWriteInfo() {
        // Opens the data form for the current order; the id is built by string concatenation, so a
        // null oid is sent as the text "null".
        Intent intent = new Intent(this, AddDataOneActivity.class);
        intent.putExtra("id", "" + oid);
        startActivity(intent);
    }

    private void initView() {
        // Sets up the static parts: support QR image and account id, the horizontal color strip,
        // the help list, the two-column recommendations and the rating list. Each adapter is
        // handed the list that later loads refill, so this must run before initData's callback
        // calls notifyDataSetChanged.
        Glide.with(this).load(UserInfoUtil.getWxQrCode(this)).into(vrcode);

        wxStr = UserInfoUtil.getAdminWx(this);
        tv_code.setText("微信号：" + wxStr);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorListview.setLayoutManager(linearLayoutManager1);
        // colorListData is a field initializer, so it already exists here even though it is
        // declared lower in the class.
        colorAdapter = new ColorAdapter(this, colorListData);
        colorListview.setAdapter(colorAdapter);

        //图片
        Glide.with(this).load(R.drawable.bbc).into(img1);
        Glide.with(this).load(R.drawable.bba).into(img2);
        Glide.with(this).load(R.drawable.gcxxx).into(img4);

        askListview.setLayoutManager(new LinearLayoutManager(this));
        // The help list is held on TApplication and shared across the app; initData clears and
        // refills that same list, and any help item opens the help web page regardless of
        // position.
        askAdapter = new AskAdapter(this, TApplication.qaListData);
        askListview.setAdapter(askAdapter);
        askAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this,WebDetailsActivity.class);
            intent.putExtra("title","帮助中心");
            intent.putExtra("url",C.HELP);
            startActivity(intent);
        });

        recommendListview.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter(this, TApplication.recommendCarListData);
        recommendListview.setAdapter(recommendAdapter);
        // A recommendation tap replaces this screen with a fresh one for the chosen car through
        // toCarDetails.
        recommendAdapter.setOnItemClickListener((view, position) -> {
            toCarDetails(TApplication.recommendCarListData.get(position).getId());
        });

        rateListview.setLayoutManager(new LinearLayoutManager(this));
        rateAdapter = new RateAdapter(this, rateListData);
        rateListview.setAdapter(rateAdapter);

    }

    /**
     * Takes one second off defferenttime and redraws hours, minutes and seconds; below zero it
     * returns before drawing, leaving the last values on screen. Example: 3,725,000 ms becomes
     * 3,724,000, giving 1 hour, then 124,000 ms left for 2 minutes, and 4,000 ms past the minute
     * for 4 seconds, shown as "1", "02", "04".
     */
    private void countDown() {
        long temp;
        long diffHour;
        long diffMinute;
        long diffSecond;

        String strDayTime;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strDayTime = sdf2.format(new Date(System.currentTimeMillis()));
        StringBuffer sb = new StringBuffer();
        sb.append(strDayTime.substring(0, 11));


        try {
            defferenttime = defferenttime - 1000;
            if (defferenttime < 0) {
                return;
            }
            // Hours are neither capped at 24 nor zero-padded, so 30 hours left shows as "30".
            diffHour = defferenttime / (60 * 60 * 1000);
            temp = defferenttime - diffHour * (60 * 60 * 1000);
            diffMinute = (temp / (60 * 1000));
            // Seconds are rounded, not truncated, for example a 4,600 ms remainder shows as 5.
            diffSecond = Math.round((defferenttime % (60 * 1000)) / 1000f);

            tvMiaoshaShi.setText("" + diffHour);

            // Minutes and seconds under 10 get a leading zero, for example 7 becomes "07".
            if (diffMinute >= 10) {
                tvMiaoshaMinter.setText("" + diffMinute);
            } else {
                tvMiaoshaMinter.setText("0" + diffMinute);
            }

            if (diffSecond >= 10) {
                tvMiaoshaSecond.setText("" + diffSecond);
            } else {
                tvMiaoshaSecond.setText("0" + diffSecond);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the car detail with the token, car id and stored longitude and latitude, and on
     * code 200 fills the whole page. All filling sits in one try block, so any exception, such as
     * an empty image list, a null section or non-numeric remaining time, is logged and skips every
     * later step, leaving those parts as they were. It ends by requesting plan one's figures.
     */
    private void initData() {
        Log.d("CarDetailsActivity","ss");
        disposables.add(HttpServiceClientJava.getInstance()
                .getDetail(UserInfoUtil.getToken(this), id, UserInfoUtil.getLongitude(this), UserInfoUtil.getLatitude(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getDetail>() {
                    @Override public void onNext(@NonNull getDetail detail) {
                        if (200 == detail.getCode()) {
                          try {

                            dksxf.setText(detail.getData().getLoanProCost() + "");
                            dingchedingjin.setText(detail.getData().getServiceCharge() + "");

                            // Stored for the click handler: together with isFillData it decides
                            // between data forms, payment or the notice dialog in state "2".
                            dataReviewState = detail.getData().getDataReviewState();

                            // The shared help list is cleared here but refilled only after the
                            // spec fields, so if filling stops in between, the help section stays
                            // empty.
                            TApplication.qaListData.clear();
                            imageUris.clear();
                            for (int i = 0; i < detail.getData().getImages().size(); i++) {
                                imageUris.add(detail.getData().getImages().get(i));
                            }
                            // The first image becomes the share thumbnail; get(0) throws on an
                            // empty image list, which ends the fill through the catch below.
                            shareimg = detail.getData().getImages().get(0);

                            // The banner is set up again on each load with 8-second auto-play and
                            // a centered indicator; its click listener has an empty body.
                            banner.setImageLoader(new BannerImageLoader(1));
                            banner.setImages(imageUris);
                            banner.isAutoPlay(true);
                            banner.setDelayTime(8000);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.start();
                            banner.setOnBannerListener(position -> {

                            });
                            //判断用户是否填写资料、是否审核通过
                            isFillData = detail.getData().getIsFillData();

                            //判断车辆标签
                            btnState = detail.getData().getBtnState();
                            // States "4", "1" and "2" show the server's button text on the active
                            // background and enable it, while "3" uses the grey background and
                            // disables it. "1" shows the first extra section, "2" and "3" the
                            // second, and "4" leaves both as they were. Any other value leaves the
                            // button unchanged, and a null btnState makes the switch throw into
                            // the catch below.
                            switch (btnState) {
                                case "4":
                                    setBtnBg(detail.getData().getPayText(), R.drawable.btn_login_bg, true);
                                    break;
                                case "1":
                                    new_layout.setVisibility(View.VISIBLE);
                                    new_layout2.setVisibility(View.GONE);
                                    setBtnBg(detail.getData().getPayText(), R.drawable.btn_login_bg, true);
                                    break;
                                case "2":
                                    new_layout.setVisibility(View.GONE);
                                    new_layout2.setVisibility(View.VISIBLE);
                                    setBtnBg(detail.getData().getPayText(), R.drawable.btn_login_bg, true);
                                    break;
                                case "3": //灰色
                                    new_layout.setVisibility(View.GONE);
                                    new_layout2.setVisibility(View.VISIBLE);
                                    setBtnBg(detail.getData().getPayText(), R.drawable.gray_25, false);
                                    break;
                            }
                            //设置标签
                            tag.setText(detail.getData().getPriceTitle());
                            price2 = detail.getData().getFinalPrice() + "";
                            guizeCol = detail.getData().getActRules();
                            // The inline label gets a bracketed prefix while guizeCol keeps the
                            // bare text for the rules sheet.
                            guizeStr = "[预约活动规则] " + detail.getData().getActRules();
                            guize.setText(guizeStr);
                            lcj.setText("裸车价：" + detail.getData().getBarPrice());
                            oid = detail.getData().getOid();
                            // The small deposit entry is shown only while the car has no order id.
                            if (oid == null || "".equals(oid)) {
                                pay9p9.setVisibility(View.VISIBLE);
                            } else {
                                pay9p9.setVisibility(View.GONE);
                            }
                            // Keeps the digits before the first dot, for example "12.50" becomes
                            // "12"; text without a dot is kept whole.
                            if (detail.getData().getPrice().contains(".")) {
                                price3 = detail.getData().getPrice().substring(0, detail.getData().getPrice().indexOf("."));
                            } else {
                                price3 = detail.getData().getPrice();
                            }
                            price1 = detail.getData().getFinalPrice() + "";
                            xianzhijianshu.setText("限" + detail.getData().getQuantity() + "台");
                            yuyuerenshu.setText(detail.getData().getReservationCount() + "人\n已预约");
                            yuyuerenshu2.setText(detail.getData().getReservationCount() + "人已预约本款车车型");


                            tvCarName.setText(detail.getData().getName());
                            carNameStr = detail.getData().getName();

                            // A "-1" in either remaining time hides the countdown row, using
                            // INVISIBLE so the layout keeps its space.
                            if ("-1".equals(detail.getData().getBuyingStartRemainingTime()) || "-1".equals(detail.getData().getBuyingEndRemainingTime())) {
                                timeDjs.setVisibility(View.INVISIBLE);
                            }
                            // A start value of "0" means the sale is running, so the countdown
                            // targets the end; otherwise it targets the start. For example, start
                            // "0" and end "3600000" show "距离抢购结束" with one hour left. Long.valueOf
                            // throws on non-numeric text, which the catch below absorbs.
                            if ("0".equals(detail.getData().getBuyingStartRemainingTime())) {
                                tvTimeNode.setText("距离抢购结束：");
                                defferenttime = Long.valueOf(detail.getData().getBuyingEndRemainingTime());
                            } else {
                                tvTimeNode.setText("距离抢购开始：");
                                defferenttime = Long.valueOf(detail.getData().getBuyingStartRemainingTime());
                            }
                            // 只保留一条每秒倒计时的消息
                            handler.removeMessages(0);
                            handler.sendEmptyMessage(0);

                            // A reload is scheduled only when time is left; at 0 or "-1" none is
                            // started. When it fires, initData runs again and picks up the next
                            // phase, for example switching from the count to start to the count to
                            // end.
                            if (saleTimer != null) saleTimer.cancel();
                            if (defferenttime > 0) {
                                saleTimer = new GetNumberTimer2(defferenttime, 1000).start();
                            }


                            // *************颜色*************
                            colorListData.clear();
                            for (int i = 0; i < detail.getData().getColor().size(); i++) {
                                colorListData.add(detail.getData().getColor().get(i));
                                Log.d("CarDetailsActivity","colorListData:"+detail.getData().getColor().get(i));
                            }
                            colorAdapter.notifyDataSetChanged();


                            // The province text is cut at its first dot the same way as the price,
                            // so "A.B" shows as "A".
                            if (detail.getData().getProvince().contains(".")) {
                                zj.setText(detail.getData().getProvince().substring(0, detail.getData().getProvince().indexOf(".")));
                            } else {
                                zj.setText(detail.getData().getProvince());
                            }

                            tvCx.setText(detail.getData().getModel());
                            tvJqxs.setText(detail.getData().getForm());
                            tvNy.setText(detail.getData().getEnergy());
                            tvPl.setText(detail.getData().getDisp());
                            tvBsx.setText(detail.getData().getScb());

                            // Help entries are added to the list cleared earlier in this fill;
                            // askAdapter shares the same list.
                            for (int i = 0; i < detail.getData().getQa().size(); i++) {
                                TApplication.qaListData.add(detail.getData().getQa().get(i));
                            }
                            askAdapter.notifyDataSetChanged();

                            tvStoreName.setText(detail.getData().getNearShop().getShopName());
                            tvPhone.setText(detail.getData().getNearShop().getContactNum());
                            tvKm.setText("距离" + detail.getData().getNearShop().getDistance());
                            startTime = detail.getData().getBuyingStartTime();

                            address = detail.getData().getNearShop().getAddress();

                            // A non-empty comment list replaces the rating entries; an empty one
                            // leaves whatever the previous load showed.
                            if (detail.getData().getComments().size() > 0) {
                                notRate.setVisibility(View.GONE);
                                rateListData.clear();
                                for (int i = 0; i < detail.getData().getComments().size(); i++) {
                                    rateListData.add(detail.getData().getComments().get(i));
                                }
                                rateAdapter.notifyDataSetChanged();
                            } else {
                                notRate.setVisibility(View.GONE);
                            }

                            // The heart icon follows the server's collect flag: 1 loads the filled
                            // icon, anything else the outline.
                            isFollow = detail.getData().getIsCollect();
                            if (1 == isFollow) {
                                Glide.with(CarDetailsActivity.this).load(R.drawable.car_info_xin_check).into(ivFollow);
                            } else {
                                Glide.with(CarDetailsActivity.this).load(R.drawable.car_info_xin).into(ivFollow);
                            }

                                gps.setText(detail.getData().getGpsCharge() + "");
                                gzs.setText(detail.getData().getPurchaseTax() + "");
                                bx.setText(detail.getData().getInsurance() + "");
                                spf.setText(detail.getData().getOnCardCharge() + "");
                                other.setText(detail.getData().getOtherCost());
                                // This rate is written first, then initSFYG("1") answers
                                // asynchronously and overwrites sf, yg and ll with plan one's
                                // figures.
                                ll.setText(detail.getData().getInterestRatio());
                                initSFYG("1");
                            } catch (Exception e) {
                                Log.e("CarDetailsActivity", e.getMessage());
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(CarDetailsActivity.this, detail.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        Toast.makeText(CarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onComplete() {

                    }
                }));

    }

    /* 获取设备宽度 */
    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display, used to stretch the rules sheet across the
        // screen.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private void setBtnBg(String text, int btnBg, boolean enble) {
        // Label, background and enabled state are set together so they always match one sale
        // state.
        btnBuy.setText(text);
        btnBuy.setBackgroundResource(btnBg);
        btnBuy.setEnabled(enble);
    }

    private void initTitle() {
        hideTitleView();
        setContent_color(Color.parseColor("#ffffff"));
        // The base title view is hidden, the content color is set to white, and the left menu
        // closes the screen.
        getLeftMenu().setOnClickListener(v -> finish());
    }

    private void toCarDetails(String cardId) {
        // Finishes this screen before starting the next, so moving through recommendations does
        // not stack detail screens; the new screen loads its own data from the id extra.
        finish();
        Intent intent = new Intent(this, CarDetailsActivity.class);
        intent.putExtra("id", cardId);
        startActivity(intent);
    }

    /**
     * Color entries from the detail record, shared by the color strip and the picker; entries are
     * read as text split on ':' when a color is picked.
     */
    List<String> colorListData = new ArrayList<>();

    @OnClick({R.id.back, R.id.btn_goto_location, R.id.btn_CallCenter, R.id.btn_more_rate, R.id.btn_more_ask, R.id.btn_share, R.id.btn_follow, R.id.btn_buy, R.id.btn_yy, R.id.btn_more_store, R.id.btn_see_all_pz, R.id.call_kefu, R.id.call_kefu2,
            R.id.img1, R.id.img2, R.id.qgj, R.id.dj1, R.id.price, R.id.btn_copy, R.id.ygc1, R.id.ygc2, R.id.pay_9p9, R.id.see_fangan, R.id.one, R.id.two, R.id.three, R.id.new_layout})
    public void onViewClicked(View view) {
        // Routes each bound view's click; several ids share one case, and a few cases depend on
        // the state fields set by the last detail load.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_CallCenter:
            case R.id.img1:
            case R.id.call_kefu:
            case R.id.call_kefu2:
                // Four support views here and three price views further down open the same web
                // chat page in WebDetailsActivity.
                Intent intent0 = new Intent(this, WebDetailsActivity.class);
                intent0.putExtra("title", "客服");
                intent0.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                startActivity(intent0);
                break;
            case R.id.btn_more_rate:
                Intent intent1 = new Intent(this, RateActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.btn_more_ask:
                Intent intent3 = new Intent(this,WebDetailsActivity.class);
                intent3.putExtra("title","帮助中心");
                intent3.putExtra("url",C.HELP);
                startActivity(intent3);
                break;
            case R.id.btn_share:
                // The share page link is built from the car id; title and description come from
                // carNameStr and the thumbnail from shareimg, both set by the last detail load, so
                // before that load they are null.
                web = new UMWeb("https://m.shop.example/detailsCar" + id + ".html");
                web.setTitle(carNameStr);//标题
                UMImage image = new UMImage(CarDetailsActivity.this, shareimg);
                web.setThumb(image);  //缩略图
                web.setDescription(carNameStr);//描述
                new ShareAction(CarDetailsActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.btn_follow:
                follow();
                break;
            case R.id.btn_buy:
            case R.id.btn_yy:
            case R.id.ygc1:
            case R.id.ygc2:
                // In state "1" an order is created straight away with the current colorStr, which
                // is empty unless a color was picked. In state "2", unfilled data opens the forms,
                // a passed review opens payment for the existing order, and otherwise a notice
                // appears. States "3" and "4" do nothing.
                if ("1".equals(btnState)) {
                    buy(id);
                } else if ("2".equals(btnState)) {
                    if (isFillData == 0) { //未填写资料，去填写资料
                        Intent intent = new Intent(this, AddDataOneActivity.class);
                        intent.putExtra("id", "" + oid);
                        startActivity(intent);
                    } else {
                        if (1 == dataReviewState) { //已填写资料审核通过，去支付
                            // payState "1" pays against the existing oid, while buy passes "0"
                            // together with a newly created order id.
                            Intent intent = new Intent(this, WXPayEntryActivity.class);// 预约支付
                            intent.putExtra("id", oid);
                            intent.putExtra("payState", "1");
                            startActivity(intent);

                        } else {//已填写资料审核不通过，进弹出信息框
                            DefaultDialog dialog = new DefaultDialog(this);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                            View v = View.inflate(this, R.layout.dialog_yysuccess, null);
                            dialog.setContentView(v);

                            TextView btn_ok = (TextView) v.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(v1 -> dialog.dismiss());
                        }
                    }
                } else if ("4".equals(btnState)) {
                } else if ("3".equals(btnState)) {
                }
                break;
            case R.id.btn_more_store:
                // Closes this screen and switches the main screen to its store tab through
                // MainActivity's static instance, which must exist at this point.
                finish();
                MainActivity.getInstence.showC();
                MainActivity.getInstence.rgMain.check(R.id.rb_c);
                break;
            case R.id.btn_see_all_pz:
                Intent intent2 = new Intent(this, ParameterActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case R.id.btn_goto_location:
                gotoMap();
                break;

            // The first extra section, visible in state "1", creates an order directly without
            // checking the state again.
            case R.id.new_layout:
                buy(id);

                break;
            case R.id.see_fangan:
                // Reacts only in state "2" and makes the same data and review checks as the buy
                // buttons, but a passed review opens the reservation details with car id, order id
                // and state instead of payment.
                if ("2".equals(btnState)) {
                    if (isFillData == 0) { //未填写资料，去填写资料
                        Intent intent = new Intent(this, AddDataOneActivity.class);
                        intent.putExtra("id", "" + oid);
                        startActivity(intent);
                    } else {
                        if (1 == dataReviewState) { //已填写资料审核通过，进入预约详情页，有了oid
                            Intent intent = new Intent(this, AppointmentCarDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("oid", oid);
                            intent.putExtra("btnState", btnState);
                            startActivity(intent);
                        } else {//已填写资料审核不通过，进弹出信息框
                            DefaultDialog dialog = new DefaultDialog(this);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                            View v = View.inflate(this, R.layout.dialog_yysuccess, null);
                            dialog.setContentView(v);

                            TextView btn_ok = (TextView) v.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(v1 -> dialog.dismiss());
                        }
                    }
                }

                break;
            case R.id.pay_9p9:
                // The color picker opens only in state "1"; its confirm button is what creates the
                // order.
                if ("1".equals(btnState)) {
                    selectColor();
                }
                break;
            case R.id.btn_copy:
            case R.id.img2:
                // Copies the support account id loaded in initView and confirms with a toast.
                HelpUtils.copy(this, wxStr);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;

            case R.id.qgj:
            case R.id.price:
            case R.id.dj1:

                Intent intent6 = new Intent(this, WebDetailsActivity.class);
                intent6.putExtra("title", "客服");
                intent6.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                startActivity(intent6);

                break;

            case R.id.one:
                // Each plan tab fetches its own figures and highlights itself; tabs one, two and
                // three send flags "1", "2" and "3".
                initSFYG("1");
                setStyle(R.drawable.red_12, R.drawable.gray_12, R.drawable.gray_12, "#ffffff", "#666666", "#666666");
                break;
            case R.id.two:
                initSFYG("2");
                setStyle(R.drawable.gray_12, R.drawable.red_12, R.drawable.gray_12, "#666666", "#ffffff", "#666666");
                break;
            case R.id.three:
                initSFYG("3");
                setStyle(R.drawable.gray_12, R.drawable.gray_12, R.drawable.red_12, "#666666", "#666666", "#ffffff");
                break;

        }
    }

    //弹出单选框

    private String colorStr = "";


    /**
     * Builds the color sheet: tapping a swatch stores the text before the first ':' of its entry,
     * for example "A:B" gives "A". Confirm needs either a pick or typed text, prefers typed text,
     * then calls buy. Showing the sheet dims the window to 0.7, and dismissing restores 1.
     */
    private void selectColor() {
        View contentView1 = View.inflate(MainActivity.getInstence, R.layout.dialog_color, null);
        TextView ok = contentView1.findViewById(R.id.ok);
        TextView dis = contentView1.findViewById(R.id.dis);
        TextView tv_color = contentView1.findViewById(R.id.tv_color);
        RecyclerView color_list = contentView1.findViewById(R.id.color_list);
        EditText et_color = contentView1.findViewById(R.id.et_color);

        color_list.setLayoutManager(new GridLayoutManager(this, 6));
        colorAdapter1 = new ColorAdapter1(this, colorListData);
        color_list.setAdapter(colorAdapter1);
        colorAdapter1.setOnItemClickListener(new ColorAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // split throws nothing on entries without ':', which simply yield the whole
                    // entry; the catch covers bad positions.
                    colorStr = colorListData.get(position).split(":")[0];
                    tv_color.setText("已选择：" + colorListData.get(position).split(":")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither typed text nor a pick, a toast asks for a color; typed text
                // replaces any picked color before ordering.
                if ("".equals(et_color.getText().toString()) && "".equals(colorStr)) {
                    Toast.makeText(CarDetailsActivity.this, "请选择车颜色", Toast.LENGTH_SHORT).show();
                } else {
                    if (!"".equals(et_color.getText().toString())) {
                        colorStr = et_color.getText().toString();
                    }
                    buy(id);
                }


            }
        });
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        LinearLayout layout = contentView1.findViewById(R.id.layout);
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_out));
        // Built once with a background, focus and outside touch enabled, so outside taps and Back
        // can dismiss it.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(this);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // The dismiss listener restores full alpha and undoes the dimming applied on the next
        // line.
        mPopupWindow.setOnDismissListener(() -> darkenBackground(1f));//设置背景透明度
        darkenBackground(0.7f);
        mPopupWindow.setContentView(contentView1);
        mPopupWindow.showAtLocation(btnBuy, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    //背景调暗
    public void darkenBackground(Float bgcolor) {
        // Sets the activity window's alpha, 0.7 to dim and 1 to restore, and adds the dim-behind
        // flag; any failure is only printed.
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgcolor;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole-number part of the list price, cut at the first dot by initData and shown by
     * showPrice.
     */
    String price3 = "";

    private void showPrice() {
        // Writes price3 to the price label and the discount label, then reports through putUser.
        price.setText(price3);
        dj1.setText("直降\n" + price3);
        putUser();
    }

    private void putUser() {
        // Sends shuntUser with the token, the fixed value 9 and this car id; the reply's code is
        // read, but nothing on screen follows from any outcome.
        HttpServiceClientJava.getInstance()
                .shuntUser(UserInfoUtil.getToken(this), 9, this.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override public void onNext(@NonNull result response) {
                        int code = response.getCode();
                    }

                    @Override public void onError(@NonNull Throwable e) {

                    }

                    @Override public void onComplete() {

                    }

                });
    }

    private void setStyle(int oneState, int twoState, int threeState, String oneColor, String twoColor, String threeColor) {
        // Applies backgrounds and text colors to tabs one, two and three in that order; callers
        // pass one red background with white text and two grey ones with dark text.
        one.setBackgroundResource(oneState);
        two.setBackgroundResource(twoState);
        three.setBackgroundResource(threeState);

        oneTv1.setTextColor(Color.parseColor(oneColor));
        twoTv1.setTextColor(Color.parseColor(twoColor));
        threeTv1.setTextColor(Color.parseColor(threeColor));
    }


    /**
     * Callback for the share sheet opened in the click handler; all four methods have empty
     * bodies, so no share outcome changes the screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void showShenheDialog() {
        // Shows the review notice with a 20-second countdown in tv_num; when it ends,
        // GetNumberTimer closes it and opens the copy dialog. Dismissing it earlier cancels the
        // timer, so the second dialog never appears.
        dialog = new DefaultDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_test_price, null);
        dialog.setContentView(view);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        // 20,000 ms counted in 1,000 ms steps; tv_num shows whole seconds left, for example 15,400
        // ms shows "15s".
        myCountDownTimer = new GetNumberTimer(20000, 1000);
        myCountDownTimer.start();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialogInterface) {

                myCountDownTimer.cancel();

            }
        });
    }

    /**
     * 预约购买
     */
    private void buy(String id) {
        // Creates an order with colorStr and an empty last argument; on 200 the returned data is
        // the new order id, which is stored in oid and passed to the payment screen with payState
        // "0".
        HttpServiceClientJava.getInstance()
                .generateOrder(UserInfoUtil.getToken(this), id, colorStr, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override public void onNext(@NonNull result response) {
                        if (200 == response.getCode()) {
                            oid = response.getData();
                            Intent intent = new Intent(CarDetailsActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("id", response.getData());
                            intent.putExtra("payState", "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(CarDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override public void onError(@NonNull Throwable e) {
                        Toast.makeText(CarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onComplete() {

                    }

                });
    }

    private void buy1(String id) {
        // Same pattern as buy but through generateOrder3 without a color; success opens the data
        // forms for the new order instead of payment, and network errors are dropped without a
        // message.
        HttpServiceClientJava.getInstance()
                .generateOrder3(UserInfoUtil.getToken(this), id, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override public void onNext(@NonNull result response) {
                        if (200 == response.getCode()) {
                            oid = response.getData();
                            Intent intent = new Intent(CarDetailsActivity.this, AddDataOneActivity.class);
                            intent.putExtra("id", response.getData());
                            startActivity(intent);
                        } else {
                            Toast.makeText(CarDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override public void onError(@NonNull Throwable e) {

                    }

                    @Override public void onComplete() {

                    }

                });
    }

    /**
     * 导航
     */
    private void gotoMap() {
        // Offers only map apps whose package is installed, in a fixed order, through a bottom
        // menu, and shows a toast when none is installed. Each item's action is chosen by
        // comparing its text with the same label strings added here, so both sets must stay
        // identical.
        mapList.clear();
        //判断手机是否安装有百度地图，没有安装则在下方弹出框中不显示百度地图这个选项
        if (AppUtils.isAvilible(this, "com.baidu.BaiduMap")) {
            mapList.add("百度地图");
        }
        if (AppUtils.isAvilible(this, "com.autonavi.minimap")) {
            mapList.add("高德地图");
        }
        if (AppUtils.isAvilible(this, "com.tencent.map")) {
            mapList.add("腾讯地图");
        }
        if (mapList.size() == 0) {
            Toast.makeText(this, "本机暂无可用的地图,请去下载任意地图。", Toast.LENGTH_SHORT).show();
        } else {

            BottomMenuFragment fragmentBottom = new BottomMenuFragment();
            List<MenuItem> menuItemList = new ArrayList<>();
            for (int i = 0; i < mapList.size(); i++) {
                MenuItem menuItem = new MenuItem();
                menuItem.setText(mapList.get(i));
                menuItem.setStyle(MenuItem.MenuItemStyle.COMMON);
                menuItemList.add(menuItem);
                //菜单点击监听事件
                menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(fragmentBottom, menuItem) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {

                        if ("百度地图".equals(menuItem.getText())) {
                            // Parses an intent: URI into an intent aimed at the Baidu package; a
                            // malformed URI is only logged. The address is inserted encoded.
                            try {
                                //目的地，指导地址
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "origin=" +//我的位置
                                        "&destination=" +
                                        Uri.encode(address) +
                                        "&mode=driving&" +//驾车
                                        "region=" + "全国" + "&" +//城市
                                        "src=" + "demoapp|demoapp" +
                                        "#Intent;" +
                                        "scheme=" + "bdapp" + ";" +
                                        "package=" + "com.baidu.BaiduMap" + ";" +
                                        "end");
                                startActivity(intent); //启动百度地图进行导航
                            } catch (URISyntaxException e) {
                                Log.e("intent", e.getMessage());
                            }
                        } else if ("高德地图".equals(menuItem.getText())) {
                            // The package is set explicitly so the route URI goes only to that
                            // app; the destination is the encoded shop address.
                            Intent intent = new Intent();
                            intent.setPackage("com.autonavi.minimap");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);

                            intent.setData(Uri.parse("androidamap://route?sourceApplication=" +
                                    "sampleapp" +
                                    "&sname=" +
                                    "" +
                                    "&dname=" + Uri.encode(address) +
                                    "&dev=0&t=0"));  //起点名称不填写,默认是我的位置
                            startActivity(intent);
                        } else if ("腾讯地图".equals(menuItem.getText())) {
                            // No package is set here, so the system chooses whichever installed
                            // app handles this URI scheme.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&referer=demoapp"));
                            startActivity(intent);
                        }

                    }
                });
            }
            fragmentBottom.setMenuItems(menuItemList);
            fragmentBottom.show(getFragmentManager(), "BottomMenuFragment");
        }

    }

    /**
     * 提示
     */
    private void tip() {
        // Plain confirmation alert whose only button just closes it.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("我们已收到您的请求，稍后将有客服联系您。")
                .setPositiveButton("确定", (dialog, which) -> {
                })
                .create()
                .show();
    }

    /**
     * 收藏/取消收藏
     */
    private void follow() {
        // The same collectCar call follows or unfollows depending on server state; on 200 the
        // local flag and heart icon flip, and on failure they stay as they were while a message is
        // shown.
        HttpServiceClientJava.getInstance()
                .collectCar(UserInfoUtil.getToken(this), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override public void onNext(@NonNull result response) {
                        if (200 == response.getCode()) {
                            if (1 == isFollow) {
                                isFollow = 0;
                                Glide.with(CarDetailsActivity.this).load(R.drawable.car_info_xin).into(ivFollow);
                            } else {
                                isFollow = 1;
                                Glide.with(CarDetailsActivity.this).load(R.drawable.car_info_xin_check).into(ivFollow);
                            }
                        } else {
                            Toast.makeText(CarDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        Toast.makeText(CarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onComplete() {

                    }
                });

    }

    /**
     * Drives the review notice; both callbacks rely on tv_num and dialog, which showShenheDialog
     * sets before it starts the timer.
     */
    private class GetNumberTimer extends CountDownTimer {
        public GetNumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {

            tv_num.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Closes the notice, then opens the copy dialog as the next step.
            dialog.dismiss();
            showTest2();
        }
    }



    /**
     * Reload timer for the sale window; its ticks do nothing, and onFinish calls initData, which
     * in turn schedules the next reload if time is left.
     */
    private class GetNumberTimer2 extends CountDownTimer {
        public GetNumberTimer2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {


        }

        @Override
        public void onFinish() {
            initData();
        }
    }



    /**
     * Each message redraws the countdown and posts the next one a second later, so one message
     * keeps a once-a-second loop going until messages with what 0 are removed, as initData and
     * onDestroy do.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDown();
            sendEmptyMessageDelayed(0, 1000);
        }
    };
}
