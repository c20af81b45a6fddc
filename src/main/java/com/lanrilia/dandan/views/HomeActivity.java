/*
 * Drives the home screen of a car-shopping app. onCreate binds the views with ButterKnife, lets
 * initView attach an adapter to each RecyclerView over a list field, then fires fourteen
 * independent network requests. Their main-thread callbacks refill those lists and notify the
 * adapters, or set images, text banners, a dialog and two countdowns. The flash-sale countdown and
 * the user's own order countdown run on a Handler that reposts itself every second, while
 * CountDownTimers handle their end events. Touches on the scroll view slide the floating
 * customer-service icon away and a Timer brings it back 1.5 seconds after the finger lifts.
 */
package com.lanrilia.dandan.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.Ac1dapter;
import com.lanrilia.dandan.adapter.Ac2dapter;
import com.lanrilia.dandan.adapter.Ac3dapter;
import com.lanrilia.dandan.adapter.Ac4dapter;
import com.lanrilia.dandan.adapter.AutoBrandAdapter;
import com.lanrilia.dandan.adapter.AutoCarSeriAdapter;
import com.lanrilia.dandan.adapter.BrandAdapter;
import com.lanrilia.dandan.adapter.CarRemAdapter;
import com.lanrilia.dandan.adapter.HomeTopAdapter;
import com.lanrilia.dandan.adapter.PriceAdapter;
import com.lanrilia.dandan.adapter.RecommendAdapter;
import com.lanrilia.dandan.adapter.TimeBuyAdapter;
import com.lanrilia.dandan.adapter.VideoAdapter;
import com.lanrilia.dandan.adapter.ZreoAdapter;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.custom.FullyGridLayoutManager;
import com.lanrilia.dandan.custom.FullyLinearLayoutManager;
import com.lanrilia.dandan.custom.SquareImageView;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.TabEntity;
import com.lanrilia.dandan.service.pojo.VideoResult;
import com.lanrilia.dandan.service.pojo.act;
import com.lanrilia.dandan.service.pojo.buycar;
import com.lanrilia.dandan.service.pojo.buyingOrder;
import com.lanrilia.dandan.service.pojo.featured;
import com.lanrilia.dandan.service.pojo.getAdImg;
import com.lanrilia.dandan.service.pojo.getBrands;
import com.lanrilia.dandan.service.pojo.getCarSeries;
import com.lanrilia.dandan.service.pojo.getOrderMsg;
import com.lanrilia.dandan.service.pojo.getRecommendCar;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.service.pojo.haveUnread;
import com.lanrilia.dandan.service.pojo.hop;
import com.lanrilia.dandan.service.pojo.popup;
import com.lanrilia.dandan.service.pojo.recommend;
import com.lanrilia.dandan.utils.BannerImageLoader;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.lanrilia.dandan.views.car.CarStartActivity;
import com.lanrilia.dandan.views.home.ActivitysActivity;
import com.lanrilia.dandan.views.home.AppointmentBuyCarActivity;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;
import com.lanrilia.dandan.views.home.CustomCarActivity;
import com.lanrilia.dandan.views.home.DDSchoolActivity;
import com.lanrilia.dandan.views.home.FeatActivity;
import com.lanrilia.dandan.views.home.FeatTopActivity;
import com.lanrilia.dandan.views.home.TopActivity;
import com.lanrilia.dandan.views.home.VideoListActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set to the newest instance in onCreate and never cleared, so it keeps pointing at this
     * activity after it is destroyed until another one is created.
     */
    public static HomeActivity getInstance;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tl_6)
    CommonTabLayout tl6;
    @BindView(R.id.brand_listview)
    RecyclerView brandListview;
    @BindView(R.id.chexingtuijian_listview)
    RecyclerView chexingtuijianListview;
    @BindView(R.id.zreo_listview)
    RecyclerView zreoListview;
    @BindView(R.id.recommend_listview)
    RecyclerView recommendListview;
    @BindView(R.id.videolistview)
    RecyclerView videolistview;
    @BindView(R.id.top_car_listview)
    RecyclerView topCarListview;
    @BindView(R.id.price_listview)
    RecyclerView priceListview;
    @BindView(R.id.more_z)
    TextView more_z;
    /**
     * Built in initView over the application-wide TApplication.recommendCarListData list rather
     * than over a field of this class.
     */
    RecommendAdapter recommendAdapter;
    VideoAdapter videoAdapter;
    @BindView(R.id.carimg1)
    ImageView carimg1;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.btn_car1)
    LinearLayout btnCar1;
    @BindView(R.id.carimg2)
    ImageView carimg2;
    @BindView(R.id.btn_car2)
    LinearLayout btnCar2;
    @BindView(R.id.carimg3)
    ImageView carimg3;
    @BindView(R.id.btn_car3)
    LinearLayout btnCar3;
    @BindView(R.id.carimg4)
    ImageView carimg4;
    @BindView(R.id.btn_car4)
    LinearLayout btnCar4;
    @BindView(R.id.carimg5)
    ImageView carimg5;
    @BindView(R.id.btn_car5)
    LinearLayout btnCar5;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.see_all)
    Button seeAll;
    @BindView(R.id.qssb)
    ImageView qssb;
    @BindView(R.id.iv_static_img)
    ImageView ivStaticImg;
    /**
     * The floating customer-service icon; showFloatImage and hideFloatImage slide it and onCreate
     * gives it its click action.
     */
    @BindView(R.id.iv_cart)
    public ImageView ivCart;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.layout)
    LinearLayout layout;
    PriceAdapter priceAdapter;
    @BindView(R.id.ac1)
    LinearLayout ac1;
    @BindView(R.id.ac2)
    LinearLayout ac2;
    @BindView(R.id.ac3)
    LinearLayout ac3;
    private String clickUrl;

    public String ac1Icon;
    public String ac2Icon;
    public String ac3Icon;

    /**
     * Pixels the floating icon moves right when hidden, computed once after the first layout as
     * screen width minus the icon's right edge plus half its width. Example: screen 1080, right
     * edge 1040, width 120 gives 1080 - 1040 + 60 = 100, so the left edge goes from 920 to 1020
     * and half of the icon (60 px) stays on screen.
     */
    public int moveDistance;
    @BindView(R.id.btn_school)
    LinearLayout btnSchool;
    @BindView(R.id.btn_custom)
    ImageView btnCustom;
    @BindView(R.id.btn_store)
    LinearLayout btnStore;
    @BindView(R.id.btn_yuyuegouche)
    LinearLayout btnYuyuegouche;
    @BindView(R.id.msg_num)
    TextView msgNum;
    @BindView(R.id.my_carname)
    TextView myCarname;
    /**
     * Car id of the user's current buying order, set by initMineBuy and passed on by the
     * buy_layout click; before that answer arrives the click's string concatenation sends the text
     * null.
     */
    private String myCarId;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.tv_banner)
    com.superluo.textbannerlibrary.TextBannerView tvBanner;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.wait_buy_layout)
    LinearLayout waitBuyLayout;
    @BindView(R.id.now_buy_layout)
    LinearLayout nowBuyLayout;
    @BindView(R.id.tv_miaosha_second_mine)
    TextView tvMiaoshaSecondMine;
    @BindView(R.id.tv_miaosha_minter_mine)
    TextView tvMiaoshaMinterMine;
    @BindView(R.id.tv_miaosha_shi_mine)
    TextView tvMiaoshaShiMine;
    @BindView(R.id.btn_allCars)
    LinearLayout btnAllCars;
    @BindView(R.id.btn_search)
    RelativeLayout btnSearch;
    @BindView(R.id.img11111)
    ImageView img11111;


    TimeBuyAdapter timeBuyAdapter;
    @BindView(R.id.time_buy_listview)
    RecyclerView timeBuyListview;

    Ac1dapter ac1dapter;
    Ac2dapter ac2dapter;
    Ac3dapter ac3dapter;
    Ac4dapter ac4dapter;

    @BindView(R.id.tv_message_home)
    ImageView tvMessageHome;
    @BindView(R.id.tv_banner1)
    com.superluo.textbannerlibrary.TextBannerView tvBanner1;
    @BindView(R.id.btn_auto_select_car)
    LinearLayout btn_auto_select_car;

    AutoBrandAdapter autoBrandAdapter;
    AutoCarSeriAdapter autoCarSeriAdapter;

    BrandAdapter brandAdapter;
    HomeTopAdapter homeTopAdapter;
    CarRemAdapter carRemAdapter;
    ZreoAdapter zreoAdapter;
    @BindView(R.id.btn_more_video)
    TextView btnMoreVideo;
    @BindView(R.id.btn_brand_more)
    TextView btnBrandMore;


    @BindView(R.id.top_more)
    TextView topMore;
    @BindView(R.id.ac1topimg)
    ImageView ac1topimg;
    @BindView(R.id.ac1bg)
    SquareImageView ac1bg;
    @BindView(R.id.ac1listview)
    RecyclerView ac1listview;
    /**
     * Activity id of the first promotion block, stored as text by initAct and passed to
     * ActivitysActivity by the btn_ac1more click; it stays null until that request succeeds.
     */
    String act1Id;
    @BindView(R.id.btn_ac1more)
    TextView btn_ac1more;
    @BindView(R.id.top_more1)
    TextView topMore1;

    /**
     * Tab entries for tl6, built from mTitles once in initView; the size check there keeps a
     * second call from adding the titles twice.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Three tab titles; their positions 0, 1 and 2 map to the state values 1, 2 and 4 in the tab
     * listener.
     */
    private final String[] mTitles = {"轿车榜", "SUV榜", "国产榜"};

    /**
     * Filled in step with imageUris by initBanner, so both lists hold the same number of entries
     * in the same order.
     */
    List<getAdImg.DataBean.FocusImgBean> imgListData = new ArrayList<>();
    List<String> imageUris = new ArrayList<>();

    List<hop.DataBean.BrandBean> brandListData = new ArrayList<>();
    List<String> priceListData = new ArrayList<>();
    List<act.DataBean.Act1Bean.CarListBean> act1CarData = new ArrayList<>();
    List<act.DataBean.CdyhBean.CarListBeanXXX> act2CarData = new ArrayList<>();
    List<act.DataBean.CdygBean.CarListBeanX> act3CarData = new ArrayList<>();
    List<act.DataBean.GchcBean.CarListBeanXX> act4CarData = new ArrayList<>();

    /**
     * Shared by CarRemAdapter and ZreoAdapter. The zreo item clicks and the more_z link both read
     * the fifth area at index 4, so those paths need at least five areas.
     */
    List<recommend.DataBean> reCarListData = new ArrayList<>();
    List<recommend.DataBean.CarListBean> reCarListDataFive = new ArrayList<>();

    List<VideoResult.DataBean> videoListData = new ArrayList<>();

    /**
     * Backs TimeBuyAdapter; refilled by each initTimeBuy success, including the reload that
     * GetNumberTimer2 triggers.
     */
    List<buycar.DataBean.ListBean> timeCarListData = new ArrayList<>();

    /**
     * Ids of the five featured slots, set only when initFeat receives at least five areas;
     * btn_car1 to btn_car5 pass them on.
     */
    private String featId1, featId2, featId3, featId4, featId5;
    /**
     * Milliseconds left in the flash sale (defferenttime) and before the user's own order may buy
     * (mydefferenttime); countDown and countDown1 subtract 1000 from them on every tick.
     */
    private Long defferenttime, mydefferenttime;
    private List<String> msgListData = new ArrayList<>();
    /** The requests whose answers load images, show a dialog or start a countdown on this screen, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ranking category sent to getTopList as text: 1 by default and for the first tab, 2 for the
     * second, 4 for the third.
     */
    private int state = 1;
    private int pageIndex = 1;

    /**
     * Brand list for the auto-select dialog, filled once by initAutoBrand; it is appended to
     * without clearing, so each success adds its brands after any already present.
     */
    private List<getBrands.DataBean> autolistData = new ArrayList<>();

    /**
     * Static and created once in autoDialog against MainActivity's instance; later calls reuse it
     * and only swap the content view and dismiss listener.
     */
    public static PopupWindow mPopupWindow;

    /**
     * Created on the UI thread, so its messages run there. what 0 drives the flash-sale countdown
     * and what 1 the own-order countdown. Each handled message posts the same message again one
     * second later, so a loop runs until removeMessages is called for it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    HomeActivity.this.countDown();
                    sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    HomeActivity.this.countDown1();
                    sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // The two text banners are stopped in onStop and restarted here so they only animate while
        // the screen is visible.
        tvBanner1.startViewAnimator();
        tvBanner.startViewAnimator();
        super.onResume();
        // Reloads the unread-message badge every time the screen comes back, so counts read
        // elsewhere show up without recreating the activity.
        if (msgNum != null) {
            initMsg();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the restart in onResume; stopping here stops the flipping while another
        // screen covers this one.
        tvBanner1.stopViewAnimator();
        tvBanner.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops both self-reposting tick loops, which would otherwise keep calling into this
        // activity after it is destroyed, and drops the answers that would load images into it,
        // show a dialog on it or start those loops again.
        handler.removeMessages(0);
        handler.removeMessages(1);
        disposables.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before any view work so code holding the static reference reaches the newest
        // instance.
        getInstance = this;
        // The light status-bar flag exists only from API 23, so older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // initView creates the adapters that every request callback below notifies, so it must run
        // before the requests are started.
        initView();
        initAct();
        initBanner();
        initBrand();
        initRecommend();
        initVideo();
        initTimeBuy();
        initMineBuy();
        initMsg();
        initPop();
        initTopData();

        initAutoBrand();

        initTextBanner();
        initRecCar();

        initFeat();
        // Both images are app drawables loaded through Glide with the application context, so
        // these loads are not tied to this activity's lifecycle.
        Glide.with(getApplicationContext()).load(R.drawable.qssb).into(qssb);
        Glide.with(getApplicationContext()).load(R.drawable.kefutubiao).into(ivCart);
        // The icon's right edge and width are zero until the first layout pass, so moveDistance is
        // computed in this callback; removing the listener inside it keeps the value from being
        // recomputed on later layouts.
        ivCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 得到View的宽度和屏幕宽度,算出移动的距离
                moveDistance = getDisplayMetrics(HomeActivity.this)[0] - ivCart.getRight()
                        + ivCart.getWidth() / 2;
                // 移除事件
                ivCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Opens the in-app web page for online customer service, passing the page address and
        // title as the url and title extras.
        ivCart.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebDetailsActivity.class);
            intent.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
            intent.putExtra("title", "在线客服");
            startActivity(intent);
        });
    }

    /**
     * Loads the first promotion block. On code 200 it replaces act1CarData with that block's cars,
     * stores its id in act1Id, and loads its top image and background, the same background going
     * into two views. Any other code or an error is shown as a toast.
     */
    private void initAct() {
        disposables.add(HttpServiceClientJava.getInstance().act()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<act>() {
                    @Override
                    public void onNext(act act) {
                        if (200 == act.getCode()) {
                            // Clearing first keeps a later response from appending its cars after
                            // the earlier ones.
                            act1CarData.clear();
                            act1Id = "" + act.getData().getAct1().getActId();
                            for (int i = 0; i < act.getData().getAct1().getCarList().size(); i++) {
                                act1CarData.add(act.getData().getAct1().getCarList().get(i));
                            }
                            ac1dapter.notifyDataSetChanged();
                            Glide.with(HomeActivity.this).load(act.getData().getAct1().getImg()).into(ac1topimg);
                            Glide.with(HomeActivity.this).load(act.getData().getAct1().getBgImg()).into(ac1bg);
                            Glide.with(HomeActivity.this).load(act.getData().getAct1().getBgImg()).into(img11111);
                            // Logs the background image address at error level on every success.
                            Log.e("HomeActivity", act.getData().getAct1().getBgImg());
                        } else {
                            Toast.makeText(HomeActivity.this, act.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the five featured areas for the fixed image slots carimg1 to carimg5. Item i of the
     * response goes to slot i + 1, and its id to featId(i + 1), which the matching btn_car click
     * sends with state i.
     */
    private void initFeat() {
        disposables.add(HttpServiceClientJava
                .getInstance()
                .featured(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<featured>() {
                    @Override
                    public void onNext(featured featured) {
                        if (200 == featured.getCode()) {
                            // With fewer than five areas the five slots keep their images and the
                            // featId fields stay as they were, null before the first success. The
                            // btn_car clicks then pass a null id.
                            if (featured.getData().size() < 5) {
                                return;
                            }
                            Glide.with(HomeActivity.this).load(featured.getData().get(0).getImg()).into(carimg1);
                            Glide.with(HomeActivity.this).load(featured.getData().get(1).getImg()).into(carimg2);
                            Glide.with(HomeActivity.this).load(featured.getData().get(2).getImg()).into(carimg3);
                            Glide.with(HomeActivity.this).load(featured.getData().get(3).getImg()).into(carimg4);
                            Glide.with(HomeActivity.this).load(featured.getData().get(4).getImg()).into(carimg5);
                            // The ids are saved only after all five images are requested, and only
                            // in this branch, so a short list leaves every featId as it was.
                            featId1 = featured.getData().get(0).getId();
                            featId2 = featured.getData().get(1).getId();
                            featId3 = featured.getData().get(2).getId();
                            featId4 = featured.getData().get(3).getId();
                            featId5 = featured.getData().get(4).getId();
                        } else {
                            Toast.makeText(HomeActivity.this, featured.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the recommended areas into reCarListData. CarRemAdapter and ZreoAdapter both hold that
     * list, so each is notified after the single refill.
     */
    private void initRecCar() {
        HttpServiceClientJava
                .getInstance()
                .recommend(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<recommend>() {
                    @Override
                    public void onNext(recommend recommend) {
                        // A non-200 code shows the server message; the list keeps its previous
                        // contents.
                        if (200 == recommend.getCode()) {
                            reCarListData.clear();
                            for (int i = 0; i < recommend.getData().size(); i++) {
                                reCarListData.add(recommend.getData().get(i));
                            }
                            carRemAdapter.notifyDataSetChanged();
                            zreoAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HomeActivity.this, recommend.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lines for the order-message text banner, replaced by each initTextBanner success.
     */
    List<String> orderMsgListData = new ArrayList<>();

    /**
     * Loads order messages and hands them to tvBanner1 with the nottt icon at size 20 on the left.
     * Errors are ignored, so on failure the banner keeps whatever it had.
     */
    private void initTextBanner() {
        HttpServiceClientJava
                .getInstance()
                .getOrderMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getOrderMsg>() {
                    @Override
                    public void onNext(getOrderMsg getOrderMsg) {
                        if (200 == getOrderMsg.getCode()) {
                            orderMsgListData.clear();
                            for (int i = 0; i < getOrderMsg.getData().size(); i++) {
                                orderMsgListData.add(getOrderMsg.getData().get(i));
                            }
                            // The list is handed to the banner after it is completely rebuilt, so
                            // the banner never receives a half-filled list.
                            tvBanner1.setDatasWithDrawableIcon(orderMsgListData, getResources().getDrawable(R.drawable.nottt), 20, Gravity.LEFT);
                        } else {
                            Toast.makeText(HomeActivity.this, getOrderMsg.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads brands for the auto-select dialog. No adapter is notified here, because the dialog
     * builds its AutoBrandAdapter over autolistData only when it opens. A non-200 code or an error
     * leaves the list unchanged without a message, and an exception while copying is only printed.
     */
    private void initAutoBrand() {

        HttpServiceClientJava
                .getInstance()
                .getBrands1(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getBrands>() {
                    @Override
                    public void onNext(getBrands getBrands) {
                        if (200 == getBrands.getCode()) {
                            try {
                                for (int i = 0; i < getBrands.getData().size(); i++) {
                                    autolistData.add(getBrands.getData().get(i));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    /**
     * Asks whether a popup message is waiting. With data, it shows a DefaultDialog using
     * dialog_success2 with the message text; its OK button opens AppointmentCarDetailsActivity
     * with the data's cid, oid and btnState 1, then closes the dialog. With null data nothing is
     * shown.
     */
    private void initPop() {
        disposables.add(HttpServiceClientJava.getInstance()
                .popup(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<popup>() {
                    @Override
                    public void onNext(popup popup) {
                        if (200 == popup.getCode()) {
                            if (popup.getData() == null) {

                            } else {
                                DefaultDialog dialog = new DefaultDialog(HomeActivity.this);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                View view = View.inflate(HomeActivity.this, R.layout.dialog_success2, null);
                                dialog.setContentView(view);
                                TextView text = (TextView) view.findViewById(R.id.text);
                                text.setText(popup.getData().getContent());

                                TextView ok = (TextView) view.findViewById(R.id.btn_ok);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(HomeActivity.this, AppointmentCarDetailsActivity.class);
                                        // The click reads from the popup object captured when the
                                        // response arrived, so it always opens the record that
                                        // this dialog shows.
                                        intent.putExtra("id", popup.getData().getCid());
                                        intent.putExtra("oid", popup.getData().getOid());
                                        intent.putExtra("btnState", "1");
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                            }

                        } else {
                            Toast.makeText(HomeActivity.this, popup.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Updates the unread badge from the sum of the discount, system and order counts. Example: 2 +
     * 0 + 3 shows 5, while a sum of 0 hides the badge. Runs from onCreate and again from each
     * onResume.
     */
    private void initMsg() {
        HttpServiceClientJava
                .getInstance()
                .haveUnread(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<haveUnread>() {
                    @Override
                    public void onNext(haveUnread haveUnread) {
                        if (200 == haveUnread.getCode()) {
                            // The sum is computed twice, once for the test and once for the text;
                            // both use the same three getters.
                            if ((haveUnread.getData().getDiscount() + haveUnread.getData().getSystem() + haveUnread.getData().getOrder()) == 0) {
                                msgNum.setVisibility(View.GONE);
                            } else {
                                msgNum.setVisibility(View.VISIBLE);
                                msgNum.setText("" + (haveUnread.getData().getDiscount() + haveUnread.getData().getSystem() + haveUnread.getData().getOrder()));
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, haveUnread.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user's current buying order. No order hides buy_layout. An order with time left
     * before buying starts shows the waiting layout, starts the what 1 tick loop and a
     * GetNumberTimer3 for the same span; otherwise the now-buy layout shows at once.
     */
    private void initMineBuy() {
        disposables.add(HttpServiceClientJava
                .getInstance()
                .buyingOrder(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<buyingOrder>() {
                    @Override
                    public void onNext(buyingOrder buyingOrder) {
                        if (200 == buyingOrder.getCode()) {
                            if (buyingOrder.getData() == null) {
                                buyLayout.setVisibility(View.GONE);
                            } else {
                                buyLayout.setVisibility(View.VISIBLE);
                                myCarname.setText(buyingOrder.getData().getCarName());
                                myCarId = buyingOrder.getData().getCid();
                                // The remaining time goes through Long.valueOf before the
                                // comparison, and the same value is stored in mydefferenttime for
                                // countDown1.
                                if (Long.valueOf(buyingOrder.getData().getBuyingStartRemainingTime()) > 0) {
                                    mydefferenttime = Long.valueOf(buyingOrder.getData().getBuyingStartRemainingTime());
                                    waitBuyLayout.setVisibility(View.VISIBLE);
                                    nowBuyLayout.setVisibility(View.GONE);
                                    // The first tick runs at once and subtracts a second before
                                    // displaying. Example: 90,000 ms first shows 0 h 01 min 29 s.
                                    handler.sendEmptyMessage(1);
                                    if (mydefferenttime > 0) {
                                        new GetNumberTimer3(mydefferenttime,
                                                1000L).start();
                                    }
                                } else {
                                    waitBuyLayout.setVisibility(View.GONE);
                                    nowBuyLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            Toast.makeText(HomeActivity.this, buyingOrder.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取屏幕大小
     */
    private int[] getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 调度悬浮窗任务
     */
    public void st() {
        timer.schedule(new FloatTask(), 1500);
    }

    /**
     * 显示悬浮按钮(由屏幕外移进屏幕)
     */
    public void showFloatImage(int distance) {
        Log.e("Tag", "显示动画执行");
        isShowFloatImage = true;
        TranslateAnimation translateIn = new TranslateAnimation(distance, 0,
                0, 0);
        translateIn.setDuration(300);
        AlphaAnimation alphaIn = new AlphaAnimation(0.5f, 1.0f);
        alphaIn.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateIn);
        animationSet.addAnimation(alphaIn);
        ivCart.startAnimation(animationSet);
    }

    /**
     * 隐藏悬浮按钮(由屏幕内移去屏幕)
     */
    public void hideFloatImage(int distance) {
        // Mirror of showFloatImage: it moves the icon distance pixels right and fades it to 0.5.
        // setFillAfter keeps it there after the 300 ms end until showFloatImage runs.
        Log.e("Tag", "隐藏动画执行");
        isShowFloatImage = false;
        TranslateAnimation translateOut = new TranslateAnimation(0, distance,
                0, 0);
        translateOut.setDuration(300);
        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.5f);
        alphaOut.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateOut);
        animationSet.addAnimation(alphaOut);
        ivCart.startAnimation(animationSet);
    }

    /**
     * One tick of the flash-sale countdown, called each second by the what 0 loop. It subtracts a
     * second first, then splits what is left. Example: 3,724,000 ms gives 1 hour, (3,724,000 -
     * 3,600,000) / 60,000 = 2 minutes and 3,724,000 % 60,000 / 1000 = 4 seconds, shown as 1, 02,
     * 04; hours are never zero-padded.
     */
    private void countDown() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(format.substring(0, 11));
        try {
            defferenttime = defferenttime - 1000;
            // Once the time passes zero the display keeps its last value while the loop goes on
            // ticking; GetNumberTimer2 reloads the data shortly after.
            if (defferenttime < 0) {
                return;
            }
            long hours = defferenttime / (60 * 60 * 1000);
            long minutes = (defferenttime - hours * 60 * 60 * 1000) / (60 * 1000);
            long seconds = defferenttime % (60 * 1000) / 1000;
            tvMiaoshaShi.setText("" + hours);
            if (minutes >= 10) {
                tvMiaoshaMinter.setText("" + minutes);
            } else {
                tvMiaoshaMinter.setText("0" + minutes);
            }
            if (seconds >= 10) {
                tvMiaoshaSecond.setText("" + seconds);
            } else {
                tvMiaoshaSecond.setText("0" + seconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for its end event: onFinish calls initTimeBuy, which reloads the list, restarts
     * the what 0 loop and, when time remains, starts a new timer of this kind.
     */
    private class GetNumberTimer2 extends CountDownTimer {

        public GetNumberTimer2(long millisecondsInFuture, long countDownInterval) {
            super(millisecondsInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisecondsUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Started with the remaining time plus 2000 ms, so the reload comes two seconds after
            // the display reaches zero. Example: 10,000 ms left finishes after 12,000 ms.
            initTimeBuy();
        }
    }

    /**
     * Same arithmetic as countDown, applied to mydefferenttime and the three _mine text views,
     * driven by the what 1 loop.
     */
    private void countDown1() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(format.substring(0, 11));
        try {
            mydefferenttime = mydefferenttime - 1000;
            // Past zero the display freezes; GetNumberTimer3 switches the layouts at the same
            // moment instead.
            if (mydefferenttime < 0) {
                return;
            }
            long hours = mydefferenttime / (60 * 60 * 1000);
            long minutes = (mydefferenttime - hours * 60 * 60 * 1000) / (60 * 1000);
            long seconds = mydefferenttime % (60 * 1000) / 1000;
            tvMiaoshaShiMine.setText("" + hours);
            if (minutes >= 10) {
                tvMiaoshaMinterMine.setText("" + minutes);
            } else {
                tvMiaoshaMinterMine.setText("0" + minutes);
            }
            if (seconds >= 10) {
                tvMiaoshaSecondMine.setText("" + seconds);
            } else {
                tvMiaoshaSecondMine.setText("0" + seconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the own-order wait: when the full remaining span has passed, the waiting layout is
     * hidden and the now-buy layout shown. Its ticks do nothing.
     */
    private class GetNumberTimer3 extends CountDownTimer {

        public GetNumberTimer3(long millisecondsInFuture, long countDownInterval) {
            super(millisecondsInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisecondsUntilFinished) {

        }

        @Override
        public void onFinish() {
            waitBuyLayout.setVisibility(View.GONE);
            nowBuyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the flash sale. It replaces the banner messages (lababa icon, size 10, left) and the
     * car list, stores the end time in defferenttime and restarts the what 0 loop. When that time
     * is positive it starts GetNumberTimer2 to reload after the end. Errors are ignored.
     */
    private void initTimeBuy() {
        disposables.add(HttpServiceClientJava.getInstance()
                .buycar(UserInfoUtil.getToken(HomeActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<buycar>() {
                    @Override
                    public void onNext(buycar buycar) {
                        if (200 == buycar.getCode()) {
                            // Both lists are cleared before either is refilled, so a reload from
                            // GetNumberTimer2 replaces the old sale rather than extending it.
                            msgListData.clear();
                            timeCarListData.clear();
                            for (int i = 0; i < buycar.getData().getBuyMsg().size(); i++) {
                                msgListData.add(buycar.getData().getBuyMsg().get(i));
                            }
                            tvBanner.setDatasWithDrawableIcon(msgListData, getResources().getDrawable(R.drawable.lababa), 10, Gravity.LEFT);

                            for (int i = 0; i < buycar.getData().getList().size(); i++) {
                                timeCarListData.add(buycar.getData().getList().get(i));
                            }
                            timeBuyAdapter.notifyDataSetChanged();
                            defferenttime = buycar.getData().getBuyingEndRemainingTime();
                            // keep a single countdown loop when the list is reloaded
                            handler.removeMessages(0);
                            // The first tick is handled at once and subtracts a second before
                            // display. Example: 60,000 ms first shows 0, 00, 59.
                            handler.sendEmptyMessage(0);
                            // With zero or negative time no reload timer is started, so the list
                            // stays until the activity is created again.
                            if (defferenttime > 0) {
                                new GetNumberTimer2(defferenttime + 2 * 1000L,
                                        1000L).start();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, buycar.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the video strip with the token and the arguments 1 and 100, logging each video link.
     * Errors are ignored; a non-200 code is toasted and logged.
     */
    private void initVideo() {
        HttpServiceClientJava.getInstance()
                .videos(UserInfoUtil.getToken(HomeActivity.this), 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<VideoResult>() {
                    @Override
                    public void onNext(VideoResult videoResult) {
                        if (200 == videoResult.getCode()) {
                            videoListData.clear();
                            for (int i = 0; i < videoResult.getData().size(); i++) {
                                videoListData.add(videoResult.getData().get(i));
                                Log.e("HomePageActivity", videoResult.getData().get(i).getVideoLink());
                            }

                            videoAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HomeActivity.this, videoResult.getMsg(), Toast.LENGTH_SHORT).show();
                            Log.e("HomePageActivity", videoResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Refills the application-wide TApplication.recommendCarListData, so any other screen holding
     * that list sees this result. recommendAdapter is built over the same list and the click reads
     * ids from it.
     */
    private void initRecommend() {
        HttpServiceClientJava.getInstance()
                .getRecommendCar(1, 40)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getRecommendCar>() {
                    @Override
                    public void onNext(getRecommendCar getRecommendCar) {
                        if (200 == getRecommendCar.getCode()) {
                            TApplication.recommendCarListData.clear();
                            for (int i = 0; i < getRecommendCar.getData().size(); i++) {
                                TApplication.recommendCarListData.add(getRecommendCar.getData().get(i));

                            }
                            recommendAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HomeActivity.this, getRecommendCar.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One response carries both the brand grid and the price-range grid; both lists are cleared
     * first and each adapter is notified after its list is complete.
     */
    private void initBrand() {
        HttpServiceClientJava.getInstance()
                .hop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<hop>() {
                    @Override
                    public void onNext(hop hop) {
                        if (200 == hop.getCode()) {
                            brandListData.clear();
                            priceListData.clear();
                            for (int i = 0; i < hop.getData().getBrand().size(); i++) {
                                brandListData.add(hop.getData().getBrand().get(i));
                            }
                            for (int i = 0; i < hop.getData().getPrice().size(); i++) {
                                priceListData.add(hop.getData().getPrice().get(i));
                            }
                            brandAdapter.notifyDataSetChanged();
                            priceAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HomeActivity.this, hop.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the top banner. On success it rebuilds the image address list, restarts the banner
     * with autoplay every 8000 ms and an indicator at the centre, and sets a click listener. A
     * click on an image whose link is empty does nothing; any other link opens WebDetailsActivity.
     */
    private void initBanner() {
        HttpServiceClientJava
                .getInstance()
                .getAdImg(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getAdImg>() {
                    @Override
                    public void onNext(getAdImg getAdImg) {
                        if (200 == getAdImg.getCode()) {
                            imgListData.clear();
                            imageUris.clear();
                            for (int i = 0; i < getAdImg.getData().getFocusImg().size(); i++) {
                                imgListData.add(getAdImg.getData().getFocusImg().get(i));
                                imageUris.add(getAdImg.getData().getFocusImg().get(i).getImgUrl());
                            }
                            // The loader and images must be set before start(), which builds the
                            // pages from them.
                            homeBanner.setImageLoader(new BannerImageLoader(1));      //设置图片加载器
                            homeBanner.setImages(imageUris);                 //设置图片数组
                            homeBanner.isAutoPlay(true);                   //设置自动轮播
                            homeBanner.setDelayTime(8000);
                            homeBanner.setIndicatorGravity(BannerConfig.CENTER);
                            homeBanner.start();
                            homeBanner.setOnBannerListener(position -> {
                                // The listener reads from the response captured when the banner
                                // was built, so its positions match the images passed to
                                // setImages.
                                if ("".equals(getAdImg.getData().getFocusImg().get(position).getLink())) {

                                } else {
                                    Intent intent = new Intent(HomeActivity.this, WebDetailsActivity.class);
                                    intent.putExtra("title", "详情");
                                    intent.putExtra("url", getAdImg.getData().getFocusImg().get(position).getLink());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(HomeActivity.this, getAdImg.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gives each RecyclerView a layout manager and an adapter over a list field, plus click
     * listeners that start detail screens. The request callbacks clear and refill these same list
     * objects, so a list field must never be reassigned or its adapter would keep showing the old
     * one.
     */
    private void initView() {
        ac1listview.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
        ac1dapter = new Ac1dapter(HomeActivity.this, act1CarData);
        ac1listview.setAdapter(ac1dapter);
        ac1dapter.setOnItemClickListener(new Ac1dapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, CarDetailsActivity.class);
                // The position indexes act1CarData, the list this adapter was built over.
                intent.putExtra("id", act1CarData.get(position).getId());
                startActivity(intent);
            }
        });


        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this);
//        设置滚动方向
        gridLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
//设置RecyclerView 布局
        zreoListview.setLayoutManager(gridLayoutManager1);
        zreoAdapter = new ZreoAdapter(this, reCarListData);
        zreoListview.setAdapter(zreoAdapter);
        zreoAdapter.setOnItemClickListener(new ZreoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, CarDetailsActivity.class);
                // The position is used as an index into the car list of the fifth area (index 4)
                // of reCarListData, not into reCarListData itself.
                intent.putExtra("id", reCarListData.get(4).getCarList().get(position).getId());
                startActivity(intent);
            }
        });
        //车型推荐
        chexingtuijianListview.setLayoutManager(new FullyGridLayoutManager(this, 2));
        // Shares reCarListData with zreoAdapter, so the single notify pair in initRecCar updates
        // both.
        carRemAdapter = new CarRemAdapter(this, reCarListData);
        chexingtuijianListview.setAdapter(carRemAdapter);


        try {
            // Keeps the titles from being added twice if the tab set is already filled.
            if (mTabEntities.size() <= 0) {
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                }
            }
            tl6.setTabData(mTabEntities);
            tl6.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Maps the tab to the ranking category, then reloads. Example: the third tab
                    // (position 2) sets state 4 and requests getTopList with 4.
                    switch (position) {
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 2;
                            break;
                        case 2:
                            state = 4;
                            break;
                    }
                    pageIndex = 1;
                    initTopData();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Routes touches on the scroll view to onTouch, which hides and restores the floating
        // icon.
        scroll.setOnTouchListener(this);
        homeBanner.setFocusable(true);
        homeBanner.setFocusableInTouchMode(true);
        homeBanner.requestFocus();

        //限时购车
        timeBuyListview.setLayoutManager(new FullyLinearLayoutManager(this));
        // Over timeCarListData; the click passes the car id as text.
        timeBuyAdapter = new TimeBuyAdapter(this, timeCarListData);
        timeBuyListview.setAdapter(timeBuyAdapter);
        timeBuyAdapter.setOnItemClickListener(new TimeBuyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, CarDetailsActivity.class);
                intent.putExtra("id", "" + timeCarListData.get(position).getId());
                startActivity(intent);
            }
        });

        //品牌
        brandListview.setLayoutManager(new GridLayoutManager(this, 4));
        brandAdapter = new BrandAdapter(this, brandListData);
        brandListview.setAdapter(brandAdapter);
        // Opens CarStartActivity filtered by brand, with the brand name and the id as text.
        brandAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(HomeActivity.this, CarStartActivity.class);
            intent.putExtra("brandName", brandListData.get(position).getBrandName());
            intent.putExtra("brandId", "" + brandListData.get(position).getId());
            startActivity(intent);
        });

        //价格区间
        priceListview.setLayoutManager(new GridLayoutManager(this, 4));
        priceAdapter = new PriceAdapter(this, priceListData);
        priceListview.setAdapter(priceAdapter);
        // Sends the price range string from the grid unchanged as the price extra.
        priceAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(HomeActivity.this, CarStartActivity.class);
            intent.putExtra("price", priceListData.get(position));
            startActivity(intent);
        });
        //热门车型
        recommendListview.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
        recommendAdapter = new RecommendAdapter(HomeActivity.this, TApplication.recommendCarListData);
        recommendListview.setAdapter(recommendAdapter);
        // Uses the shared application list, so the id comes from the latest initRecommend result.
        recommendAdapter.setOnItemClickListener((view, position) -> toCarDetails(TApplication.recommendCarListData.get(position).getId()));


        //视频列表
        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(this);
        gridLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        videolistview.setLayoutManager(gridLayoutManager2);
        videoAdapter = new VideoAdapter(HomeActivity.this, videoListData);
        videolistview.setAdapter(videoAdapter);

        topCarListview.setLayoutManager(new LinearLayoutManager(this));
        // topListData is declared further down, but field initializers run before onCreate, so the
        // list already exists here.
        homeTopAdapter = new HomeTopAdapter(HomeActivity.this, topListData);
        topCarListview.setAdapter(homeTopAdapter);
        homeTopAdapter.setOnItemClickListener(new HomeTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, CarStartActivity.class);
                // Each top-list entry opens CarStartActivity with its brand name and series and
                // brand ids as text.
                intent.putExtra("brandName", topListData.get(position).getBrand_name());
                intent.putExtra("seriesId", "" + topListData.get(position).getSid());
                intent.putExtra("brandId", "" + topListData.get(position).getBrand_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Rows of the ranking list, replaced by each initTopData success.
     */
    List<getTopList.DataBean> topListData = new ArrayList<>();

    /**
     * Requests the ranking for the current state, sent as text, together with the fixed value 4.
     * It runs from onCreate and on every tab change; a non-200 code toasts and errors are ignored.
     */
    private void initTopData() {
        HttpServiceClientJava.getInstance()
                .getTopList(UserInfoUtil.getToken(HomeActivity.this), "" + state, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getTopList>() {
                    @Override
                    public void onNext(getTopList getTopList) {
                        if (200 == getTopList.getCode()) {
                            topListData.clear();
                            for (int i = 0; i < getTopList.getData().size(); i++) {
                                topListData.add(getTopList.getData().get(i));
                            }
                            homeTopAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HomeActivity.this, getTopList.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens CarDetailsActivity for one car id; used by the hot-model grid.
     */
    private void toCarDetails(String id) {
        Intent intent = new Intent(HomeActivity.this, CarDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * One handler for every id in the annotation. Tab changes go through MainActivity's static
     * instance, btn_car1 to btn_car5 pass their featId with state 0 to 4, and ac1 to ac3 open
     * fixed web pages with an empty title.
     */
    @OnClick({R.id.phone_number, R.id.btn_car1, R.id.btn_car2, R.id.btn_car3, R.id.btn_car4, R.id.btn_car5, R.id.top_more,
            R.id.btn_school, R.id.btn_custom, R.id.btn_store, R.id.btn_ac1more, R.id.btn_allCars, R.id.more_z, R.id.tv_message_home,
            R.id.btn_search, R.id.btn_auto_select_car, R.id.btn_brand_more, R.id.top_more1, R.id.ac1, R.id.ac2, R.id.ac3, R.id.btn_yuyuegouche, R.id.dis, R.id.buy_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_home:
                startActivity(new Intent(HomeActivity.this, MsgActivity.class));
                break;
            case R.id.buy_layout:
                Intent i = new Intent(HomeActivity.this, CarDetailsActivity.class);
                // Before initMineBuy succeeds myCarId is null, and the concatenation passes the
                // text null.
                i.putExtra("id", "" + myCarId);
                startActivity(i);
                break;
            case R.id.btn_yuyuegouche:
                HelpUtils.startActivityNoFinsh(this, AppointmentBuyCarActivity.class);
                break;
            case R.id.btn_search: //搜索
                // The flag is set before the tab switch so the search tab can see that it was
                // opened from search.
                TApplication.isSearch = true;
                // showB and the radio check must both run: the first swaps the visible page, the
                // second updates the bottom bar; the brand and all-car buttons do the same without
                // the search flag.
                MainActivity.getInstence.showB();
                MainActivity.getInstence.rgMain.check(R.id.rb_b);
                break;
            case R.id.btn_auto_select_car:
                autoDialog();
                break;
            case R.id.btn_brand_more: //更多品牌
            case R.id.btn_allCars: //全部车型
                MainActivity.getInstence.showB();
                MainActivity.getInstence.rgMain.check(R.id.rb_b);
                break;
            case R.id.btn_ac1more: //爆款推荐更多
                Intent intent = new Intent(this, ActivitysActivity.class);
                // act1Id is null until initAct has succeeded.
                intent.putExtra("id", act1Id);
                startActivity(intent);
                break;
            case R.id.top_more: //更多车型
            case R.id.top_more1: //更多车型
                startActivity(new Intent(HomeActivity.this, TopActivity.class));
                break;
            case R.id.btn_custom: //定制车型
                HelpUtils.startActivityNoFinsh(this, CustomCarActivity.class);
                break;
            case R.id.btn_school:
                HelpUtils.startActivityNoFinsh(this, DDSchoolActivity.class);
                break;
            case R.id.btn_store:
                MainActivity.getInstence.showC();
                MainActivity.getInstence.rgMain.check(R.id.rb_c);
                break;
            case R.id.ac1:
                Intent intent1 = new Intent(HomeActivity.this, WebDetailsActivity.class);
                intent1.putExtra("title", "");
                intent1.putExtra("url", "https://m.carshop.example/activityCar?id=8");
                startActivity(intent1);
                break;
            case R.id.ac2:
                Intent intent2 = new Intent(HomeActivity.this, WebDetailsActivity.class);
                intent2.putExtra("title", "");
                intent2.putExtra("url", "https://m.carshop.example/activityCar?id=9");
                startActivity(intent2);
                break;
            case R.id.ac3:
                Intent intent3 = new Intent(HomeActivity.this, WebDetailsActivity.class);
                intent3.putExtra("title", "");
                intent3.putExtra("url", "https://m.carshop.example/activityCar?id=10");
                startActivity(intent3);
                break;
            case R.id.btn_car1:
                Intent intentCar1 = new Intent(this, FeatActivity.class);
                intentCar1.putExtra("id", featId1);
                intentCar1.putExtra("state", "0");
                startActivity(intentCar1);
                break;
            case R.id.btn_car2:
                Intent intent21 = new Intent(this, FeatActivity.class);
                intent21.putExtra("id", featId2);
                intent21.putExtra("state", "1");
                startActivity(intent21);
                break;
            case R.id.btn_car3:
                Intent intent3r = new Intent(this, FeatActivity.class);
                intent3r.putExtra("id", featId3);
                intent3r.putExtra("state", "2");
                startActivity(intent3r);
                break;
            case R.id.btn_car4:
                Intent intent4r = new Intent(this, FeatActivity.class);
                intent4r.putExtra("id", featId4);
                intent4r.putExtra("state", "3");
                startActivity(intent4r);
                break;
            case R.id.btn_car5:
                Intent intent5 = new Intent(this, FeatActivity.class);
                intent5.putExtra("id", featId5);
                intent5.putExtra("state", "4");
                startActivity(intent5);
                break;
            case R.id.more_z:
                // The link opens the fifth recommended area; before it has come it does nothing.
                if (reCarListData.size() > 4) {
                    Intent intent12 = new Intent(this, FeatTopActivity.class);
                    intent12.putExtra("state", "4");
                    intent12.putExtra("id", "" + reCarListData.get(4).getId());
                    startActivity(intent12);
                }
                break;
            case R.id.phone_number:
                HelpUtils.call("4000000000", this);
                break;

            case R.id.dis:
                // Hides the own-order bar only; it is shown again only by an initMineBuy answer,
                // which this activity requests in onCreate.
                buyLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds the auto-select popup on MainActivity's window. Tapping a brand highlights it and
     * loads its series into chexilistData through getCarxi. Tapping a series highlights it and
     * stores its id in the field id. OK with an empty id does nothing; otherwise it closes the
     * popup and opens CarStartActivity with that seriesId.
     */
    private void autoDialog() {
        // Inflated with MainActivity's instance as context, the same host the popup is created
        // against.
        View view = View.inflate(MainActivity.getInstence, R.layout.dialog_auto, null);
        TextView ok = view.findViewById(R.id.ok);
        TextView dis = view.findViewById(R.id.dis);
        RecyclerView listview = view.findViewById(R.id.dialog_brand_listview);
        RecyclerView listview1 = view.findViewById(R.id.dialog_chexi_listview);
        ok.setOnClickListener(v -> {
            // The field id is not reset when the dialog reopens, so a series picked in an earlier
            // opening still passes this check.
            if ("".equals(id)) {

            } else {
                mPopupWindow.dismiss();
                Intent intent = new Intent(HomeActivity.this, CarStartActivity.class);
                intent.putExtra("seriesId", id);
                startActivity(intent);
            }
        });

        listview1.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on each opening over the same chexilistData, so the series of the
        // last chosen brand are listed at once.
        autoCarSeriAdapter = new AutoCarSeriAdapter(this, chexilistData);
        listview1.setAdapter(autoCarSeriAdapter);
        autoCarSeriAdapter.setOnItemClickListener(new AutoCarSeriAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                autoCarSeriAdapter.setPos(position);
                id = "" + chexilistData.get(position).getId();
            }
        });


        listview.setLayoutManager(new LinearLayoutManager(this));
        autoBrandAdapter = new AutoBrandAdapter(this, autolistData);
        listview.setAdapter(autoBrandAdapter);
        autoBrandAdapter.setOnItemClickListener(new AutoBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                autoBrandAdapter.setPos(position);
                // The brand id goes to getCarxi, whose answer refills chexilistData and notifies
                // autoCarSeriAdapter.
                getCarxi(autolistData.get(position).getId());
            }
        });
        dis.setOnClickListener(view13 -> {
            // Dismissing triggers the listener set below, which restores the window alpha to 1.
            mPopupWindow.dismiss();
        });

        view.startAnimation(AnimationUtils.loadAnimation(MainActivity.getInstence, R.anim.push_bottom_in));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        layout.startAnimation(AnimationUtils.loadAnimation(MainActivity.getInstence, R.anim.push_bottom_out));

        // Created once; every later opening reuses it and only swaps the content, dismiss listener
        // and shown state.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(MainActivity.getInstence);
            //设置宽和高
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set so the outside-touch setting can dismiss the popup.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //获得焦点，不然pop中视图无法接收到触屏等消息
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // The listener is set before the dimming so every way of closing the popup, button or
        // outside touch, undoes it.
        mPopupWindow.setOnDismissListener(() -> darkenBackground(1f));
        darkenBackground(0.7f);
        //设置PopupWindow的视图内容
        mPopupWindow.setContentView(view);
        //在屏幕底部显示
        mPopupWindow.showAtLocation(btn_auto_select_car,
                Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    /**
     * Series id chosen in the auto-select dialog as text; empty means nothing chosen, which makes
     * OK do nothing.
     */
    String id = "";
    /**
     * Series of the brand last tapped in the dialog, refilled by getCarxi and shown by
     * autoCarSeriAdapter.
     */
    List<getCarSeries.DataBean.CarSeriesListBean> chexilistData = new ArrayList<>();

    /**
     * 选择车系
     *
     * @param id
     */
    private void getCarxi(String id) {
        HttpServiceClientJava.getInstance()
                .getCarSeries(UserInfoUtil.getToken(HomeActivity.this), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getCarSeries>() {
                    @Override
                    public void onNext(getCarSeries getCarSeries) {
                        if (200 == getCarSeries.getCode()) {
                            try {
                                chexilistData.clear();
                                for (int i = 0; i < getCarSeries.getData().getCarSeriesList().size(); i++) {
                                    chexilistData.add(getCarSeries.getData().getCarSeriesList().get(i));
                                }
                                autoCarSeriAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * 设置背景的透明度
     *
     * @param f
     */
    public void darkenBackground(Float f) {
        try {
            WindowManager.LayoutParams lp = MainActivity.getInstence.getWindow().getAttributes();
            lp.alpha = f;
            MainActivity.getInstence.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            MainActivity.getInstence.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Separate no-argument handler for the more-videos link, opening VideoListActivity.
     */
    @OnClick(R.id.btn_more_video)
    public void onViewClicked() {
        HelpUtils.startActivityNoFinsh(HomeActivity.this, VideoListActivity.class);
    }


    /**
     * Y of the previous touch event, compared with the next move to spot scrolling.
     */
    public float startY;
    /**
     * Replaced by a new Timer on each lift that schedules a show, and cancelled by a quick next
     * press.
     */
    public Timer timer;
    /**
     * Time of the last lift that scheduled a show; 0 until the first one, so the first press never
     * reaches timer.cancel().
     */
    public long upTime;
    /**
     * True while the icon sits in place; starts true because it is laid out visible.
     */
    public boolean isShowFloatImage = true;

    /**
     * Runs on the Timer's thread, so the animation is posted to the UI thread with runOnUiThread,
     * where views may be changed.
     */
    public class FloatTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * Hides the floating icon while the user scrolls and shows it again 1.5 seconds after the
     * finger lifts. A new press within 1500 ms of that lift cancels the pending show. Example:
     * lift at t, press at t + 800, so the show planned for t + 1500 never runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // timer and upTime are set together on lift, so a recent upTime means timer holds
                // the Timer to cancel.
                if ((System.currentTimeMillis() - upTime) < 1500) {
                    timer.cancel();
                }
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // startY is moved on to every event, so the 10 px limit applies to one step, not
                // to the whole drag. Example: steady steps of 6 px never hide the icon.
                if (Math.abs(startY - event.getY()) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance);
                }
                startY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // These three values compare the scroll position with the content height to find
                // the bottom of the page.
                int contentHeight = scroll.getChildAt(0).getMeasuredHeight();
                int scrollViewHeight = scroll.getHeight();
                int scrollViewY = scroll.getScrollY();

                // Whether or not the view is at the bottom, a hidden icon gets the lift time
                // recorded, a fresh Timer and a show scheduled.
                if ((scrollViewY + scrollViewHeight) == contentHeight) { //scrollView底部
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        timer = new Timer();
                        st();
                    }
                } else { //scrollView非底部
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        timer = new Timer();
                        st();
                    }
                }
                break;
        }
        // Returning false leaves the event to the NestedScrollView, so it still scrolls normally.
        return false;
    }

}
