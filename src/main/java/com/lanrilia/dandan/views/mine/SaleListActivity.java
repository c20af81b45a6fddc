/*
 * Shows the user's gift cards in a vertical RecyclerView. onCreate records the instance
 * statically, sets up the title bar, binds views, attaches SaleAdapter to listData and then calls
 * giftcard with the saved token and the arguments 1 and 100. The adapter and the network callback
 * share listData: the callback refills it in place and notifies the adapter.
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
import com.lanrilia.dandan.adapter.SaleAdapter;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.giftcard;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaleListActivity extends BaseYelloActivity {
  /**
   * Set to the current instance in onCreate so other classes can reach this activity statically.
   */
  public static SaleListActivity getInstance;
  @BindView(R.id.listview)
  RecyclerView listview;
  /**
   * Shared with saleAdapter and only cleared and refilled, never replaced, so the adapter always
   * sees the same list object.
   */
  List<giftcard.DataBean>listData=new ArrayList<>();
  SaleAdapter saleAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_sale_list);
    getInstance=this;
    initTitle();
    // bind must come before initView, which dereferences listview. initData comes after initView
    // because its callback notifies saleAdapter.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initData() {
    HttpServiceClientJava.getInstance().giftcard(UserInfoUtil.getToken(this),1,100).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<giftcard>() {
              @Override
              public void onNext(final giftcard result) {
                // On code 200 the old items are dropped and the new ones are copied in order; an
                // empty data list leaves the view empty. Any other code keeps the current items
                // and shows the server message.
                if (200 == result.getCode()) {
                  listData.clear();
                  for (int i=0;i<result.getData().size();i++){
                    listData.add(result.getData().get(i));
                  }
                  saleAdapter.notifyDataSetChanged();
                } else {
                  Toast.makeText(SaleListActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

              }

              @Override
              public void onError(Throwable e) {
                Toast.makeText(SaleListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onComplete() {
              }
            });
  }

  private void initView() {
    listview.setLayoutManager(new LinearLayoutManager(this));
    saleAdapter = new SaleAdapter(this,listData);
    listview.setAdapter(saleAdapter);
  }

  private void initTitle() {
    setTitle("专属优惠");
    setContent_color(Color.parseColor("#ffffff"));
    getLeftMenu().setOnClickListener(v -> finish());

  }
}
