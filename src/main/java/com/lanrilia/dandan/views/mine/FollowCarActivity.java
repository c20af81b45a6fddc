/*
 * Shows the user's followed cars as a paged list with pull-to-refresh and load-more, and opens a
 * car's details on tap. onCreate binds the views, then initView creates the adapter and the
 * refresh listener, then initData fetches the first page. That order matters because the response
 * callback uses followCarAdapter. The callbacks share pageIndex and listData: refresh resets
 * pageIndex to 1, load-more raises it, and each successful reply either replaces listData (page 1)
 * or appends to it. The adapter holds listData by reference.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.FollowCarAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getMyAttentionCars;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowCarActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.count)
    TextView count;

    /**
     * pageIndex is 1-based and names the next page to request, and each request asks for pageSize
     * items.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * The same list instance is handed to the adapter and only mutated in place, so
     * notifyDataSetChanged reflects every change.
     */
    List<getMyAttentionCars.DataBean> listData = new ArrayList<>();
    FollowCarAdapter followCarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_follow_car);
        ButterKnife.bind(this);
        initTitle();
        // initView must run before initData, because the reply handler calls followCarAdapter.
        initView();
        initData();
    }

    private void initData() {
        // The page this request asks for; its answer is judged by it, not by the field.
        final int page = pageIndex;
        // The request runs on an io thread and its results are delivered on the main thread, where
        // the views may be touched.
        HttpServiceClientJava.getInstance().getMyAttentionCars(
                UserInfoUtil.getToken(this),
                pageIndex,
                pageSize
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getMyAttentionCars>() {
                    @Override
                    public void onNext(getMyAttentionCars myAttentionCars) {
                        if (200 == myAttentionCars.getCode()) {
                            // The count comes from the server's total, not from how many items
                            // listData holds.
                            count.setText("共" + myAttentionCars.getTotal() + "条数据");
                            // The page is the one the request was sent for, not pageIndex as it
                            // stands when the response arrives.
                            if (1 == page) {
                                listData.clear();
                            }
                            // Items are appended in server order, and an empty page leaves the
                            // list as it was but still refreshes the adapter.
                            for (int i = 0; i < myAttentionCars.getData().size(); i++) {
                                listData.add(myAttentionCars.getData().get(i));
                            }
                            followCarAdapter.notifyDataSetChanged();
                        } else {
                            // Only onError steps pageIndex back, so a non-200 reply to a load-more
                            // leaves the counter raised.
                            Toast.makeText(FollowCarActivity.this, myAttentionCars.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FollowCarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // A failed load-more steps back, so the next one asks for the same page again.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        followCarAdapter = new FollowCarAdapter(this, listData);
        listview.setAdapter(followCarAdapter);
        followCarAdapter.setOnItemClickListener(new FollowCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FollowCarActivity.this, CarDetailsActivity.class);
                // position indexes listData directly, which matches the adapter because both share
                // the list.
                intent.putExtra("id", listData.get(position).getId());
                startActivity(intent);
            }
        });

        final PullToRefreshLayout refreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_scrollview);
        refreshLayout.finishRefresh();

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The reset and request wait 300 ms, and finishRefresh runs as soon as the request
                // is sent, not when its reply arrives.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    refreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // The counter is raised before the request, and stepped back if it fails. For
                // example, two load-mores after the first load ask for page 3.
                pageIndex++;
                initData();
                // The load-more indicator is hidden after a fixed 1000 ms, whether or not the
                // reply has come.
                new Handler().postDelayed(() -> {
                    refreshLayout.finishLoadMore();
                }, 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("收藏车辆");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
