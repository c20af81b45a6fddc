/*
 * Shows one of five themed car zones, chosen by the "state" extra, and lists the cars the server
 * returns for the "id" extra. onCreate draws the layout under a transparent status bar, binds the
 * views, applies the zone's title and four images through setStyle, then builds the list before
 * requesting it, so the adapter exists when the reply comes. Each successful reply replaces
 * listData, and a tap opens CarDetailsActivity for that car. The request is held in disposables so
 * onDestroy can cancel it.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.FeatAdapter;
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

public class FeatActivity extends AppCompatActivity {

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.title)
    TextView title;

    /**
     * Shared with FeatAdapter by reference; each reply clears and refills it in place.
     */
    List<carlist.DataBean.ListBean> listData = new ArrayList<>();
    FeatAdapter featAdapter;
    /**
     * id is sent with the car-list request; state picks the zone style and is also handed to the
     * adapter.
     */
    String id, state;
    /** The screen's requests, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout extend under the status bar while keeping stable insets.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            // This flag is needed for the status bar color set on the next line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_feat);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        // States "0" to "4" each pick a title, a background and three images; any other value
        // leaves the layout's own title and images.
        switch (state) {
            case "0":
                setStyle("省油专区", R.drawable.sybg, R.drawable.sy1, R.drawable.sy2, R.drawable.sy3);
                break;
            case "1":
                setStyle("商务车专区", R.drawable.swbg, R.drawable.sw1, R.drawable.sw2, R.drawable.sw3);
                break;
            case "2":
                setStyle("底盘高专区", R.drawable.dpgbg, R.drawable.dpg1, R.drawable.dpg2, R.drawable.dpg3);
                break;
            case "3":
                setStyle("越野专区", R.drawable.yybg, R.drawable.yy1, R.drawable.yy2, R.drawable.yy3);
                break;
            case "4":
                setStyle("城市跑专区", R.drawable.csbg, R.drawable.cs1, R.drawable.cs2, R.drawable.cs3);
                break;
        }
        // Creates the adapter before initData sends the request.
        initView();
        initData();
    }

    /**
     * Sets the zone title and loads the four drawable resources through Glide into the background
     * and the three image views.
     */
    private void setStyle(String titleNmae,int bgImg,int cs1,int cs2,int cs3){
        title.setText(titleNmae);
        Glide.with(this).load(bgImg).into(bg);
        Glide.with(this).load(cs1).into(img1);
        Glide.with(this).load(cs2).into(img2);
        Glide.with(this).load(cs3).into(img3);
    }
    private void initData() {
        // subscribeWith returns the observer itself, which is what lets it be added to
        // disposables.
        disposables.add(HttpServiceClientJava.getInstance().carlist(
                UserInfoUtil.getToken(this),
                id
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<carlist>() {
                    @Override
                    public void onNext(carlist carlist) {
                        if (200 == carlist.getCode()) {
                            // Clearing before adding makes each reply replace the whole list.
                            listData.clear();
                            for (int i = 0; i < carlist.getData().getList().size(); i++) {
                                listData.add(carlist.getData().getList().get(i));
                            }
                            featAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(FeatActivity.this, carlist.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FeatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        featAdapter = new FeatAdapter(this, listData, state);
        listview.setAdapter(featAdapter);
        featAdapter.setOnItemClickListener(new FeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FeatActivity.this, CarDetailsActivity.class);
                // Hands the tapped car's id to the detail screen.
                intent.putExtra("id", listData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The click is wired up by FeatActivity_ViewBinding.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // An answer still on its way would touch a screen that is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
