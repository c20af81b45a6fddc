/*
 * Shows the user's messages under three tabs, each mapped to a server type number, with
 * pull-to-refresh and load-more in pages of 10. onCreate builds the views, asks once for unread
 * counts to badge the tabs, then loads the first page of the first tab. The tab listener, the
 * refresh callbacks and initData all share state and pageIndex; initData reads both when it builds
 * each request. Tapping a message with a non-empty URL opens it in WebDetailsActivity.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.MsgAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.TabEntity;
import com.lanrilia.dandan.service.pojo.getMsgList;
import com.lanrilia.dandan.service.pojo.haveUnread;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.tl_6)
    SegmentTabLayout tl6;

    MsgAdapter msgAdapter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Server message type for the selected tab: tab 0 sends 2, tab 1 sends 3 and tab 2 sends 1. It
     * starts at 2 to match tab 0, which is shown first.
     */
    private int state = 2;

    /**
     * 1-based page for the next request; a tab change or a refresh resets it to 1.
     */
    int pageIndex = 1;
    int pageSize = 10;

    private final String[] mTitles = {"订单", "系统", "优惠"};

    List<getMsgList.DataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msg);
        ButterKnife.bind(this);

        initTitle();

        initView();

        initMsg();

        initData();
    }

    /**
     * Badges only tabs whose unread count is positive. The order tab shows a fixed 1, while the
     * other two show the server's counts; nothing here clears a badge.
     */
    private void initMsg() {
        HttpServiceClientJava.getInstance().haveUnread(UserInfoUtil.getToken(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<haveUnread>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(MsgActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(haveUnread result) {
                if (200 == result.getCode()) {

                    if (result.getData().getOrder() > 0) {
                        tl6.showMsg(0, 1);
                    }

                    if (result.getData().getSystem() > 0) {
                        tl6.showMsg(1, result.getData().getSystem());
                    }

                    if (result.getData().getDiscount() > 0) {
                        tl6.showMsg(2, result.getData().getDiscount());
                    }
                } else {
                    Toast.makeText(MsgActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        // The tab and page this request asks for; an answer for another tab is dropped.
        final int page = pageIndex, type = state;
        HttpServiceClientJava.getInstance().getMsgList(UserInfoUtil.getToken(this), state, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<getMsgList>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(MsgActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // A failed load-more steps back, so the next one asks for the same page again.
                if (type == state && page > 1 && page == pageIndex) {
                    pageIndex--;
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(getMsgList result) {
                if (type != state) {
                    return;
                }
                if (200 == result.getCode()) {
                    // Page 1 replaces the list and later pages append; after two load-mores,
                    // listData holds pages 1 to 3 in order.
                    if (1 == page) {
                        listData.clear();
                    }
                    for (int i = 0; i < result.getData().size(); i++) {
                        listData.add(result.getData().get(i));
                    }
                    msgAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MsgActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {

        listview.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgAdapter(this, listData);
        listview.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on an item whose URL is null or empty does nothing.
                if (listData.get(position).getUrl() != null && !"".equals(listData.get(position).getUrl())) {
                    Intent intent = new Intent(MsgActivity.this, WebDetailsActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", listData.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });

        // Any exception in tab setup is printed and skipped, so the list and refresh setup below
        // still run.
        try {
            if (mTabEntities.size() <= 0) {
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                }
            }
            // The tab order comes from mTitles and must match the position cases in onTabSelect.
            tl6.setTabData(mTitles);
            tl6.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switch (position) {
                        case 0:
                            state = 2;
                            break;
                        case 1:
                            state = 3;
                            break;
                        case 2:
                            state = 1;
                            break;
                    }
                    // A tab change restarts at page 1, so its reply clears the previous tab's
                    // messages.
                    pageIndex = 1;
                    initData();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        PullToRefreshLayout refreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_scrollview);
        refreshLayout.finishRefresh();//结束下拉刷新
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a 300 ms delay it requests page 1 and closes the spinner straight away,
                // without waiting for the reply.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();


                    refreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // The page advances before the request, and steps back if it fails. The load-more
                // indicator closes after a fixed 1000 ms, whatever the response timing.
                pageIndex += 1;
                initData();

                new Handler().postDelayed(() -> {
                    refreshLayout.finishLoadMore();
                }, 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("消息");
        setContent_color(Color.parseColor("#f6f6f6"));

        getLeftMenu().setOnClickListener(view -> finish());
    }
}
