/*
 * A booking form that sends one typed car type, with the user's token, to the server. A success
 * closes the screen and shows a confirmation. Any other code shows the server's message. A grid of
 * recommended cars, read from the shared list TApplication.recommendCarListData, is built 300 ms
 * after onCreate through a delayed handler message. Tapping a card opens CarDetailsActivity with
 * that car's id.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.RecommendAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AppointmentBuyCarActivity extends BaseActivity {

    @BindView(R.id.et_cartype)
    EditText etCartype;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.recommend_listview)
    RecyclerView recommendListview;

    /**
     * Stays null until message 1 is handled, so the grid has no adapter for the first 300 ms.
     */
    RecommendAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_appointment_buy_car);
        ButterKnife.bind(this);
        initTitle();

        // Message 1 is the only one handled, and it builds the grid after the delay.
        handler.sendEmptyMessageDelayed(1,300);
    }

    private void initView() {
        recommendListview.setLayoutManager(new GridLayoutManager(AppointmentBuyCarActivity.this,2));
        // The adapter reads the shared application list, so it shows whatever that list holds when
        // rows are bound.
        recommendAdapter = new RecommendAdapter(this,TApplication.recommendCarListData);
        recommendListview.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener((view, position) ->
                toCarDetails(TApplication.recommendCarListData.get(position).getId()));
    }

    private void toCarDetails(String id) {
        Intent intent = new Intent(this, CarDetailsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    private void initTitle() {
        setTitle("预约购车");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Only a completely empty field is rejected. Text made only of spaces is still sent.
        if(("").equals(etCartype.getText().toString())){
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        }else {
            sub();
        }
    }

    private void sub() {
        HttpServiceClientJava.getInstance().add(UserInfoUtil.getToken(this),etCartype.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result infoBeans) {
                        if (200 == infoBeans.getCode()) {
                            // The toast uses the activity as its context right after finish.
                            finish();
                            Toast.makeText(AppointmentBuyCarActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(AppointmentBuyCarActivity.this, infoBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request shows nothing, and the form stays open as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created with no Looper argument while the activity is built, so it runs messages on the main
     * thread, where initView may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
            }
        }
    };
}
