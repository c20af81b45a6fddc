/*
 * Shows an order's price breakdown, lets the user pay it by Alipay, WeChat Pay or bank transfer,
 * and also receives WeChat Pay results. onCreate reads the payState, id and orderType extras,
 * wires the activity to the WeChat API and loads the order details from the server. The pay button
 * asks the server to create an order for the method held in payWay. An Alipay order string goes to
 * PayTask on a worker thread, and its result comes back through mHandler. WeChat parameters go to
 * the WeChat app, whose answer arrives through handleIntent as onResp. A success on either path
 * sets TApplication.isPay and closes the screen.
 */
package com.lanrilia.dandan.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.PayResult;
import com.lanrilia.dandan.service.pojo.createWxpayOrder;
import com.lanrilia.dandan.service.pojo.getOrderDetail;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements IWXAPIEventHandler so that handleIntent, called from onCreate and onNewIntent,
 * delivers WeChat Pay responses to onResp.
 */
public class WXPayEntryActivity extends BaseYelloActivity implements IWXAPIEventHandler {

    /**
     * Tag the Alipay worker thread puts in msg.what; mHandler reacts only to messages carrying
     * this value.
     */
    private static final int SDK_PAY_FLAG = 8738;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    /**
     * WeChat API object created in onCreate; it parses incoming intents and sends the pay request,
     * and every use of it comes after onCreate.
     */
    private IWXAPI api;

    @BindView(R.id.cb_zfb)
    ImageView cbZfb;
    @BindView(R.id.cb_wx)
    ImageView cbWx;
    @BindView(R.id.cb_duigong)
    ImageView cb_duigong;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_zfb)
    LinearLayout btnZfb;
    @BindView(R.id.btn_wx)
    LinearLayout btnWx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.btn_duigong)
    LinearLayout btn_duigong;
    @BindView(R.id.duigonglayout)
    LinearLayout duigonglayout;
    @BindView(R.id.zdj)
    TextView zdj;
    @BindView(R.id.yyj)
    TextView yyj;
    @BindView(R.id.sf)
    TextView sf;
    @BindView(R.id.fwf)
    TextView fwf;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.yyjdsf)
    TextView yyjdsf;
    @BindView(R.id.bcsf)
    TextView bcsf;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.copy1)
    LinearLayout copy1;
    @BindView(R.id.copy2)
    LinearLayout copy2;
    @BindView(R.id.copy3)
    LinearLayout copy3;
    @BindView(R.id.copy4)
    LinearLayout copy4;
    @BindView(R.id.copy5)
    LinearLayout copy5;
    /**
     * Chooses which of the three layouts and top images onCreate shows; it stays empty when the
     * extra is absent, which keeps the string switch from throwing on null.
     */
    String payState = "";
    /**
     * The order id and orderType are sent with every server call here: the order details request
     * and all create-order requests.
     */
    String id;
    int payWay = 1;//1：支付宝，2：微信，3：对公
    String orderType = "";
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pay);
        // Binding must run after the layout is set and before any bound view is touched, such as
        // the layouts in the switch below and the views filled by initOrderDetails.
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("payState") != null) {
            payState = getIntent().getStringExtra("payState");
        }
        id = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("orderType");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The starting intent is handed over at once so that a pay result carried by it is
        // delivered to onResp.
        api.handleIntent(getIntent(), this);
        initTitle();
        initOrderDetails();

        // Values other than "0", "1" and "2" match no case, leaving the three layouts as the XML
        // defines them.
        switch (payState) {
            case "0":
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);

                Glide.with(this).load(R.drawable.buy1111).into(topImg);
                break;
            case "1":
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.buy2222).into(topImg);
                break;
            case "2":
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.buy222).into(topImg);
                break;
        }
    }

    /**
     * Fetches the order on an IO thread and fills the summary views on the main thread. A response
     * code other than 200 shows the server's message, and a network or parsing error shows the
     * exception message; in both cases the views stay unfilled.
     */
    private void initOrderDetails() {
        HttpServiceClientJava.getInstance().getOrderDetail(UserInfoUtil.getToken(this), orderType, id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<getOrderDetail>() {
            @Override
            public void onNext(getOrderDetail data1) {
                if (200 == data1.getCode()) {
                    name.setText(data1.getData().getCarName());
                    state = data1.getData().getState();

                    btnPay.setText("确认支付 ￥" + data1.getData().getOrderAmount());
                    orderNo.setText(data1.getData().getOrderNum());
                    // Appending "" turns each amount into a String, so the CharSequence overload
                    // of setText is used; if a getter returned an int, passing it bare would pick
                    // setText(int) and look up a resource id instead.
                    zdj.setText(data1.getData().getFactoryPrice() + "");
                    yyj.setText(data1.getData().getEarnestAmount() + "");
                    sf.setText(data1.getData().getFirstPayAmount() + "");
                    fwf.setText(data1.getData().getServiceCharge() + "");
                    gps.setText(data1.getData().getGpsCharge() + "");
                    yyjdsf.setText(data1.getData().getDeduction());
                    bcsf.setText(data1.getData().getOtherAmount() + "");

                } else {
                    Toast.makeText(WXPayEntryActivity.this, data1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(WXPayEntryActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sets up the title bar provided by BaseYelloActivity; the left menu button simply closes the
     * screen.
     */
    private void initTitle() {
        setTitle("支付订单");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * Runs when WeChat returns to this activity while an instance is already open. setIntent makes
     * getIntent return the new intent, and handleIntent passes its pay result to onResp.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Required by IWXAPIEventHandler; requests sent from WeChat to this app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Hands a server-signed Alipay order string to the Alipay SDK. PayTask.pay blocks until the
     * user finishes in the Alipay UI, so it runs on a new thread. The raw result string is posted
     * back to mHandler, because it is turned into toasts and dialogs that need the main thread.
     */
    private void setAlipay(String alipay) {
        try {
            Runnable payRunnable = () -> {
                PayTask alipay1 = new PayTask(WXPayEntryActivity.this);
                String result = alipay1.pay(alipay, true);
                Log.e("--", result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage from the worker thread queues the result on the main looper, where
                // handleMessage reads msg.obj back as a String.
                mHandler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * builds the activity's fields, the main thread; it turns the Alipay result into UI feedback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay; only its
                    // resultStatus decides the outcome here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    Log.e("WXPayEntryActivity", resultInfo);
                    // resultStatus 为 9000 则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // This is the same flag the WeChat path sets in onResp before it closes
                        // the screen.
                        TApplication.isPay = true;
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        String message;
                        // Any status other than 9000 and 8000, including an empty or null one, is
                        // reported as a failure.
                        if (TextUtils.equals(resultInfo, "8000")) {
                            message = "正在处理中";
                        } else {
                            message = "支付失败";
                        }
                        // The positive button only dismisses the dialog and keeps the screen open
                        // so the user can press pay again; the negative one returns
                        // RESULT_CANCELED to the caller and closes.
                        new AlertDialog.Builder(WXPayEntryActivity.this).setTitle("支付结果").setMessage(message).setPositiveButton("重新充值", (dialog, which) -> {
                        }).setNegativeButton("取消充值", (dialog, which) -> {
                            setResult(RESULT_CANCELED);
                            finish();
                        }).create().show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * One handler serves the bank detail copy rows, the three payment method rows and the pay
     * button; the agreement link has its own overload below.
     */
    @OnClick({R.id.btn_zfb, R.id.btn_wx, R.id.btn_pay, R.id.btn_duigong, R.id.copy1, R.id.copy2, R.id.copy3, R.id.copy4, R.id.copy5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The five copy rows put fixed payee account details on the clipboard for a bank
            // transfer.
            case R.id.copy1:
                HelpUtils.copy(this, "示例汽车服务有限公司");
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy2:
                HelpUtils.copy(this, "000000000000000000");
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy3:
                HelpUtils.copy(this, "示例市示例区示例路1号");
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy4:
                HelpUtils.copy(this, "中国建设银行股份有限公司示例支行");
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy5:
                HelpUtils.copy(this, "0000 0000 0000 0000 0000");
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // Each method row sets payWay and redraws all three check images so that exactly one
            // shows as selected.
            case R.id.btn_zfb:
                payWay = 1;
                Glide.with(this).load(R.drawable.checkbox_selected).into(cbZfb);
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cbWx);
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cb_duigong);
                break;
            case R.id.btn_wx:
                payWay = 2;
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cbZfb);
                Glide.with(this).load(R.drawable.checkbox_selected).into(cbWx);
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cb_duigong);
                break;
            case R.id.btn_duigong:
                Log.e("--", "1111");
                payWay = 3;
                Glide.with(this).load(R.drawable.checkbox_selected).into(cb_duigong);
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cbWx);
                Glide.with(this).load(R.drawable.checkbox_unselected).into(cbZfb);
                break;
            case R.id.btn_pay://默认支付宝支付
                // Branches on payWay. For 1, the server returns the signed Alipay order string in
                // data, and setAlipay hands it to the SDK.
                if (1 == payWay) {
                    HttpServiceClientJava.getInstance().createAlipayOrder(UserInfoUtil.getToken(this), orderType, id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
                        @Override
                        public void onNext(result result) {
                            if (200 == result.getCode()) {
                                Log.e("WXPayEntryActivity", result.getData());
                                setAlipay(result.getData());
                            } else {
                                Toast.makeText(WXPayEntryActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(WXPayEntryActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else if (2 == payWay) {//微信支付
                    // For WeChat, the server returns the prepay fields already signed, and the
                    // request is built from them; the result comes back through handleIntent into
                    // onResp, not here.
                    HttpServiceClientJava.getInstance().createWxpayOrder(UserInfoUtil.getToken(this), orderType, id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<createWxpayOrder>() {
                        @Override
                        public void onNext(createWxpayOrder createWxpayOrder) {
                            if (200 == createWxpayOrder.getCode()) {
                                createWxpayOrder.DataBean data = createWxpayOrder.getData();
                                Log.e("--", createWxpayOrder.toString());
                                final PayReq req = new PayReq();
                                req.appId = data.getAppid();
                                req.partnerId = data.getPartnerid();
                                req.prepayId = data.getPrepayid();
                                req.nonceStr = data.getNoncestr();
                                req.timeStamp = data.getTimestamp();
                                // WeChat app payment expects this fixed package value instead of
                                // one from the server.
                                req.packageValue = "Sign=WXPay";
                                req.sign = data.getSign();
                                // The app id is registered with WeChat before sendReq, using the
                                // same id the API object was created with.
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                api.sendReq(req);
                            } else {
                                Toast.makeText(WXPayEntryActivity.this, createWxpayOrder.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(WXPayEntryActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                } else {

                    // Bank transfer also calls createAlipayOrder, but success only tells the user
                    // to transfer and closes the screen; no payment SDK is started.
                    HttpServiceClientJava.getInstance().createAlipayOrder(UserInfoUtil.getToken(this), orderType, id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
                        @Override
                        public void onNext(result result) {
                            if (200 == result.getCode()) {
                                Toast.makeText(WXPayEntryActivity.this, "请转账支付，并仔细核实账户信息！", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(WXPayEntryActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(WXPayEntryActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                break;
        }
    }

    /**
     * Receives the WeChat Pay result through handleIntent; responses of any other type are
     * ignored.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Code 0 is success: it sets the shared TApplication.isPay flag and closes, like the
            // Alipay 9000 branch.
            if (resp.errCode == 0) {
                TApplication.isPay = true;
                finish();
            } else if (resp.errCode == -1) {
                new AlertDialog.Builder(WXPayEntryActivity.this).setTitle("支付结果").setMessage("支付失败...").setPositiveButton("确定", (dialog, which) -> {
                }).create().show();

            } else if (resp.errCode == -2) {
                new AlertDialog.Builder(WXPayEntryActivity.this).setTitle("支付结果").setMessage("您取消了支付...").setPositiveButton("确定", (dialog, which) -> {
                }).create().show();
            }
        }
    }

    /**
     * Opens the purchase agreement page in WebDetailsActivity, which receives the title and url
     * extras.
     */
    @OnClick(R.id.xieyi)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebDetailsActivity.class);
        intent.putExtra("title", "购车协议");
        intent.putExtra("url", "https://api.carshop.example/manage/aggr/gcxy.html");
        startActivity(intent);
    }


}
