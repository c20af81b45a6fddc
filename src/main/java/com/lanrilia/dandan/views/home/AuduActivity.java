/*
 * Lets the user pick a car series from an alphabetical list and returns the choice to the caller.
 * The series for the id in the intent are fetched, and each entry is wrapped with a sort letter
 * taken from the first letter of its name's pinyin. The wrapped list is then sorted and shown.
 * Tapping a letter in the side bar scrolls to that letter's first entry. Tapping an entry sets
 * RESULT_OK with its name and id, and closes.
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
import com.lanrilia.dandan.custom.azlist.ItemAdapter2;
import com.lanrilia.dandan.custom.azlist.LettersComparator2;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getCarSeries;
import com.lanrilia.dandan.utils.PinyinUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuduActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private AZWaveSideBarView mBarList;
    private Context mContext;
    private ItemAdapter2 mAdapter;

    /**
     * Raw series entries collected from the response; fillData wraps them for the adapter.
     */
    private List<getCarSeries.DataBean.CarSeriesListBean> listData = new ArrayList<>();
    /**
     * Intent extra sent to getCarSeries to choose which series are listed.
     */
    String id;
    private String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sort_brand);
        mContext = this;
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initTitle();
        initView();
        initEvent();
        initData();
    }

    private void initTitle() {
        setTitle("选择");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }

    private void initView() {
        // The list and side bar are looked up with findViewById, not through ButterKnife fields.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(mContext);
        mRecyclerView.addItemDecoration(new AZTitleDecoration(attributes));
        mBarList = (AZWaveSideBarView) findViewById(R.id.bar_list);
    }

    private void initEvent() {
        // The listener is set before any data arrives. Until initData's answer creates mAdapter, a
        // letter tap hits a null adapter, and the catch swallows the exception.
        mBarList.setOnLetterChangeListener(letter -> {
            try {
                //该字母首次出现的位置
                int position = mAdapter.getSortLettersFirstPosition(letter);
                // -1 means no entry has that letter, so the list stays where it is.
                if (position != -1) {
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        // With an offset of 0, the letter's first entry lands at the top of the
                        // list rather than anywhere on screen.
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        mRecyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initData() {
        // Fetches the series, builds and sorts the wrapped list, then installs a fresh adapter;
        // the list stays empty until this succeeds.
        HttpServiceClientJava.getInstance().getCarSeries(UserInfoUtil.getToken(this), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<getCarSeries>() {
            @Override
            public void onNext(getCarSeries t) {
                // A non-200 code shows the server message and leaves the list empty.
                if (200 == t.getCode()) {
                    try {
                        total = t.getTotal();
                        // A null data or series list throws here and is caught below, leaving the
                        // list empty.
                        for (int i = 0; i < t.getData().getCarSeriesList().size(); i++) {
                            listData.add(t.getData().getCarSeriesList().get(i));
                        }

                        final List<AZItemEntity<getCarSeries.DataBean.CarSeriesListBean>> list = fillData(listData);
                        // The sort runs on the same list the click handler indexes, so a tapped
                        // position maps to the order shown.
                        Collections.sort(list, new LettersComparator2());

                        //设置RecyclerView管理器
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AuduActivity.this));

                        //设置adapter
                        mAdapter = new ItemAdapter2(AuduActivity.this, list);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener((view, position) -> {
                            Intent it = new Intent();
                            it.putExtra("auduName", list.get(position).getValue().getName());
                            // The id is made a string with + "" so the caller reads both extras as
                            // strings.
                            it.putExtra("auduId", list.get(position).getValue().getId() + "");
                            setResult(RESULT_OK, it);
                            finish();
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(AuduActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AuduActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps each series with its sort letter, keeping input order; the caller does the sorting.
     */
    private List<AZItemEntity<getCarSeries.DataBean.CarSeriesListBean>> fillData(List<getCarSeries.DataBean.CarSeriesListBean> lists) {
        List<AZItemEntity<getCarSeries.DataBean.CarSeriesListBean>> list = new ArrayList<>();
        for (getCarSeries.DataBean.CarSeriesListBean value : lists) {
            AZItemEntity<getCarSeries.DataBean.CarSeriesListBean> city = new AZItemEntity<>();
            city.setValue(value);
            String pinyin = PinyinUtils.getPingYin(value.getName());
            // An empty name has no first letter and goes under "#".
            String Fletter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (Fletter.matches("[a-zA-Z]")) {
                // For pinyin "aodi" the letter is "A". A pinyin beginning with a digit, such as
                // "3xi", fails the pattern and goes under "#", as does the "#" given to empty
                // names.
                city.setSortLetters(Fletter.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
            list.add(city);
        }
        return list;

    }
}
