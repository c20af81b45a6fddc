/*
 * Shows an A–Z list of one brand's car models and returns the tapped model to the caller with
 * RESULT_OK. The brand id comes from the "id" extra and is sent to getCarListForCustom. Each
 * returned model gets a sort letter from the pinyin of its car name and is then sorted. Setup
 * follows the brand picker: title, list and side bar, side-bar listener, then the request, whose
 * callback creates the adapter. The result intent carries carName, carId, carPrice and img.
 */
package com.lanrilia.dandan.views.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.azlist.AZItemEntity;
import com.lanrilia.dandan.custom.azlist.AZTitleDecoration;
import com.lanrilia.dandan.custom.azlist.AZWaveSideBarView;
import com.lanrilia.dandan.custom.azlist.ItemAdapter3;
import com.lanrilia.dandan.custom.azlist.LettersComparator3;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getCarList;
import com.lanrilia.dandan.utils.PinyinUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortCarListActivity extends BaseActivity {
    private AZWaveSideBarView mBarList;
    private RecyclerView mRecyclerView;
    private ItemAdapter3 mAdapter;
    private Context mContext;
    /**
     * Models from the single load in onCreate; it is only appended to.
     */
    List<getCarList.DataBean> listData = new ArrayList<>();
    private String total;
    /**
     * Brand id read from the launching intent before initData sends it in the request; a missing
     * extra leaves it null.
     */
    String auduId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the brand picker's layout, which provides recycler_list and bar_list.
        setContentLayout(R.layout.activity_sort_brand);
        mContext = this;


        auduId = getIntent().getStringExtra("id");

        ButterKnife.bind(this);
        //初始化
        initTitle();
        initView();
        initEvent();
        // initData runs last because its callback builds mAdapter, which the side-bar listener
        // reads.
        initData();
    }

    private void initTitle() {
        setTitle("品牌车型");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));
        mBarList = (AZWaveSideBarView) findViewById(R.id.bar_list);

    }

    private void initEvent() {
        mBarList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                try {
                    // mAdapter is null until the models load, so an early letter touch throws and
                    // is only logged. A result of -1 means no model has that letter.
                    int position = mAdapter.getSortLettersFirstPosition(letter);
                    if (position != -1) {
                        // With a LinearLayoutManager, the letter's first model is pinned to the
                        // top; other managers only scroll it into view.
                        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        } else {
                            mRecyclerView.getLayoutManager().scrollToPosition(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载车型数据
    private void initData() {

        // The request is made once, with the constants 1 and 200 and an empty last argument. It
        // runs on io and is delivered on the main thread.
        HttpServiceClientJava.getInstance().getCarListForCustom(UserInfoUtil.getToken(this), 1, 200, auduId,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getCarList>() {
                    @Override
                    public void onNext(getCarList value) {
                        // Only code 200 fills the list; other codes and onError leave the screen
                        // empty and show the message.
                        if (200 == value.getCode()) {
                            try {
                                // The total is kept as text by string concatenation, so a total of
                                // 35 becomes "35".
                                total = value.getTotal()+"";
                                for(int i=0;i<value.getData().size();i++){
                                    listData.add(value.getData().get(i));
                                }
                                // Models are wrapped with their sort letters before
                                // LettersComparator3 orders them. Unlike the brand picker, no "全部"
                                // entry is added, so position 0 is a real model.
                                List<AZItemEntity<getCarList.DataBean>> list = fillData(listData);
                                //排序（实现A-Z）
                                Collections.sort(list, new LettersComparator3());

                                mRecyclerView.setLayoutManager(new LinearLayoutManager(SortCarListActivity.this));
                                //创建适配器，传入数据源
                                mAdapter = new ItemAdapter3(SortCarListActivity.this, list);

                                mRecyclerView.setAdapter(mAdapter);

                                //点击事件
                                mAdapter.setOnItemClickListener((view, position) -> {
                                    Intent intent=  new Intent();
                                    intent.putExtra("carName",list.get(position).getValue().getCarName());
                                    // Id and image are concatenated with "", so they travel as
                                    // strings; a null image getter result becomes "null". The
                                    // price is passed as returned.
                                    intent.putExtra("carId",list.get(position).getValue().getId()+"");
                                    intent.putExtra("carPrice",list.get(position).getValue().getFactoryPrice());
                                    intent.putExtra("img",list.get(position).getValue().getIndexImg()+"");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            Toast.makeText(SortCarListActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SortCarListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 为列表填充数据
     */
    private List<AZItemEntity<getCarList.DataBean>> fillData(List<getCarList.DataBean> date) {
        // One wrapper per model, in input order; an empty input gives an empty list.
        List<AZItemEntity<getCarList.DataBean>> mSortList = new ArrayList<>();

        for (getCarList.DataBean s : date) {
            AZItemEntity<getCarList.DataBean> sortModel = new AZItemEntity<>();
            sortModel.setValue(s);
            //汉字转换成拼音
            String pinyin = "长安".equals(s.getCarName())||"长城".equals(s.getCarName())? PinyinUtils.getPingYin("陈"): PinyinUtils.getPingYin(s.getCarName());
            // An empty name has no first letter and goes under "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }
}
