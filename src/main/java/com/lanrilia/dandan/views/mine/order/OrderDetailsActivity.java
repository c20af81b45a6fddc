/*
 * Shows one order's details. onCreate takes the order id from the "id" extra, sets the title bar
 * and requests getOrderDetail, and the answer fills the bound text views on the main thread. A
 * non-200 code or a failed request only shows a toast and leaves the views as laid out.
 */
package com.lanrilia.dandan.views.mine.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getOrderDetail;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsActivity extends BaseYelloActivity {
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.dj_price)
    TextView djPrice;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.sf_price)
    TextView sfPrice;
    @BindView(R.id.bc_price)
    TextView bcPrice;
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_details);
        // Read before binding; initData needs it when it builds the request.
        id=getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initData() {
        HttpServiceClientJava
                .getInstance()
                .getOrderDetail(UserInfoUtil.getToken(this),"",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getOrderDetail>() {
                    @Override
                    public void onNext(getOrderDetail information) {
                        if (200 == information.getCode()) {
                            getOrderDetail.DataBean dataBean = information.getData();
                            // Concatenating with "" gives the text form of whatever the getter
                            // returns.
                            pay_time.setText(""+dataBean.getFirstPayTime());
                            djPrice.setText(dataBean.getEarnestAmount());
                            sfPrice.setText(""+dataBean.getOrderTotalAmount());
                            // The extra-amount row is hidden only for an exact empty string; a
                            // null amount is not equal to "", so the row stays visible with that
                            // value.
                            if("".equals(dataBean.getOtherAmount())){
                                layout1.setVisibility(View.GONE);
                            }else {
                                layout1.setVisibility(View.VISIBLE);
                                bcPrice.setText(dataBean.getOtherAmount());
                            }
                            // The order number and time get text labels in front; the status text
                            // is shown as the server sends it.
                            orderNo.setText("订单编号： "+information.getData().getOrderNum());
                            time.setText("下单时间： "+information.getData().getAddTime());
                            state.setText(information.getData().getStateDesc());
                        } else {
                            Toast.makeText(OrderDetailsActivity.this, information.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(OrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void initTitle() {
        setTitle("订单详情");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

}
