/*
 * Lists nearby stores a page at a time. initData requests page pageIndex of pageSize stores for
 * the saved coordinates, and its answer replaces or extends listData, which the adapter shares by
 * reference. Pull-down resets to page 1 after a 300 ms delay; pull-up advances the page at once.
 * The static getInstance is set in onCreate and cleared in onDestroy only while it still points
 * here.
 */
package com.lanrilia.dandan.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.StoreAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.list;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.store.StoreDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店标签：按用户位置列出附近门店，下拉刷新、上拉加载更多，点击门店进入详情
 */
public class StoreActivity extends BaseActivity {

    /**
     * StoreAdapter 用它的 FragmentManager 弹出地图选择
     */
    public static StoreActivity getInstance;

    @BindView(R.id.listview)
    RecyclerView listview;

    StoreAdapter storeAdapter;

    /**
     * Pages are 1-based; page 1 is the one whose answer replaces the list instead of extending it.
     */
    int pageIndex = 1;

    int pageSize = 10;

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    List<list.DataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInstance = this;
        setContentLayout(R.layout.activity_store);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        setTitle("门店");
        hidebtn_left();
        setContent_color(Color.parseColor("#f6f6f6"));
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new StoreAdapter(this, listData);
        listview.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, StoreDetailsActivity.class);
            intent.putExtra("id", listData.get(position).getId());
            startActivity(intent);
        });

        PullToRefreshLayout pullToRefreshLayout = findViewById(R.id.activity_scrollview);
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    // Closes the indicator right after the request is sent, before any answer
                    // arrives.
                    pullToRefreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // Raised before the request and never lowered, so after a failed page 2 the next
                // pull-up asks for page 3.
                pageIndex++;
                initData();
                // The footer closes after one second, however long the answer takes.
                new Handler().postDelayed(pullToRefreshLayout::finishLoadMore, 1000);
            }
        });
    }

    private void initData() {
        // Token and coordinates are read anew on every call, so a position saved later is used
        // from the next request.
        HttpServiceClientJava.getInstance().list(UserInfoUtil.getToken(this), pageIndex, pageSize,
                UserInfoUtil.getLongitude(this), UserInfoUtil.getLatitude(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<list>() {
                    @Override
                    public void onNext(list result) {
                        // Any code other than 200 shows the server's msg as a toast and leaves the
                        // list as it was.
                        if (200 == result.getCode()) {
                            // Whether to replace or append is decided by pageIndex when the answer
                            // arrives, not by the page that was requested.
                            if (1 == pageIndex) {
                                listData.clear();
                            }
                            listData.addAll(result.getData());
                            storeAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(StoreActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points here, so a newer instance's reference survives this
        // one's destruction.
        if (getInstance == this) {
            getInstance = null;
        }
    }
}
