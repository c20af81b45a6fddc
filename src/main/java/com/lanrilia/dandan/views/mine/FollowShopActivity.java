/*
 * Shows the user's collected shops as a paged list with pull-to-refresh and load-more, and opens a
 * shop's details on tap. onCreate binds the views, then initView sets up the adapter and refresh
 * listener before initData loads the first page, because the reply handler uses followShopAdapter.
 * The callbacks share pageIndex and listData. A page-1 reply replaces the list and later pages
 * append to it. The request runs on an io thread and its result is handled on the main thread.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.FollowShopAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.collectList;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.store.StoreDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowShopActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * 1-based index of the next page to request, with pageSize items per page.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Shared with the adapter by reference and mutated in place, never replaced.
     */
    List<collectList.DataBean> listData = new ArrayList<>();
    FollowShopAdapter followShopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_follow_shop);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        // The page this request asks for; its answer is judged by it, not by the field.
        final int page = pageIndex;
        // Uses the stored token and the current pageIndex, which is read again here after being
        // captured as page just above.
        HttpServiceClientJava.getInstance().collectList(
                UserInfoUtil.getToken(this),
                pageIndex,
                pageSize
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<collectList>() {
                    @Override
                    public void onNext(collectList collectList) {
                        if (200 == collectList.getCode()) {
                            // Checks the page the request was sent for.
                            if (1 == page) {
                                listData.clear();
                            }
                            // Appends items in server order, and an empty page changes nothing but
                            // still notifies the adapter.
                            for (int i = 0; i < collectList.getData().size(); i++) {
                                listData.add(collectList.getData().get(i));
                            }
                            followShopAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 reply shows the server message and keeps both the list and
                            // pageIndex as they were.
                            Toast.makeText(FollowShopActivity.this, collectList.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FollowShopActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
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
        followShopAdapter = new FollowShopAdapter(this, listData);
        listview.setAdapter(followShopAdapter);
        followShopAdapter.setOnItemClickListener((view, position) ->
        {
            Intent intent = new Intent(FollowShopActivity.this, StoreDetailsActivity.class);
            // Passes the tapped shop's id as the "id" extra, and position indexes the shared
            // listData.
            intent.putExtra("id", listData.get(position).getId());
            startActivity(intent);
        });

        final PullToRefreshLayout refreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_scrollview);
        refreshLayout.finishRefresh();

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a 300 ms delay the counter resets and page 1 is requested, and the refresh
                // indicator ends without waiting for the reply.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    refreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // Raised before the request, stepped back if it fails. For example, the first
                // load-more asks for page 2.
                pageIndex++;
                initData();
                // The load-more indicator closes after a fixed 1000 ms, independent of the reply.
                new Handler().postDelayed(() -> {
                    refreshLayout.finishLoadMore();
                }, 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("收藏店铺");
        setContent_color(Color.parseColor("#f6f6f6"));
        // The left menu control closes this screen.
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
