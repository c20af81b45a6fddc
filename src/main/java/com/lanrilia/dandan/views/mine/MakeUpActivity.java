/*
 * Lists the items returned by the other endpoint for the current token, asking for page 1 with up
 * to 100 items. initView must run before initData, because the response handler calls
 * notifyDataSetChanged on makeUpAdapter, which was built over the same listData. The list reloads
 * whenever the screen comes back to the foreground.
 */
package com.lanrilia.dandan.views.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.MakeUpAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.other;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MakeUpActivity extends BaseYelloActivity {

    @BindView(R.id.listview)
    RecyclerView listview;

    MakeUpAdapter makeUpAdapter;

    List<other.DataBean> listData = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // listview is already bound by onCreate, so on first start the request runs from both
        // onCreate and onResume. Each reply clears listData before filling it, which leaves a
        // single copy.
        if (null != listview) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_make_up);
        ButterKnife.bind(this);

        initTitle();

        initView();

        initData();
    }

    private void initData() {

        HttpServiceClientJava.getInstance().other(UserInfoUtil.getToken(this), 1, 100).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<other>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(MakeUpActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(other result) {
                if (200 == result.getCode()) {
                    // The adapter holds this same list object, so it is cleared and refilled in
                    // place rather than reassigned.
                    listData.clear();
                    for (int i = 0; i < result.getData().size(); i++) {
                        listData.add(result.getData().get(i));
                    }
                    makeUpAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MakeUpActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        makeUpAdapter = new MakeUpAdapter(this, listData);
        listview.setAdapter(makeUpAdapter);
    }

    private void initTitle() {
        setTitle("待补充");
        setContent_color(Color.parseColor("#F9F9F9"));

        getLeftMenu().setOnClickListener(view -> finish());
    }
}
