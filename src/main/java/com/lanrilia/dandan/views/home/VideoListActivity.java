/*
 * Shows one list of video entries fetched once when the screen opens. onCreate binds the views,
 * sets up the title bar and attaches the adapter, and only then starts the request, because the
 * response handler notifies that adapter. The adapter and the response handler share one list
 * instance, which is cleared and refilled in place so the adapter keeps reading the same list.
 * There is no paging or refresh: the single request asks for page 1 with size 100.
 */
package com.lanrilia.dandan.views.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.VideoListAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.VideoResult;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;

    VideoListAdapter videoListAdapter;
    /**
     * Handed to the adapter by reference, so it is only cleared and refilled here, never
     * reassigned.
     */
    List<VideoResult.DataBean> listData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_video_list);
        ButterKnife.bind(this);
        initTitle();
        // initView must run before initVideo, since onNext calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        initVideo();
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        videoListAdapter=new VideoListAdapter(this,listData);
        listview.setAdapter(videoListAdapter);
    }

    /**c:成交视频列表
     *
     */
    private void initVideo() {
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where touching the list and adapter is allowed; code 200 counts as success, any other
        // code shows the server message.
        HttpServiceClientJava.getInstance().videos(UserInfoUtil.getToken(this),1,100).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<VideoResult>() {
            @Override
            public void onNext(VideoResult videoResult) {
                if(200==videoResult.getCode()){
                    // Clearing first makes the list exactly the returned data, e.g. 7 returned
                    // items give 7 rows, not the old rows plus 7.
                    listData.clear();
                    for(int i=0;i<videoResult.getData().size();i++){
                        listData.add(videoResult.getData().get(i));
                    }
                    videoListAdapter.notifyDataSetChanged();
                }else Toast.makeText(VideoListActivity.this,videoResult.getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(VideoListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**c:title
     *
     */
    private void initTitle() {
        setTitle("成交视频");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }
}
