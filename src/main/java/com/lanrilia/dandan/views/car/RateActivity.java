/*
 * Pages through the comments for the "id" extra, 10 per page, in a pull-to-refresh list. pageIndex
 * is shared by refresh, loadMore and initData, and each request captures the page it asked for.
 * Page 1 replaces the list and later pages append to it. A failed load-more puts pageIndex back,
 * but only if nothing has moved it since. For example, with pageIndex 2, loadMore makes it 3. If
 * page 3 fails, pageIndex returns to 2, and the next loadMore asks for page 3 again.
 */
package com.lanrilia.dandan.views.car;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.RateListAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.commentlist;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RateActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;

    RateListAdapter rateListAdapter;

    String id;

    /**
     * The 1-based page the next request asks for.
     */
    int pageIndex = 1;

    /**
     * Rows per page, sent with every request.
     */
    int pageSize = 10;

    /**
     * Shared with the adapter, which shows whatever this list holds after notifyDataSetChanged.
     */
    List<commentlist.DataBean> listData = new ArrayList<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rate);
        ButterKnife.bind(this);

        this.id = getIntent().getStringExtra("id");

        initTitle();
        // The adapter must exist before the first response calls notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initData() {
        // Captured so the callbacks judge the page that was sent, even if a refresh or load-more
        // changes pageIndex meanwhile.
        final int page = this.pageIndex;
        disposables.add(HttpServiceClientJava.getInstance().commentlist(this.id,this.pageIndex,this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<commentlist>() {
                    @Override
                    public void onNext(commentlist infoBeans) {
                        if (200 == infoBeans.getCode()) {
                            // This reads the page the request was sent with, not pageIndex as it
                            // is when the response arrives.
                            if(1 == page){
                                listData.clear();
                            }

                            // Rows are appended in server order after any clearing done for page
                            // 1.
                            for (int i = 0; i < infoBeans.getData().size(); i++) {
                                listData.add(infoBeans.getData().get(i));
                            }
                            rateListAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(RateActivity.this, infoBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page > 1 keeps a failed first page at 1. page == pageIndex skips the
                        // rollback once a refresh or another load-more has moved the counter.
                        if (page > 1 && page == pageIndex) pageIndex--;
                        Toast.makeText(RateActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the requests stops late callbacks on a destroyed screen.
        disposables.dispose();
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(RateActivity.this));
        rateListAdapter = new RateListAdapter(this,listData);
        listview.setAdapter(rateListAdapter);

        PullToRefreshLayout pullToRefreshLayout = findViewById(R.id.activity_scrollview);
        // Any refresh indicator is cleared before the listener is set.
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a 300 ms delay, this resets to page 1 and sends the request. The spinner
                // is stopped right after sending, without waiting for the answer.
                new android.os.Handler().postDelayed(
                        () -> {
                            pageIndex = 1;
                            initData();
                            pullToRefreshLayout.finishRefresh();
                        }, 300);
            }

            @Override
            public void loadMore() {
                // The page advances before the request and is rolled back on error, not on an
                // empty page.
                pageIndex++;
                initData();

                // The load-more indicator is closed after a fixed 1000 ms, whether or not the page
                // has arrived.
                new android.os.Handler().postDelayed(
                        () -> pullToRefreshLayout.finishLoadMore(), 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("全部评论");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }
}
