/*
 * Shows a themed car zone whose banner image and background color come from the server response,
 * not from local drawables. onCreate draws under a transparent status bar, binds the views, reads
 * the "state" and "id" extras, builds the list, then requests the cars for id. A successful reply
 * loads the banner, tints the background and replaces listData. Tapping a car opens
 * CarDetailsActivity with its id. The request is held in disposables until onDestroy.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.FeatTopAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.carlist;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FeatTopActivity extends AppCompatActivity {


    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * Shared with FeatTopAdapter by reference; each reply refills it in place.
     */
    List<carlist.DataBean.ListBean> listData = new ArrayList<>();
    FeatTopAdapter featTopAdapter;
    /**
     * id is sent with the request; state is only passed on to the adapter here.
     */
    String id,state;
    /** The screen's requests, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The status bar color can only be set from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_feat_top);
        ButterKnife.bind(this);
        state = getIntent().getStringExtra("state");
        id = getIntent().getStringExtra("id");
        // The adapter must exist before the reply can notify it.
        initView();
        initData();
    }

    private void initData() {
        disposables.add(HttpServiceClientJava.getInstance().carlist(
                UserInfoUtil.getToken(this),
                id
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<carlist>() {
                    @Override
                    public void onNext(carlist carlist){
                        if (200 == carlist.getCode()) {
                            // The banner value from the reply is handed to Glide and loaded into
                            // the top image.
                            Glide.with(FeatTopActivity.this).load(carlist.getData().getBanner()).into(topBg);
                            // Color.parseColor reads strings such as "#ff8800" or "#80ff8800".
                            bg.setBackgroundColor(Color.parseColor(carlist.getData().getColor2()));
                            // Clearing before adding makes each reply replace the whole list.
                            listData.clear();
                            for (int i = 0; i < carlist.getData().getList().size(); i++) {
                                listData.add(carlist.getData().getList().get(i));
                            }
                            featTopAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(FeatTopActivity.this, carlist.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e){
                        Toast.makeText(FeatTopActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(){
                    }
                }));
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        featTopAdapter = new FeatTopAdapter(this, listData,state);
        listview.setAdapter(featTopAdapter);
        featTopAdapter.setOnItemClickListener(new FeatTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =new Intent(FeatTopActivity.this, CarDetailsActivity.class);
                // Passes the tapped car's id to the detail screen.
                intent.putExtra("id",listData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Answers still on their way would touch (and load images into) a screen that is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
