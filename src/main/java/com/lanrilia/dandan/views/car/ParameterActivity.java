/*
 * Shows a car's parameter groups in two linked RecyclerViews: a horizontal strip of group names
 * and a vertical list of the groups. onCreate reads the "id" extra, builds both adapters over the
 * two shared lists, and only then requests the parameters with the user's token. The response must
 * find the adapters already in place. A successful answer fills both lists in the same order, so
 * tag i names group i. That is why tapping a tag can scroll the list to the same position. The
 * request is disposed in onDestroy.
 */
package com.lanrilia.dandan.views.car;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.ParamerAdapter;
import com.lanrilia.dandan.adapter.ParamerTagAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getCarParam;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ParameterActivity extends BaseYelloActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.tag_listview)
    RecyclerView tagListview;

    ParamerAdapter paramerAdapter;
    ParamerTagAdapter paramerTagAdapter;

    /**
     * Filled together with tagsListData, one entry each per group, so their indices always match.
     */
    List<getCarParam.DataBean> paramsListData = new ArrayList();
    List<String> tagsListData = new ArrayList<>();

    /**
     * Overwritten in onCreate, and it becomes null if the intent carries no "id" extra.
     */
    String id = "";

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_parameter);
        ButterKnife.bind(this);

        // This is the id sent with the parameter request.
        this.id = getIntent().getStringExtra("id");

        initTitle();
        // initView has to run before initData, because onNext calls notifyDataSetChanged on the
        // adapters it creates.
        initView();
        initData();
    }

    private void initData() {
        // The work runs on the io scheduler and the callbacks on the main thread, so onNext can
        // change adapters and show toasts.
        disposables.add(HttpServiceClientJava.getInstance().getCarParam(UserInfoUtil.getToken(this),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getCarParam>() {
                    @Override
                    public void onNext(getCarParam infoBeans) {
                        // Only code 200 fills the lists. Other codes show the server message, and
                        // onError shows the error and leaves both lists empty.
                        if (200 == infoBeans.getCode()) {
                            // Appends without clearing. The lists start empty and initData runs
                            // once per onCreate.
                            for (int i = 0; i < infoBeans.getData().size(); i++) {
                                paramsListData.add(infoBeans.getData().get(i));
                                tagsListData.add(infoBeans.getData().get(i).getName());
                            }
                            // The adapters hold these same list objects, so notifying is enough to
                            // show the new rows.
                            paramerTagAdapter.notifyDataSetChanged();
                            paramerAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(ParameterActivity.this, infoBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ParameterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late response from touching the adapters of a finished activity.
        disposables.dispose();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ParameterActivity.this);
        // The tag strip scrolls sideways. The parameter list uses the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagListview.setLayoutManager(linearLayoutManager);
        paramerTagAdapter = new ParamerTagAdapter(this,tagsListData);
        tagListview.setAdapter(paramerTagAdapter);
        paramerTagAdapter.setOnItemClickListener(new ParamerTagAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Hands the tapped index to the tag adapter. The same index is valid in listview
                // because both lists share ordering.
                paramerTagAdapter.setPos(position);
                listview.smoothScrollToPosition(position);
            }
        });

        listview.setLayoutManager(new LinearLayoutManager(ParameterActivity.this));
        paramerAdapter = new ParamerAdapter(this,paramsListData);
        listview.setAdapter(paramerAdapter);
    }

    private void initTitle() {
        setTitle("参数配置");
        setContent_color(Color.parseColor("#f6f6f6"));
        // The left menu closes the screen.
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }
}
