/*
 * Shows an A–Z brand picker and returns the tapped brand's name and id to the caller with
 * RESULT_OK. It fetches brands from the server and gives each a sort letter from the pinyin of its
 * name. It then sorts them and puts a "全部" entry first. onCreate runs setup in order: title, the
 * list with letter headers and side bar, the side-bar listener, then the request. The adapter
 * exists only after a successful response, and until then the side-bar listener relies on its try
 * block.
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
import com.lanrilia.dandan.custom.azlist.ItemAdapter;
import com.lanrilia.dandan.custom.azlist.LettersComparator;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getBrands;
import com.lanrilia.dandan.utils.PinyinUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortBrandActivity extends BaseActivity {
    private AZWaveSideBarView mBarList;
    private RecyclerView mRecyclerView;
    private ItemAdapter mAdapter;
    private Context mContext;
    /**
     * Brands from the one load made in onCreate; it is only appended to and never cleared.
     */
    private List<getBrands.DataBean> listData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sort_brand);
        // Set before initView, which needs it for the layout manager and the header decoration.
        mContext = this;
        ButterKnife.bind(this);
        //初始化
        initTitle();
        initView();
        initEvent();
        // initData comes last because its callback replaces the layout manager and creates
        // mAdapter, which the listener from initEvent reads.
        initData();
    }

    private void initTitle() {
        setTitle("品牌选择");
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
                    // Before the brands load, mAdapter is null and this throws, and the catch
                    // turns that into a logged no-op. A result of -1 means no item has that
                    // letter, so the list stays where it is.
                    int position = mAdapter.getSortLettersFirstPosition(letter);
                    if (position != -1) {
                        // With a LinearLayoutManager, the first item of the letter is pinned to
                        // the top at offset 0; other managers only scroll it into view.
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

    //加载品牌数据
    private void initData() {

        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can touch views and show toasts directly.
        HttpServiceClientJava.getInstance().getBrands(UserInfoUtil.getToken(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<getBrands>() {
                @Override
                public void onNext(getBrands value) {
                    // Only code 200 builds the list; any other code, and onError, leave it empty
                    // and show the message.
                    if (200 == value.getCode()) {
                        try {
                            for(int i=0;i<value.getData().size();i++){
                                listData.add(value.getData().get(i));
                            }
                            // Each brand is wrapped with its sort letter first, because
                            // LettersComparator orders these AZItemEntity wrappers, not the raw
                            // brands.
                            List<AZItemEntity<getBrands.DataBean>> list = fillData(listData);
                            //排序（实现A-Z）
                            Collections.sort(list, new LettersComparator());

                            // "全部" is inserted at index 0 after sorting, so it always stays first
                            // whatever its letters. Choosing it returns an empty brandId.
                            AZItemEntity<getBrands.DataBean> value1 = new AZItemEntity<>();
                            getBrands.DataBean dataBean = new getBrands.DataBean();
                            dataBean.setName("全部");
                            dataBean.setId("");
                            value1.setSortLetters("全部");
                            value1.setValue(dataBean);
                            list.add(0,value1);

                            // This replaces the layout manager set in initView with a new one.
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(SortBrandActivity.this));
                            //创建适配器，传入数据源
                            mAdapter = new ItemAdapter(SortBrandActivity.this, list);

                            mRecyclerView.setAdapter(mAdapter);

                            //点击事件
                            mAdapter.setOnItemClickListener((view, position) -> {
                                Intent intent=  new Intent();
                                intent.putExtra("brandName",list.get(position).getValue().getName());
                                intent.putExtra("brandId",list.get(position).getValue().getId());
                                // The caller receives brandName and brandId in the result intent,
                                // and the picker closes right after.
                                setResult(RESULT_OK,intent);
                                finish();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(SortBrandActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(SortBrandActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
    }


    /**
     * 为列表填充数据
     */
    private List<AZItemEntity<getBrands.DataBean>> fillData(List<getBrands.DataBean> date) {
        // Builds one wrapper per brand, in input order; an empty input gives an empty list.
        List<AZItemEntity<getBrands.DataBean>> mSortList = new ArrayList<>();

        for (getBrands.DataBean s : date) {
            AZItemEntity<getBrands.DataBean> sortModel = new AZItemEntity<>();
            sortModel.setValue(s);
            //汉字转换成拼音
            String pinyin = "长安".equals(s.getName())||"长城".equals(s.getName())? PinyinUtils.getPingYin("陈"):PinyinUtils.getPingYin(s.getName());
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
