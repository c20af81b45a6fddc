/*
 * Lets the user pick a car by brand, series and model through three chained picker screens, then
 * shows that model's cost breakdown and a down-payment and monthly quote for one of three plan
 * tabs. Picks come back through onActivityResult under request codes 1000, 1001 and 1002. Each
 * level clears the levels below it. A model pick calls initData, which fills the price fields and
 * then calls initSFYG with the current tab. Every request runs on the io scheduler, is delivered
 * on the main thread and is added to one CompositeDisposable, which onDestroy disposes. A separate
 * button creates an order from the typed text and opens the pay screen.
 */
package com.lanrilia.dandan.views.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.AskAdapter;
import com.lanrilia.dandan.custom.Round5ImageView;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.fom;
import com.lanrilia.dandan.service.pojo.getCustomAdImg;
import com.lanrilia.dandan.service.pojo.getDetail;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomCarActivity extends BaseYelloActivity {
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.topimg)
    Round5ImageView topimg;
    @BindView(R.id.btn_brand)
    RelativeLayout btnBrand;
    @BindView(R.id.tv_chexi)
    TextView tvChexi;
    @BindView(R.id.btn_chexi)
    RelativeLayout btnChexi;
    @BindView(R.id.tv_chexing)
    TextView tvChexing;
    @BindView(R.id.btn_chexing)
    RelativeLayout btnChexing;
    @BindView(R.id.zdj)
    TextView zdj;
    @BindView(R.id.how)
    TextView how;
    @BindView(R.id.startendtime)
    TextView startendtime;
    @BindView(R.id.ask_listview)
    RecyclerView askListview;
    @BindView(R.id.btn_reset)
    LinearLayout btnReset;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.btn_ok1)
    TextView btn_ok1;
    private String clickUrl;
    @BindView(R.id.img)
    Round5ImageView img;
    @BindView(R.id.one_tv1)
    TextView oneTv1;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two_tv1)
    TextView twoTv1;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three_tv1)
    TextView threeTv1;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.sf)
    TextView sf;
    @BindView(R.id.yg)
    TextView yg;
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.dingchedingjin)
    TextView dingchedingjin;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.gzs)
    TextView gzs;
    @BindView(R.id.bx)
    TextView bx;
    @BindView(R.id.spf)
    TextView spf;
    @BindView(R.id.dksxf)
    TextView dksxf;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.et_custom)
    EditText et_custom;

    /**
     * Plan sent to fom as its stages argument. "1" matches tab one, the default. reset leaves it
     * alone, so initData quotes with whichever tab was chosen last.
     */
    String selectedType="1";
    AskAdapter askAdapter;

    /**
     * Set from the brand picker. It stays empty when the picker returns 全部 and after reset.
     */
    private String tempBrandName;
    //品牌，车系的Id
    private String brandId = "";
    /**
     * An empty string means "not chosen". onViewClicked tests brandId, auduId and carId with
     * "".equals to block the series picker, the model picker and btn_ok until the level above is
     * set.
     */
    private String auduName = "";
    private String auduId = "";
    private String carId = "";
    private String carName;
    /**
     * Kept as text, "0" until a model is picked, and shown in zdj.
     */
    private String carPrice;
    private String priceCut;
    /** The screen's requests, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view and throws if one is missing. reset and initView also write to bound views, so they
        // must follow bind.
        setContentLayout(R.layout.activity_custom_car);
        ButterKnife.bind(this);
        initTitle();
        initTop();
        // Also supplies the first placeholder text for the selection and cost fields, which the
        // layout would otherwise show.
        reset();
        initView();
    }

    private void initView() {
        Glide.with(this).load(R.drawable.toptoptopt).into(topimg);
        askListview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows the shared TApplication.qaListData. Every item opens the same help
        // page whatever its position.
        askAdapter = new AskAdapter(this, TApplication.qaListData);
        askListview.setAdapter(askAdapter);
        askAdapter.setOnItemClickListener((view, postion) -> {
            Intent intent = new Intent(CustomCarActivity.this, WebDetailsActivity.class);
            intent.putExtra("title", "帮助中心");
            intent.putExtra("url", C.HELP);
            startActivity(intent);
        });

    }

    /**
     * 跳转车型详情
     *
     * @param carId
     */
    private void toCarDetails(String carId) {
        // The screen finishes before starting the details screen, so Back from the details does
        // not return here.
        finish();
        Intent toCarDetails = new Intent(CustomCarActivity.this, CarDetailsActivity.class);
        toCarDetails.putExtra("id", carId);
        startActivity(toCarDetails);
    }


    /**
     * Clears the brand, series and model in that order and puts placeholders into the cost fields.
     * selectedType and the tab styling are kept, so the next model pick is quoted with the same
     * plan.
     */
    private void reset() {
        // 品牌、车系
        tempBrandName = "";
        brandId = "";
        tvBrand.setText("选择品牌");
        auduId = "";
        auduName = "";
        tvChexi.setText("选择车系");
        carId = "";
        carName = "";
        carPrice = "0";
        tvChexing.setText("选择车型");
        zdj.setText(carPrice);

        // Fields that initData fills with server values go back to empty text or a placeholder
        // prompt.
        how.setText("");
        gps.setText("预约后查看购车方案>> ");
        gzs.setText("预约后查看购车方案>> ");
        yg.setText("");
        sf.setText("");
        bx.setText("预约后查看购车方案>> ");
        spf.setText("预约后查看购车方案>> ");
        other.setText("");
        ll.setText("");

        carId = "";
    }

    /**
     * 请求图片
     */
    private void initTop() {

        // On code 200 the ad image is loaded into img and its link is kept in clickUrl. Any other
        // code, and any error, leaves img and clickUrl unchanged.
        disposables.add(HttpServiceClientJava.getInstance()
                .getCustomAdImg(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getCustomAdImg>() {

                    @Override
                    public void onNext(getCustomAdImg result) {
                        if (200 == result.getCode()) {
                            Glide.with(CustomCarActivity.this).load(result.getData().getImg()).into(img);
                            clickUrl = result.getData().getUrl();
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

    private void initTitle() {
        setTitle("意向车型");
        setContent_color(Color.parseColor("#ffffff"));

        // The left title button closes the screen without returning a result.
        getLeftMenu().setOnClickListener(v -> finish());
    }


    /**
     * One handler serves all nine bound clickable views and tells them apart by view id. The
     * request codes given to startActivityForResult must match the branches in onActivityResult.
     */
    @OnClick({R.id.btn_brand, R.id.btn_chexi, R.id.btn_chexing,R.id.btn_reset,R.id.btn_ok,R.id.one,R.id.two,R.id.three,R.id.btn_ok1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_brand:
                Intent selectBrand = new Intent(CustomCarActivity.this, SortBrandActivity.class);
                startActivityForResult(selectBrand, 1000);
                break;
            case R.id.btn_chexi:
                // Tapping the series button before a brand only shows a toast. The model button is
                // blocked the same way until a series is chosen.
                if ("".equals(brandId)) {
                    Toast.makeText(this, "请先选择品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent selectAudu = new Intent(CustomCarActivity.this, AuduActivity.class);
                // Each picker receives the id of the level above it as its "id" extra.
                selectAudu.putExtra("id", brandId);
                startActivityForResult(selectAudu, 1001);
                break;
            case R.id.btn_chexing:
                if ("".equals(auduId)) {
                    Toast.makeText(this, "请先选择车系", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent selectCar = new Intent(CustomCarActivity.this, SortCarListActivity.class);
                selectCar.putExtra("id", auduId);
                startActivityForResult(selectCar, 1002);
                break;
            case R.id.btn_reset:
                reset();
                break;
            case R.id.btn_ok:
                if("".equals(carId)){
                    Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
                    return;
                }
                toCarDetails(carId);
                break;
            case R.id.one:
                // selectedType is set before initSFYG so the quote asks for the new plan. setStyle
                // then gives the chosen tab the red_12 background and white text, and the others
                // gray_12 with #666666 text.
                selectedType="1";
                initSFYG(selectedType);
                setStyle(R.drawable.red_12, R.drawable.gray_12,  R.drawable.gray_12, "#ffffff", "#666666", "#666666");

                break;
            case R.id.two:
                selectedType="2";
                initSFYG(selectedType);
                setStyle( R.drawable.gray_12,R.drawable.red_12, R.drawable.gray_12, "#666666", "#ffffff", "#666666");

                break;
            case R.id.three:
                selectedType="3";
                initSFYG(selectedType);
                setStyle(R.drawable.gray_12, R.drawable.gray_12, R.drawable.red_12, "#666666", "#666666", "#ffffff");

                break;
            case R.id.btn_ok1:
                buy("88888");
                break;
        }
    }

    /**
     * The parameter carId shadows the field. The order is created with the et_custom text. On code
     * 200, getData() is passed as the pay screen's "id" with payState "0". Otherwise the server
     * message is toasted, as is a failure before a response.
     */
    private void buy(String carId) {

        // Arguments are the token, the car id passed in, an empty string and the current text of
        // et_custom, read at the moment of the click.
        disposables.add(HttpServiceClientJava.getInstance()
                .generateOrder(UserInfoUtil.getToken(this), carId, "", et_custom.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<result>() {

                    @Override
                    public void onNext(result payResult) {
                        if (200 == payResult.getCode()) {

                            Intent intent = new Intent(CustomCarActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("id", payResult.getData());
                            intent.putExtra("payState", "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(CustomCarActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CustomCarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends the token, the fixed value 9 and the current carId. No branch of the answer changes
     * the screen.
     */
    private void submitShunt() {

        disposables.add(HttpServiceClientJava.getInstance()
                .shuntUser(UserInfoUtil.getToken(this),9,carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<result>() {

                    @Override
                    public void onNext(result shuntResult) {
                        if (200 == shuntResult.getCode()) {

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
     * The first three arguments are background resources for tabs one, two and three. The last
     * three are colour strings for their labels, in the same order. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void setStyle(int one_bg,int two_bg,int three_bg,String one_color,String two_color,String three_color) {
        one.setBackgroundResource(one_bg);
        two.setBackgroundResource(two_bg);
        three.setBackgroundResource(three_bg);
        oneTv1.setTextColor(Color.parseColor(one_color));
        twoTv1.setTextColor(Color.parseColor(two_color));
        threeTv1.setTextColor(Color.parseColor(three_color));
    }

    /**
     * carId+"" turns a null carId into the text "null". On code 200, a firstPay of 3.5 shows as
     * "3.5万". The monthly text always ends in "元*36期", whatever stages was sent.
     */
    private void initSFYG(String stages) {

        disposables.add(HttpServiceClientJava.getInstance()
                .fom(UserInfoUtil.getToken(this),carId+"",stages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<fom>() {

                    @Override
                    public void onNext(fom result) {
                        if (200 == result.getCode()) {
                            sf.setText(result.getData().getFirstPay() + "万");
                            yg.setText(result.getData().getMonthPay() + "元*36期");
                        }else{
                            Toast.makeText(CustomCarActivity.this, result.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CustomCarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled, so a cancelled picker leaves every selection as it was. data
        // is read without a null check on that path.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                String brandName = data.getStringExtra("brandName");
                brandId = data.getStringExtra("brandId");
                // The brand label still shows the returned name, 全部 included. Only tempBrandName
                // is blanked for it.
                if ("全部".equals(brandName)) {
                    tempBrandName = "";
                } else {
                    tempBrandName = brandName;
                }
                tvBrand.setText(data.getStringExtra("brandName"));
                // A new brand clears the series and the model. The cost fields keep their values
                // until the next model pick.
                auduId = "";
                auduName = "";
                tvChexi.setText("选择车系");
                carId = "";
                carName = "";
                carPrice = "0";
                tvChexing.setText("选择车型");
                zdj.setText(carPrice);
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // A new series keeps the brand and clears only the model.
                auduId = data.getStringExtra("auduId");
                auduName = data.getStringExtra("auduName");
                tvChexi.setText(auduName);
                carId = "";
                carName = "";
                carPrice = "0";
                tvChexing.setText("选择车型");
                zdj.setText(carPrice);
            }
        } else if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                // zdj first shows the picker's price. initData then replaces it with the factory
                // price from the details answer.
                carId = data.getStringExtra("carId");
                carName = data.getStringExtra("carName");
                carPrice = data.getStringExtra("carPrice");// 厂商价
                tvChexing.setText(carName);
                zdj.setText(carPrice);

                initData(carId);
            }
        }
    }

    /**
     * Sends the stored longitude and latitude with the car id. The request is started only from a
     * model pick, so the details match the carId just set.
     */
    private void initData(String carId) {
        disposables.add(HttpServiceClientJava.getInstance()
                .getDetail(UserInfoUtil.getToken(this), carId, UserInfoUtil.getLongitude(this), UserInfoUtil.getLatitude(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getDetail>() {

                    @Override
                    public void onNext(getDetail result) {
                        if (200 == result.getCode()) {

                            // Any exception while reading the answer, for example a null
                            // getData(), is caught and printed. The fields set before it keep
                            // their new values, and the quote request at the end is skipped.
                            try {
                                how.setText(result.getData().getReservationCount() + "人已预约");
                                priceCut = result.getData().getPriceCut();
                                // Appending "" turns values that are not text into strings for
                                // setText. other and ll are passed as they are.
                                zdj.setText(result.getData().getFactoryPrice() + "");
                                gps.setText(result.getData().getGpsCharge() + "");
                                gzs.setText(result.getData().getPurchaseTax() + "");
                                bx.setText(result.getData().getInsurance() + "");
                                spf.setText(result.getData().getOnCardCharge() + "");
                                other.setText(result.getData().getOtherCost());
                                ll.setText(result.getData().getInterestRatio());

                                // The quote is requested only after the details have been applied,
                                // so it uses the carId from the same pick and the tab selected
                                // now.
                                initSFYG(selectedType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(CustomCarActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CustomCarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Answers still on their way would touch (and load images into) a screen that is gone.
        disposables.dispose();
        // The requests are disposed before super.onDestroy, while the activity is still valid.
        super.onDestroy();
    }


}
