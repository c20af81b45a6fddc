/*
 * Shows sales rankings: a horizontal row of seven fixed ranking tabs above a vertical list of the
 * chosen ranking's entries. A matching "name" extra moves that tab to the front, and the first
 * tab's id becomes the type sent to getTopList with 20. Tapping a tab swaps the type, refetches
 * and marks the tab in the adapter. Each response refills listData in place, and tapping an entry
 * opens CarStartActivity with its brand and series ids.
 */
package com.lanrilia.dandan.views.home;

import android.content.Intent;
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
import com.lanrilia.dandan.adapter.HriTagAdapter;
import com.lanrilia.dandan.adapter.TopAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.service.pojo.tag;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarStartActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopActivity extends BaseYelloActivity {

    @BindView(R.id.tag_listview)
    RecyclerView tagListview;
    @BindView(R.id.top_listview)
    RecyclerView topListview;



    /**
     * A scratch reference reused while building tagList; each tab gets a fresh instance.
     */
    tag tag;
    List<tag> tagList = new ArrayList<>();
    List<getTopList.DataBean> listData = new ArrayList<>();

    TopAdapter topAdapter;
    HriTagAdapter hriTagAdapter;

    /**
     * Id of the ranking currently shown; it is set before every initData call, which reads it.
     */
    String type="";
    String name;
    private String typeName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_top);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        initTitle();
        initView();
    }

    private void initView() {
        tag = new tag();
        tag.setId("1");
        tag.setName("轿车销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("2");
        tag.setName("SUV销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("3");
        tag.setName("MPV销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("4");
        tag.setName("国产轿车销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("5");
        tag.setName("国产SUV销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("6");
        tag.setName("合资轿车销量榜");
        tagList.add(tag);
        tag = new tag();
        tag.setId("7");
        tag.setName("汽车品牌销量榜");
        tagList.add(tag);

        // Moves the tab named by the extra to index 0 with the same id and name, so it is shown
        // and loaded first. For example, "合资轿车销量榜" turns the order 1–7 into 6,1,2,3,4,5,7. A name
        // matching no tab leaves the order unchanged.
        if(name != null && !"".equals(name)){
            for(int i=0;i<tagList.size();i++){
                if(name.equals(tagList.get(i).getName())){
                    String tagName1 = tagList.get(i).getName();
                    String id = tagList.get(i).getId();
                    tagList.remove(i);
                    tag  = new tag();
                    tag.setId(id);
                    tag.setName(tagName1);
                    tagList.add(0,tag);
                }
            }

        }

        // The first tab decides which ranking loads on open.
        type = tagList.get(0).getId();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagListview.setLayoutManager(linearLayoutManager);
        hriTagAdapter = new HriTagAdapter(TopActivity.this, tagList);
        tagListview.setAdapter(hriTagAdapter);

       hriTagAdapter.setOnItemClickListener(new HriTagAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(View view, int position) {
               // type must change before initData, which builds the request from it; the tapped
               // position is then passed to the adapter.
               type = tagList.get(position).getId();
               initData();
               hriTagAdapter.setPos(position);
           }
       });

        topListview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given listData, and the response handler clears and refills that same
        // list object before calling notifyDataSetChanged.
        topAdapter = new TopAdapter(TopActivity.this, listData);
        topListview.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new TopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TopActivity.this, CarStartActivity.class);
                intent.putExtra("brandName",listData.get(position).getBrand_name());
                // Series and brand ids are concatenated with "", so CarStartActivity receives them
                // as strings.
                intent.putExtra("seriesId",listData.get(position).getSid()+"");
                intent.putExtra("brandId",listData.get(position).getBrand_id()+"");
                startActivity(intent);
            }
        });

        initData();
    }

    private void initData() {

        // Fetches the ranking for the current type on io and delivers it on the main thread.
        HttpServiceClientJava.getInstance().getTopList(UserInfoUtil.getToken(this), type,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getTopList>() {
                    @Override
                    public void onNext(getTopList value) {
                        if (200 == value.getCode()) {

                            // Clearing first makes each response replace the previous tab's
                            // entries instead of appending to them.
                            listData.clear();
                            for (int i = 0; i < value.getData().size(); i++) {
                                listData.add(value.getData().get(i));
                            }

                            topAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code, the list is left as it was and the server's
                            // message is shown.
                            Toast.makeText(TopActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TopActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTitle() {
        setTitle("排行榜");
        setContent_color(Color.parseColor("#F4F5FA"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }
}
