/*
 * Shows a car's pre-purchase plan and starts payment for it. onCreate reads a plan id, an order id
 * and a button state from the launching intent. It then loads the plan from the server into the
 * price views, fills a Q&A list from application-wide data and calls isauth. The bottom button and
 * the pay2 row either create a new order through buy, whose returned order id goes to the pay
 * screen, or resume payment of the order passed in as oid. Only the plan request is held in
 * disposables and cancelled in onDestroy.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.plan;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AppointmentCarDetailsActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zdj)
    TextView zdj;
    @BindView(R.id.sf_ll)
    TextView sfLl;
    @BindView(R.id.sf)
    TextView sf;
    @BindView(R.id.yg_qs)
    TextView ygQs;
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.fwf)
    TextView fwf;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.gzs)
    TextView gzs;
    @BindView(R.id.bx)
    TextView bx;
    @BindView(R.id.spf)
    TextView spf;
    @BindView(R.id.ask_listview)
    RecyclerView askListview;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.pay2)
    LinearLayout pay2;
    @BindView(R.id.how)
    TextView how;
    @BindView(R.id.myscroll)
    NestedScrollView myscroll;
    @BindView(R.id.yhje)
    TextView yhje;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.yuyuejindikoushoufu)
    TextView yuyuejindikoushoufu;
    @BindView(R.id.ysfje)
    TextView ysfje;
    @BindView(R.id.call)
    TextView call;

    /**
     * Plan id from the intent; sent with the plan and isauth requests, and to generateOrder when
     * btnState is "1".
     */
    String id;
    /**
     * Order id: starts as the intent extra and is replaced by the id generateOrder returns; it is
     * what a resumed payment is opened with.
     */
    String oid;
    /**
     * Intent extra that sets the button's visibility and picks the branch in onViewClicked; only
     * "1" creates a new order.
     */
    String btnState;
    AskAdapter askAdapter;
    /** The plan request, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_appointment_car_details);
        ButterKnife.bind(this);
        oid = getIntent().getStringExtra("oid");
        id = getIntent().getStringExtra("id");
        btnState = getIntent().getStringExtra("btnState");
        // A missing extra leaves btnState null, and a switch on a null String throws
        // NullPointerException. The catch lets the screen open anyway, with the button at its
        // layout visibility. Values other than "1" to "4" also leave the visibility unchanged.
        try {
            switch (btnState) {
                case "1":
                    btnOk.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    btnOk.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    btnOk.setVisibility(View.GONE);
                    break;
                case "4":
                    btnOk.setVisibility(View.GONE);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plan answer is delivered on the main thread, so it cannot arrive before onCreate
        // returns and initView has run.
        initTitle();
        initData();
        initView();
        auth();
    }

    /**
     * Asks the server about this plan id for the current token. A non-200 code shows the server
     * message, network errors are ignored, and this subscription is not added to disposables.
     */
    private void auth() {
        HttpServiceClientJava.getInstance().isauth(UserInfoUtil.getToken(this), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onNext(result t) {
                if (200 == t.getCode()) {
                    "1".equals(t.getData());
                } else {
                    Toast.makeText(AppointmentCarDetailsActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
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

    private void initView() {
        askListview.setLayoutManager(new LinearLayoutManager(this));
        // The list shows the Q&A entries held in TApplication.qaListData.
        askAdapter = new AskAdapter(this, TApplication.qaListData);
        askListview.setAdapter(askAdapter);
        // Every row opens the same help-center page; the clicked position is not used.
        askAdapter.setOnItemClickListener((view, position) -> {
            Intent i = new Intent(AppointmentCarDetailsActivity.this, WebDetailsActivity.class);
            i.putExtra("title", "帮助中心");
            i.putExtra("url", C.HELP);
            startActivity(i);
        });
    }

    private void initData() {
        // Loads the plan for id and writes each value into its view with its unit appended.
        disposables.add(HttpServiceClientJava.getInstance().plan(UserInfoUtil.getToken(this), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<plan>() {
            @Override
            public void onNext(plan t) {
                if (200 == t.getCode()) {
                    // An exception here, such as from a null data object, is printed and stops
                    // filling at that field, so later views keep their layout text.
                    try {
                        ysfje.setText(t.getData().getPreFirstPay() + "元");
                        btnOk.setText(t.getData().getPayText());
                        // The reservation deposit is shown as a deduction, e.g. 500 becomes
                        // "-500元".
                        yuyuejindikoushoufu.setText("-" + t.getData().getReservationAmount() + "元");
                        Glide.with(AppointmentCarDetailsActivity.this).load(t.getData().getIndexImg()).into(img);
                        yhje.setText("直降" + t.getData().getPanicDiscount() + "元");
                        name.setText(t.getData().getCarName());
                        zdj.setText(t.getData().getFactoryPrice());
                        how.setText("已有" + t.getData().getReservationCount() + "人预约本款车车型");
                        // The down-payment percentage is shown in brackets, e.g. 30 becomes
                        // "(30%)". The amount is shown in units of 万, e.g. 3.6 gives "3.6万".
                        sfLl.setText("(" + t.getData().getPercent() + "%)");
                        sf.setText(t.getData().getFirstPay() + "万");
                        // Monthly payment times installment count, e.g. 3000 and 36 give
                        // "3000*36期".
                        ygQs.setText(t.getData().getMonthPay() + "*" + t.getData().getInstallment() + "期");
                        ll.setText(t.getData().getInterestRatio() + "厘");
                        fwf.setText(t.getData().getServiceCharge() + "元");
                        gps.setText(t.getData().getGpsCharge() + "元");
                        gzs.setText(t.getData().getPurchaseTax() + "元");
                        bx.setText(t.getData().getInsurance() + "元");
                        spf.setText(t.getData().getOnCardCharge() + "元");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(AppointmentCarDetailsActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AppointmentCarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void initTitle() {
        setTitle("预购车方案");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }

    /**
     * Creates an order for the plan and goes straight to payment; the two trailing arguments are
     * sent as empty strings.
     */
    private void buy(String id) {
        HttpServiceClientJava.getInstance().generateOrder(UserInfoUtil.getToken(this), id, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onNext(result t) {
                if (200 == t.getCode()) {
                    // Keeps the new order id, although finish() follows at once; the pay screen
                    // gets the id through the intent.
                    oid = t.getData();
                    Intent payIntent = new Intent(AppointmentCarDetailsActivity.this, WXPayEntryActivity.class);
                    payIntent.putExtra("payState", "0");//去付款也就是0，如果1则是继续支付尾款
                    payIntent.putExtra("id", t.getData());
                    startActivity(payIntent);
                    // finish() closes this screen, so going back from payment skips the plan page.
                    finish();
                } else {
                    Toast.makeText(AppointmentCarDetailsActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AppointmentCarDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The button and the pay2 row share this handler.
     */
    @OnClick({R.id.btn_ok, R.id.pay2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
            case R.id.pay2:
                // State "1" means no order exists yet, so one is generated. Any other state,
                // including null, resumes the order passed in as oid with payState "1".
                if ("1".equals(btnState)) {
                    buy(id);
                } else {
                    Intent payIntent = new Intent(this, WXPayEntryActivity.class);
                    payIntent.putExtra("id", oid);
                    payIntent.putExtra("payState", "1");//去付款也就是0，如果1则是继续支付尾款

                    startActivity(payIntent);
                    finish();
                }
                break;
        }
    }

    /**
     * Opens the customer-service chat page in the in-app web view.
     */
    @OnClick(R.id.call)
    public void onViewClicked() {
        Intent i = new Intent(this, WebDetailsActivity.class);
        i.putExtra("title", "客服");
        i.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // The plan's answer would load its image into a screen that is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
