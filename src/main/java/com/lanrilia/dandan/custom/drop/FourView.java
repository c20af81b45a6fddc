/*
 * Builds the filter panel of the drop-down menu: a list of option groups backed by
 * SelectParAdapter, with reset and confirm buttons. Each call to fourView inflates a new panel,
 * creates a new adapter and starts a request for the options. The response refills listData, the
 * list the adapter was given, so the groups appear once the network answers. Until then, or on
 * error, the list stays empty.
 */
package com.lanrilia.dandan.custom.drop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.SelectParAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getCarListOptions;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单四：筛选面板。各组选项来自 getCarListOptions；"确定" 回调 type 999 和
 * SelectParAdapter.getTemp() 拼好的筛选串，"重置" 清空所选并回调 type 888。
 */
public class FourView {

    private final Context context;
    private MyItemClickListener listener;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same list.
     */
    private final List<getCarListOptions.DataBean> listData = new ArrayList<>();
    private SelectParAdapter adapter;

    public FourView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View fourView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_drop_four, null);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.custom_drop_four_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectParAdapter(context, listData);
        list.setAdapter(adapter);

        view.findViewById(R.id.custom_drop_four_reset).setOnClickListener(v -> {
            // The two adapter calls run in this order before the listener hears of the reset, and
            // the listener receives an empty string as data.
            adapter.getTempReset();
            adapter.reset();
            if (listener != null) {
                listener.onItemClick(v, 888, "");
            }
        });
        view.findViewById(R.id.custom_drop_four_ok).setOnClickListener(v -> {
            if (listener != null) {
                // The adapter's getTemp value is read at click time, not when the panel was built.
                listener.onItemClick(v, 999, adapter.getTemp());
            }
        });

        //加载筛选条件
        HttpServiceClientJava.getInstance().getCarListOptions(UserInfoUtil.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getCarListOptions>() {
                    @Override
                    public void onNext(getCarListOptions value) {
                        // Only a code of 200 with non-null data replaces the list; any other
                        // response leaves the current groups in place.
                        if (200 == value.getCode() && value.getData() != null) {
                            listData.clear();
                            listData.addAll(value.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return view;
    }
}
