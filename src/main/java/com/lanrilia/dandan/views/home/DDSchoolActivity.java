/*
 * Shows a horizontal row of category tags above a vertical, paged list of articles for the
 * selected category, both filled from the server. onCreate builds the title and both lists, then
 * asks for the tags; the tag reply picks the first tag as type and asks for page 1 of its list.
 * Tag clicks, pull-to-refresh and load-more all change type or pageIndex and call initList again.
 * The adapters hold the same list objects as this screen, so every change is made in place and
 * followed by notifyDataSetChanged. Item taps open a web page for the tapped item.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.InfoAdapter;
import com.lanrilia.dandan.adapter.SchoolTagAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getList;
import com.lanrilia.dandan.service.pojo.infotypelist2;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 蛋蛋学院页面
 */
public class DDSchoolActivity extends BaseActivity {

    @BindView(R.id.tag_listview)
    RecyclerView tagListview;
    /**
     * Backing list handed to SchoolTagAdapter by reference; it is cleared and refilled in place,
     * never replaced, so the adapter sees each change.
     */
    List<infotypelist2.DataBean> tagListData = new ArrayList<>();
    SchoolTagAdapter schoolTagAdapter;
    @BindView(R.id.listview)
    RecyclerView listview;
    InfoAdapter infoAdapter;

    /**
     * One-based page of the latest list request: tag clicks and pull-to-refresh set it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Id of the selected category, null until the tag reply arrives; the value "-1" makes item
     * taps open video pages instead of info pages.
     */
    String type;
    /**
     * Accumulates every page received for the current category and is shared with InfoAdapter by
     * reference.
     */
    List<getList.DataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ddschool);
        // Binding needs the layout set just above, and initView uses the bound views.
        ButterKnife.bind(this);

        initTitle();
        // initView must run first, because it creates the adapters that the tag and list replies
        // notify.
        initView();
        initTag();
        // This request goes out while type is still null; if the tag reply has set type by the
        // time this reply comes, the category check in initList drops it.
        initList();
    }

    /**
     * Requests page pageIndex of category type for the current token. Results arrive on the main
     * thread. Code 200 updates the list, unless the category has changed since. Any other code
     * shows the server message and leaves the list as it was, as does a request error, which also
     * takes back the page that a load-more advanced to.
     */
    private void initList() {
        // The answer is judged by the page and category it was asked for.
        final int page = pageIndex;
        final String category = type;
        HttpServiceClientJava.getInstance().getList(
                UserInfoUtil.getToken(this)
                , type
                , pageIndex
                , pageSize
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getList>() {
                    @Override
                    public void onNext(getList getList){
                        if (200 == getList.getCode()) {
                            // Example: page 1 of category "A" is asked for, then the user taps "B"
                            // before the reply; the reply for "A" no longer matches type "B" and
                            // is dropped, so the lists are not mixed.
                            if (!TextUtils.equals(category, type)) {
                                return;
                            }
                            // Page 1 replaces the list and later pages append: ten items from page
                            // 1 give ten rows, and ten more from page 2 give twenty.
                            if (1 == page){
                                listData.clear();
                            }
                            for (int i = 0; i < getList.getData().size(); i++) {
                                listData.add(getList.getData().get(i));
                            }
                            infoAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DDSchoolActivity.this, getList.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        // Example: load-more raises pageIndex from 2 to 3 and that request fails;
                        // page 3 equals pageIndex, so it drops back to 2 and the next load-more
                        // asks for page 3 again. If a tag tap has reset pageIndex to 1 in between,
                        // the check fails and it is left alone.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                        Toast.makeText(DDSchoolActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }

    /**
     * Loads the category tags, takes the first tag's id as type and loads that category's list.
     */
    private void initTag() {
        HttpServiceClientJava.getInstance().infotypelist2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<infotypelist2>() {
                    @Override
                    public void onNext(infotypelist2 infotypelist2){
                        if (200 == infotypelist2.getCode()) {
                            // Clearing first keeps a repeated tag reply from doubling the tags.
                            tagListData.clear();
                            // The first tag becomes the selected category before the list is
                            // requested.
                            type = infotypelist2.getData().get(0).getId();
                            for (int i = 0; i < infotypelist2.getData().size(); i++) {
                                tagListData.add(infotypelist2.getData().get(i));
                            }
                            schoolTagAdapter.notifyDataSetChanged();
                            // Runs only after type is set, so this list request carries the first
                            // tag's id.
                            initList();
                        } else {
                            Toast.makeText(DDSchoolActivity.this, infotypelist2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tags scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagListview.setLayoutManager(linearLayoutManager);
        schoolTagAdapter = new SchoolTagAdapter(this, tagListData);
        tagListview.setAdapter(schoolTagAdapter);


        //设置item点击事件
        schoolTagAdapter.setOnItemClickListener(new SchoolTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped position to the tag adapter before the category changes.
                schoolTagAdapter.changeSelect(position);


                type = tagListData.get(position).getId();
                // A new category starts again at page 1, so its reply replaces the old rows
                // instead of appending to them.
                pageIndex = 1;
                initList();
            }
        });

        listview.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new InfoAdapter(this, listData);
        listview.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new InfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: with type "-1" and item id 42 the URL is URLRoot +
                // "dddc_manage/video/42.html"; any other type gives URLRoot +
                // "dddc_manage/info/42.html".
                if ("-1".equals(type)) {
                    Intent intent = new Intent(DDSchoolActivity.this, WebDetailsActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", HttpServiceClientJava.URLRoot + "dddc_manage/video/" + listData.get(position).getId() + ".html");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DDSchoolActivity.this, WebDetailsActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", HttpServiceClientJava.URLRoot + "dddc_manage/info/" + listData.get(position).getId() + ".html");
                    startActivity(intent);
                }
            }
        });

      PullToRefreshLayout p=  findViewById(R.id.activity_scrollview);
      p.finishRefresh();
        p.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Waits 300 ms on the main thread, then reloads page 1; finishRefresh is called
                // right after the request is sent, so the indicator closes before the reply
                // arrives.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initList();
                    p.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore () {
                // The page number goes up before the request (a failed request takes it back). The
                // load-more spinner closes after a fixed 1000 ms, whatever the response.
                pageIndex++;
                initList();
             new Handler().postDelayed(() ->  p.finishLoadMore(),1000);
            }
        });


    }

    /**
     * Sets the bar title and a light grey content background, and makes the left menu close the
     * screen.
     */
    private void initTitle() {
        setTitle("蛋蛋学院");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }
}
