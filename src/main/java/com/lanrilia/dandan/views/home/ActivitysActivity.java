/*
 * Loads a campaign page for the "id" extra: a top image, a background image, introduction text and
 * a paged list of cars, 10 per page. initData feeds every response into shared fields. listData
 * backs the adapter, and tagStr holds the introduction for the rule dialog. Paging matches the
 * pull-to-refresh scheme: page 1 replaces the list, later pages append, and a failed load-more
 * rolls pageIndex back. Tapping a car opens CarDetailsActivity with that car's id. Tapping the
 * rule button shows the introduction in a dialog.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.ActivityAdapter;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getActCarList;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivitysActivity extends BaseActivity {

    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.btn_guize)
    ImageView btn_guize;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.bg)
    ImageView bgImg;

    ActivityAdapter activityAdapter;

    String id;

    /**
     * Stays empty until a response succeeds, so opening the dialog earlier shows no text.
     */
    String tagStr = "";

    String bg;
    String top;

    /**
     * The 1-based page the next request asks for.
     */
    int pageIndex = 1;

    /**
     * Rows per page, sent with every request.
     */
    int pageSize = 10;

    /**
     * The adapter's backing list, and the source of ids for item clicks.
     */
    List<getActCarList.DataBean.CarListBean> listData = new ArrayList<>();
    /** The screen's requests, disposed in onDestroy. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_activitys);
        ButterKnife.bind(this);

        this.id = getIntent().getStringExtra("id");

        initTitle();
        initView();
        // Runs after initView so the adapter and refresh listener exist when the first answer
        // arrives.
        initData();
    }

    private void initData() {
        // Captured so the callbacks judge the page that was sent, not a pageIndex changed by a
        // later refresh or load-more.
        final int page = this.pageIndex;
        disposables.add(HttpServiceClientJava.getInstance().getActCarList(this.id,this.pageIndex,this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getActCarList>() {
                    @Override
                    public void onNext(getActCarList infoBeans) {
                        if (200 == infoBeans.getCode()) {
                            // Judged by the page that was asked for: page 1 replaces listData and
                            // later pages append to it.
                            if(1 == page){
                                listData.clear();
                            }

                            // Concatenating with "" turns a null introduction into the text
                            // "null".
                            tagStr = "" + infoBeans.getData().getIntroduction();

                            // Both images are reloaded with every successful page, including
                            // load-more pages.
                            Glide.with(ActivitysActivity.this).load(infoBeans.getData().getActTopImg()).into(topImg);
                            Glide.with(ActivitysActivity.this).load(infoBeans.getData().getActBgcImg()).into(bgImg);

                            // The page's cars are appended in server order after any clearing done
                            // for page 1.
                            for (int i = 0; i < infoBeans.getData().getCarList().size(); i++) {
                                listData.add(infoBeans.getData().getCarList().get(i));
                            }
                            activityAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(ActivitysActivity.this, infoBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more takes back its page.
                        if (page > 1 && page == pageIndex) {
                            // page == pageIndex skips this when a refresh or another load-more has
                            // moved the counter since the request was sent.
                            pageIndex--;
                        }
                        Toast.makeText(ActivitysActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(ActivitysActivity.this));
        activityAdapter = new ActivityAdapter(this,listData);
        listview.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listData directly, because the adapter was built over that same
                // list.
                Intent intent = new Intent(ActivitysActivity.this, CarDetailsActivity.class);
                intent.putExtra("id",listData.get(position).getId());
                startActivity(intent);
            }
        });

        PullToRefreshLayout pullToRefreshLayout = findViewById(R.id.activity_scrollview);
        // Any refresh indicator is cleared before the listener is set.
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a 300 ms delay, this resets to page 1 and requests it. The spinner stops
                // right after sending, without waiting for the answer.
                new android.os.Handler().postDelayed(
                        () -> {
                            pageIndex = 1;
                            initData();
                            pullToRefreshLayout.finishRefresh();
                        }, 300);
            }

            @Override
            public void loadMore() {
                // The page advances before the request; it is rolled back on error but not on an
                // empty page.
                pageIndex++;
                initData();

                // The load-more indicator is closed after a fixed 1000 ms, whatever the request's
                // outcome.
                new android.os.Handler().postDelayed(
                        () -> pullToRefreshLayout.finishLoadMore(), 1000);
            }
        });
    }

    private void initTitle() {
        setTitle("");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    @OnClick(R.id.btn_guize)
    public void onViewClicked() {

        // Each tap builds a new dialog and inflates new content. Touching outside the dialog
        // dismisses it.
        DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setCanceledOnTouchOutside(true);
        defaultDialog.show();

        View inflate = View.inflate(this, R.layout.guize_dialog, null);
        TextView tag = inflate.findViewById(R.id.tag);
        // Shows the introduction from the last successful response.
        tag.setText(tagStr);

        defaultDialog.setContentView(inflate);
    }

    @Override
    protected void onDestroy() {
        // Answers still on their way would touch (and load images into) a screen that is gone.
        disposables.dispose();
        // Disposal runs before the parent's teardown.
        super.onDestroy();
    }
}
