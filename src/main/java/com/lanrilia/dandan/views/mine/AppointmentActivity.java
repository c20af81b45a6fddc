/*
 * Shows the user's appointments page by page, with pull-to-refresh and load-more. pageIndex is the
 * shared state: refresh resets it to 1, load-more increments it, and initData reads it to build
 * each request. A page-1 answer replaces the list contents while any later page is appended, so
 * the adapter, which holds the same list, shows every page loaded so far. Answers arrive on the
 * main thread, so list changes and adapter notifications happen there.
 */
package com.lanrilia.dandan.views.mine;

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
import com.lanrilia.dandan.adapter.AppointAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.list2;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;

    AppointAdapter appointAdapter;
    List<list2.DataBean> listData=new ArrayList<>();

    /**
     * pageIndex starts at 1, the first page; pageSize is the number of rows asked for in each
     * request.
     */
    int pageIndex=1,pageSize=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_appointment);
        ButterKnife.bind(this);
        initTitle();
        initView();
        // Runs after initView because the response handler notifies appointAdapter.
        initData();
    }

    private void initData() {
        // The page this request asks for; its answer is judged by it, not by the field.
        final int page = pageIndex;
        HttpServiceClientJava.getInstance().list2(UserInfoUtil.getToken(this),pageIndex,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<list2>() {
            @Override
            public void onNext(list2 list2) {
                if(200==list2.getCode()){
                    // Example: a refresh asks for page 1, so the list is cleared and refilled with
                    // up to 10 rows; the next load-more asks for page 2 and its rows are appended
                    // after them.
                    if(1==page)
                    listData.clear();
                    for(int i=0;i<list2.getData().size();i++){
                        listData.add(list2.getData().get(i));
                    }
                    appointAdapter.notifyDataSetChanged();
                }else Toast.makeText(AppointmentActivity.this,list2.getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AppointmentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1 && page == pageIndex) pageIndex--;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        appointAdapter=new AppointAdapter(this,listData);
        listview.setAdapter(appointAdapter);

        // Looked up by id rather than bound, and captured by both listener callbacks below.
        PullToRefreshLayout refreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_scrollview);
        refreshLayout.finishRefresh();
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The reset and the request run after a 300 ms delay on the main thread;
                // finishRefresh closes the indicator right after the request starts, not when its
                // answer arrives.
                new Handler().postDelayed(() -> {
                    //刷新成功
                    pageIndex=1;
                    initData();
                    refreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // The index advances before the request, whether or not the previous page arrived;
                // a failed request steps it back.
                // The load-more indicator closes after a fixed 1000 ms regardless of the response.
                pageIndex+=1;
                initData();
                new Handler().postDelayed(() -> {
                    //刷新成功
                    refreshLayout.finishLoadMore();
                }, 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("我的预约");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
