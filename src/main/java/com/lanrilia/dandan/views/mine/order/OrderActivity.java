/*
 * Lists the user's orders in a RecyclerView, filtered by five status tabs and fetched page by page
 * from getUserOrderList. The state and pageIndex fields are shared by the tab listener,
 * pull-to-refresh, load-more and onResume. initData reads them when it starts a request and checks
 * them again when the answer comes back. onCreate runs initView before initData because initData's
 * handlers use the adapter created there. When TApplication.isFullData is set, onResume shows a
 * 20-second countdown dialog that leads to a second dialog with a copy button.
 */
package com.lanrilia.dandan.views.mine.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.adapter.OrderAdapter;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.TabEntity;
import com.lanrilia.dandan.service.pojo.getUserOrderList;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseYelloActivity {
    @BindView(R.id.tl_6)
    CommonTabLayout tl6;
    @BindView(R.id.listview)
    RecyclerView listview;
    private OrderAdapter orderAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab labels in display order; their positions map to the state codes "0", "1", "2", "4", "5",
     * so code "3" has no tab.
     */
    private final String[] mTitles = {"全部", "待预约", "待审核", "待付款", "待提车"};
    /**
     * Next page to request, starting at 1; refresh and tab changes reset it and loadMore advances
     * it.
     */
    public int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with OrderAdapter; initData clears it for page one, appends later pages,
     * then notifies the adapter.
     */
    private List<getUserOrderList.DataBean> listData = new ArrayList<>();
    /**
     * Read only in onResume, where the value "1" lets a set TApplication.isPay be cleared.
     */
    public static String btnState = "";

    String title, state;

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created in initView during onCreate, so this branch also runs on the
        // first resume and reloads page one right after onCreate's own request.
        if (orderAdapter != null) {
            pageIndex = 1;
            initData();
        }

        if (TApplication.isPay && "1".equals(btnState)) {
            TApplication.isPay = false;
        }
        // The flag is cleared after the dialog is shown, so each setting of the flag gives one
        // dialog.
        if (TApplication.isFullData) {
            showShenheDialog();
            TApplication.isFullData = false;
        }
    }

    DefaultDialog dialog, dialog1;

    private void showShenheDialog() {
        dialog = new DefaultDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View v3 = View.inflate(this, R.layout.dialog_test_price, null);
        dialog.setContentView(v3);
        tv_num = (TextView) v3.findViewById(R.id.tv_num);
        // Counts 20 seconds in 1-second ticks. onTick writes the seconds left into tv_num and
        // onFinish swaps to the second dialog.
        myCountDownTimer = new GetNumberTimer(20*1000, 1000);
        myCountDownTimer.start();
        // Dismissing early cancels the timer so onFinish does not open the second dialog.
        dialog.setOnDismissListener(dialogInterface -> {
            myCountDownTimer.cancel();
        });
    }
    GetNumberTimer myCountDownTimer;
    TextView tv_num;

    @Override
    protected void onDestroy() {
        // Otherwise the countdown would open its second dialog on a screen that is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class GetNumberTimer extends CountDownTimer {


        public GetNumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 19,998 ms left shows "19s".
            tv_num.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Closes the countdown dialog before opening the follow-up one.
            dialog.dismiss();
            showTest2();
        }
    }

    private void showTest2() {
        dialog1 = new DefaultDialog(this);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
        View v3 = View.inflate(this, R.layout.dialog_test_ed, null);
        dialog1.setContentView(v3);

        TextView btn = v3.findViewById(R.id.dia_ok);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the value from UserInfoUtil.getAdminWx to HelpUtils.copy, shows a toast,
                // then closes this dialog.
                HelpUtils.copy(OrderActivity.this,UserInfoUtil.getAdminWx(OrderActivity.this));
                Toast.makeText(OrderActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                dialog1.cancel();
            }
        });

    }

    private void showSuccess() {
        DefaultDialog dialog = new DefaultDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View v3 = View.inflate(this, R.layout.dialog_success3, null);
        dialog.setContentView(v3);

        TextView btn_ok = v3.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddDataOneActivity.class);
            // Passes the static oid as text under "id".
            intent.putExtra("id", "" + oid);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    private void showWriteInfo() {
        Intent intent = new Intent(this, AddDataOneActivity.class);
        intent.putExtra("id", "" + oid);
        startActivity(intent);
    }

    /**
     * Static values shared by every instance; getInstance points to the most recently created
     * OrderActivity.
     */
    public static String id = "";
    public static String oid = "";
    public static OrderActivity getInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order);
        getInstance = this;
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        state = getIntent().getStringExtra("state");
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        try {
            // The guard keeps the tab list from gaining a second set of five entries if initView
            // runs again.
            if (mTabEntities.size() <= 0) {
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                }
            }
            tl6.setTabData(mTabEntities);

            tl6.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    pageIndex = 1;
                    // Switching tabs resets to page one and maps position to state code, so
                    // position 3 gives "4"; initData then reloads.
                    switch (position) {
                        case 0:
                            state = "0";
                            break;
                        case 1:
                            state = "1";
                            break;
                        case 2:
                            state = "2";
                            break;
                        case 3:
                            state = "4";
                            break;
                        case 4:
                            state = "5";
                            break;
                    }

                    initData();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Selects the tab for the state from the intent, the reverse of the mapping above. state
        // must not be null here, because switching on a null String throws. An unknown code leaves
        // the tab selection unchanged.
        switch (state) {
            case "0":
                tl6.setCurrentTab(0);
                break;
            case "1":
                tl6.setCurrentTab(1);
                break;
            case "2":
                tl6.setCurrentTab(2);
                break;
            case "4":
                tl6.setCurrentTab(3);
                break;
            case "5":
                tl6.setCurrentTab(4);
                break;
        }
        listview.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(this, listData);
        listview.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener((view, position) -> {
            // Orders whose cid reads "88888" open nothing; any other cid opens CarDetailsActivity
            // with the cid as text.
            if (!"88888".equals("" + listData.get(position).getCid())) {
                Intent intent = new Intent(this, CarDetailsActivity.class);
                intent.putExtra("id", "" + listData.get(position).getCid());
                startActivity(intent);
            }

        });

        // 刷新
        PullToRefreshLayout refreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_scrollview);
        refreshLayout.finishRefresh();
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After 300 ms page one is requested and the spinner is stopped at once, without
                // waiting for the answer.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    refreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request; onError steps it back if that page
                // fails.
                pageIndex++;
                initData();
                // The load-more indicator closes after one second, whatever the request's outcome.
                new Handler().postDelayed(() -> refreshLayout.finishLoadMore(), 1000);
            }
        });
    }

    private void initTitle() {
        setTitle(title);
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    public void initData() {
        // The page and state of this request are captured so the answer can be matched against
        // what is current when it arrives.
        final int page = pageIndex;
        final String requested = state;
        HttpServiceClientJava
                .getInstance()
                .getUserOrderList(UserInfoUtil.getToken(this), state, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<getUserOrderList>() {
                    @Override
                    public void onNext(getUserOrderList information) {
                        // An answer for a tab that is no longer shown is dropped.
                        if (!requested.equals(state)) {
                            return;
                        }
                        if (200 == information.getCode()) {
                            // Only page one replaces the list; other pages are appended, so page 2
                            // adds up to 10 more rows after the first 10.
                            if (1 == page) {
                                listData.clear();
                            }
                            for (int i = 0; i < information.getData().size(); i++) {
                                listData.add(information.getData().get(i));
                            }
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code the server message is shown and the list stays as
                            // it was.
                            Toast.makeText(OrderActivity.this, information.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(OrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Rolls back only when this failed request is still the latest load-more
                        // for the shown tab: pageIndex 3 falls back to 2, so the next loadMore
                        // asks for page 3 again. A failed page one changes nothing, and neither
                        // does a request already superseded by a refresh or tab change.
                        if (page > 1 && page == pageIndex && requested.equals(state)) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
