/*
 * Shows one store's details, identified by the "id" intent extra. It fetches the store with the
 * user's token and stored longitude and latitude, fills the views, and caches the contact number,
 * address and collect flag for the button handlers. The follow button flips the collect state
 * through the collect request. The phone button dials the cached number, and the map button lists
 * installed navigation apps and opens a driving route to the cached address in the chosen one. A
 * two-column grid of recommended cars from a list shared through TApplication opens
 * CarDetailsActivity for the tapped car.
 */
package com.lanrilia.dandan.views.store;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.RecommendAdapter;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.info;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AppUtils;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.img_follow)
    ImageView imgFollow;
    @BindView(R.id.btn_follow)
    LinearLayout btnFollow;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_to_map)
    LinearLayout btnToMap;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.recommend_listview)
    RecyclerView recommendListview;

    /**
     * contactNum and address stay null until the detail request succeeds, so the phone and map
     * buttons act on null before then.
     */
    RecommendAdapter              recommendAdapter;
    String id;
    /**
     * "1" means the store is collected; any other value, including null before loading, is treated
     * as not collected by both the icon logic and follow().
     */
    private String isCollect;
    private String contactNum;
    private String address;
    /**
     * Rebuilt on every toMap call. Its labels also serve as the keys the menu click handler
     * compares against.
     */
    List<String> mapList = new ArrayList<>();
    /**
     * Holds the detail request so it can be disposed when the activity is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_store_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initTitle();
        initView();
        initData();

    }


    private void initView() {
        recommendListview.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter and the click handler below both read TApplication.recommendCarListData, so
        // a clicked position maps to the same car that was drawn at that position.
        recommendAdapter = new RecommendAdapter(this, TApplication.recommendCarListData);
        recommendListview.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener((view, position) -> {
            toCarDetails(TApplication.recommendCarListData.get(position).getId());
        });
    }

    private void toCarDetails(String id){
        Intent intent = new Intent(this,CarDetailsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    private void initData() {
        // Sends the token, store id and the user's saved coordinates. The distance shown in tvKm
        // is taken from the response, not computed here.
        disposables.add(HttpServiceClientJava.getInstance().info(UserInfoUtil.getToken(this), id, UserInfoUtil.getLongitude(this),
                                                 UserInfoUtil.getLatitude(this)).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<info>() {
            @Override
            public void onNext(info result) {
                if (200 == result.getCode()) {
                    contactNum = result.getData().getContactNum();
                    address = result.getData().getAddress();
                    Glide.with(StoreDetailsActivity.this).load(result.getData().getImg()).into(img);
                    name.setText(result.getData().getShopName());
                    tvKm.setText("距离您" + result.getData().getDistance());
                    tvAddress.setText(result.getData().getAddress());
                    tvTime.setText("营业时间：" + result.getData().getBusinessHours());
                    isCollect = result.getData().getIsCollect();
                    // Picks the selected or normal follow icon from the server's flag, the same
                    // two drawables that follow() swaps between.
                    if ("1".equals(isCollect)) {
                        Glide.with(StoreDetailsActivity.this).load(R.drawable.store_fo_sel).into(imgFollow);
                    } else {
                        Glide.with(StoreDetailsActivity.this).load(R.drawable.store_fo_nol).into(imgFollow);
                    }
                } else {
                    Toast.makeText(StoreDetailsActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(StoreDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the detail callback from touching views after the activity has gone.
        disposables.dispose();
    }

    private void initTitle() {
        setTitle("门店详情");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }


    @OnClick({R.id.btn_follow, R.id.btn_phone, R.id.btn_to_map})
    public void onViewClicked(View view) {
        // The three buttons share this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.btn_follow:
                follow();
                break;
            case R.id.btn_phone:
                HelpUtils.call(contactNum, this);
                break;
            case R.id.btn_to_map:
                toMap();
                break;
        }
    }


    private void toMap() {
        // Cleared first so repeated taps do not add duplicate entries.
        mapList.clear();
        if (AppUtils.isAvilible(this, "com.baidu.BaiduMap"))//传入指定应用包名
            mapList.add("百度地图");
        if (AppUtils.isAvilible(this, "com.autonavi.minimap"))
            mapList.add("高德地图");//传入指定应用包名
        if (AppUtils.isAvilible(this, "com.tencent.map"))
            mapList.add("腾讯地图");//传入指定应用包名
        // With none of the three packages installed, only a toast is shown and no menu opens.
        if (mapList.size()==0){
            Toast.makeText(this, "本机暂无可用的地图,请去下载任意地图。", Toast.LENGTH_SHORT).show();
        }else {
            BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
            List<MenuItem> menuItems = new ArrayList<MenuItem>();
            // One COMMON-style item is created per detected app, in the fixed order of the checks
            // above.
            for (int i = 0;i<mapList.size(); i++){
                MenuItem menuItem = new MenuItem();
                menuItem.setText(mapList.get(i));
                menuItem.setStyle(MenuItem.MenuItemStyle.COMMON);
                menuItems.add(menuItem);

                // The handler chooses the URI scheme by comparing the item's text with the same
                // labels used when filling mapList, so a label must be changed in both places
                // together.
                menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        if("百度地图".equals(menuItem.getText())){
                            try {
                                // Intent.getIntent parses an intent: URI whose trailer sets the
                                // scheme and target package. The destination is
                                // Uri.encode(address), so spaces and Chinese characters survive in
                                // the query. A URISyntaxException is only logged, and nothing
                                // opens.
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "origin=&" +
                                        "destination="+  Uri.encode(address)+"&" +
                                        "mode=driving&" +
                                        "region="+"全国"+"&" +
                                        "src=sampleapp|sampleapp#Intent;" +
                                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                Log.e("intent", e.getMessage());
                            }
                        }else if("高德地图".equals(menuItem.getText())){
                            // The explicit package plus ACTION_VIEW and the DEFAULT category
                            // limits resolution to that one app.
                            Intent intent = new Intent();
                            intent.setPackage("com.autonavi.minimap");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            //将功能Scheme以URI的方式传入data
                            Uri uri = Uri.parse("androidamap://route?sourceApplication=otherapp&sname=&dname="+Uri.encode(address)+"&dev=0&t=0");
                            intent.setData(uri);
                            startActivity(intent);
                        }else if("腾讯地图".equals(menuItem.getText())){
                            // No package is set here; the system resolves the app from the URI's
                            // scheme alone.
                            Intent intent = new Intent();
                            Uri data;
                            data =Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&referer=sampleapp");
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
            }
            bottomMenuFragment.setMenuItems(menuItems);
            // Uses the platform fragment manager, so BottomMenuFragment must be a platform
            // Fragment subclass.
            bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");

        }


    }


    /**
     * The same collect request is sent whether or not the store is already collected, and the new
     * state is decided locally. For example, with isCollect "1", a 200 response sets it to "0" and
     * loads the normal icon. A failed request leaves both the flag and the icon unchanged.
     */
    private void follow() {
        HttpServiceClientJava.getInstance().collect(UserInfoUtil.getToken(this), id).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onNext(result result) {
                if (200 == result.getCode()) {
                    //收藏接口
                    if ("1".equals(isCollect)) {
                        //已收藏则取消收藏
                        isCollect = "0";
                        Glide.with(StoreDetailsActivity.this).load(R.drawable.store_fo_nol).into(imgFollow);
                    } else {
                        //未收藏则收藏
                        isCollect = "1";
                        Glide.with(StoreDetailsActivity.this).load(R.drawable.store_fo_sel).into(imgFollow);
                    }
                } else {
                    Toast.makeText(StoreDetailsActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(StoreDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
