/*
 * Builds the brand drop-down. The ALL row is added at once, then a request for brands runs off the
 * main thread and, when it answers, appends one row per brand on the main thread. Rows use
 * OneView.addRow, so a tap highlights one row.
 */
package com.lanrilia.dandan.custom.drop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getBrands;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 下拉菜单二：品牌（type 2，data 为 "品牌名,品牌id"，第一行 "全部品牌" 原样返回）
 */
public class TwoView {

    private static final String ALL = "全部品牌";

    private final Context context;
    private MyItemClickListener listener;

    public TwoView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View secView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_drop_list, null);
        final LinearLayout list = (LinearLayout) view.findViewById(R.id.custom_drop_list);
        // Added before the request, so it stays first and remains even if the request fails or
        // returns no brands.
        addBrand(list, ALL, ALL);
        //加载品牌
        HttpServiceClientJava.getInstance().getBrands1(UserInfoUtil.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getBrands>() {
                    @Override
                    public void onNext(getBrands value) {
                        // Only a code of 200 with non-null data adds rows; errors are printed and
                        // leave just the ALL row.
                        if (200 == value.getCode() && value.getData() != null) {
                            for (getBrands.DataBean brand : value.getData()) {
                                // The data joins name and id with a comma; for example, name "A"
                                // and id "7" give "A,7".
                                addBrand(list, brand.getName(), brand.getName() + "," + brand.getId());
                            }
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

    /**
     * data is captured per row, so each row reports its own string with type 2.
     */
    private void addBrand(LinearLayout list, String name, final String data) {
        OneView.addRow(list, name, v -> {
            if (listener != null) {
                listener.onItemClick(v, 2, data);
            }
        });
    }
}
