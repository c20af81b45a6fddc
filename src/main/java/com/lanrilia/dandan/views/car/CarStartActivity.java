/*
 * Shows a paged car list that the user narrows with a search box and a four-tab dropdown menu.
 * Intent extras seed the query fields. Any change to order, brand, level, filter or keywords
 * resets pageIndex to 1 and calls initData, which fetches one page on an IO thread; on the main
 * thread it clears listData for page 1, then appends the results. Pull-to-refresh refetches page
 * 1, load-more asks for the next page, and tapping a row opens CarDetailsActivity with that car's
 * id.
 */
package com.lanrilia.dandan.views.car;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.adapter.CarAdapter;
import com.lanrilia.dandan.adapter.TopCarAdapter;
import com.lanrilia.dandan.custom.FullyLinearLayoutManager;
import com.lanrilia.dandan.custom.drop.FourView;
import com.lanrilia.dandan.custom.drop.MyDropDownMenu;
import com.lanrilia.dandan.custom.drop.MyItemClickListener;
import com.lanrilia.dandan.custom.drop.OneView;
import com.lanrilia.dandan.custom.drop.ThreeView;
import com.lanrilia.dandan.custom.drop.TwoView;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getCarList;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarStartActivity extends BaseActivity implements MyItemClickListener {
    CarAdapter carAdapter;
    TopCarAdapter topCarAdapter;
    RecyclerView listview;
    /**
     * Tab titles, in the same order as the panels added in initDrop.
     */
    private String[] headers = {"综合排序", "品牌", "级别", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Query fields sent by initData: order and filter start empty, while brandId, leve and
     * keyWords stay null until an extra or a menu choice sets them.
     */
    private String order = "";
    /**
     * Next page to request, counting from 1; each request asks for pageSize rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String filter = "";
    String price;
    private String brandId, leve, keyWords;
    private String url, brandName;
    private String seriesId = "";
    private String searchStr;
    /**
     * Holds each request's observer so onDestroy can cancel them all and no response reaches a
     * destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.dropDownMenu)
    MyDropDownMenu mDropDownMenu;
    @BindView(R.id.btn_search)
    RelativeLayout btnSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_message_home)
    ImageView tvMessageHome;
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * The search button acts like the keyboard's search action: it reads the trimmed text,
     * restarts at page 1 and fetches.
     */
    @OnClick({R.id.back,R.id.btn_search,R.id.tv_message_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_search:
                hideSoftKeyboard(CarStartActivity.this);
                keyWords = etSearch.getText().toString().trim();
                pageIndex = 1;
                initData();
                break;
            case R.id.tv_message_home:
                // Opens the customer-service chat in WebDetailsActivity with a fixed title and
                // address.
                Intent intent=new Intent(CarStartActivity.this,WebDetailsActivity.class);
                intent.putExtra("title","客服");
              intent.putExtra("url","https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                startActivity(intent);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_start);
        ButterKnife.bind(this);
        // Extras from the caller preset the query; any extra that is absent leaves its field null.
        keyWords = getIntent().getStringExtra("searchStr");
        seriesId = getIntent().getStringExtra("seriesId");
        brandName = getIntent().getStringExtra("brandName");
        brandId = getIntent().getStringExtra("brandId");
        price=getIntent().getStringExtra("price");
        // A price extra becomes the filter string, so a price of 20 gives 指导价_20; without it the
        // filter stays empty.
        if(price!=null&&!"".equals(price)){
            filter="指导价_" + price;
        }

        if (keyWords != null && !"".equals(keyWords)) {
            etSearch.setText(keyWords);
        }
        initTitle();


        initView();
        // initDrop creates listview and carAdapter inside the dropdown's content view, and
        // initData's onNext updates that adapter, so initDrop comes before the fetch.
        initDrop();
        initData();
        addListener();
        // When a brand name came with the intent, the menu's settemp and setpos are called before
        // setTabText shows that name in place of the header.
        if (brandName != null && !"".equals(brandName)) {
            mDropDownMenu.settemp(1);
            mDropDownMenu.setpos(2);
            mDropDownMenu.setTabText(brandName);
        }
    }

    private void initTitle() {
        hideTitleView();
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }

    private void addListener() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        etSearch.setOnEditorActionListener((TextView tv, int i, KeyEvent keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {

                hideSoftKeyboard(CarStartActivity.this);

                keyWords = etSearch.getText().toString().trim();
                pageIndex = 1;
                initData();
            }
            return false;
        });
    }

    private void initData() {
        Log.e("CarActivity", filter);
        // The page number is captured when the request starts, so the callbacks know which page
        // they answer even if pageIndex has moved on.
        final int page = pageIndex;
        disposables.add(HttpServiceClientJava.getInstance().getCarList(UserInfoUtil.getToken(this), pageIndex, pageSize, seriesId, order, brandId, leve, filter, keyWords, null).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<getCarList>() {
            @Override
            public void onNext(getCarList getCarList) {
                // A code of 200 means success; any other code shows the server's message and
                // leaves the list unchanged.
                if (200 == getCarList.getCode()) {
                    // Page 1 replaces the list and later pages append: a refresh followed by one
                    // load-more leaves 20 rows if each page returns 10.
                    if (1 == page) {
                        listData.clear();
                    }

                    for (int i = 0; i < getCarList.getData().size(); i++) {
                        listData.add(getCarList.getData().get(i));
                    }
                    carAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CarStartActivity.this, getCarList.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageIndex back so the next one retries that page: if
                // page 3 fails, pageIndex goes back to 2 and the next loadMore asks for 3 again.
                // Nothing changes when page 1 failed or when another request has already moved
                // pageIndex.
                if (page > 1 && page == pageIndex) pageIndex--;
                Toast.makeText(CarStartActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Backing list shared with CarAdapter; onNext changes it and row clicks read ids from it.
     */
    List<getCarList.DataBean> listData = new ArrayList<>();

    @TargetApi(23)
    private void initView() {

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initDrop() {
        OneView oneView = new OneView(this);
        oneView.setListener(this);
        popupViews.add(oneView.firstView());

        TwoView twoView = new TwoView(this);
        twoView.setListener(this);
        popupViews.add(twoView.secView());

        ThreeView threeView = new ThreeView(this);
        threeView.setListener(this);
        popupViews.add(threeView.thirdView());

        FourView fourView = new FourView(this);
        fourView.setListener(this);
        popupViews.add(fourView.fourView());
        //车辆列表
        View contentView = LayoutInflater.from(this).inflate(R.layout.car_list, null);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        init(contentView);

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init(View contentView) {
        PullToRefreshLayout finalRefreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.activity_scrollview);
        finalRefreshLayout.finishRefresh();

        finalRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Waits 300 ms on the main thread, then restarts at page 1; finishRefresh runs
                // right after the request is sent, not when it returns.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    finalRefreshLayout.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // The page counter moves forward before the request, and onError undoes it if that
                // page fails; the load-more indicator stops after one second whatever the
                // response.
                pageIndex = pageIndex + 1;
                initData();
                new Handler().postDelayed(finalRefreshLayout::finishLoadMore, 1000);
            }
        });
        listview = (RecyclerView) contentView.findViewById(R.id.listview);
        listview.setLayoutManager(new FullyLinearLayoutManager(this));


        carAdapter = new CarAdapter(this, listData, CarStartActivity.this);
        listview.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CarStartActivity.this, CarDetailsActivity.class);
                // The id is sent as a string, like the id extra that
                // WebDetailsSPActivity.intoDetails sends.
                intent.putExtra("id", "" + listData.get(position).getId());
                startActivity(intent);
            }
        });
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dropdown panel and only leaves the screen when no panel is
        // showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Callback from the dropdown panels: type picks which query field data updates, and each
     * handled type closes the menu and reloads from page 1.
     */
    @Override
    public void onItemClick(View v, int type, String data) {
        switch (type) {
            case 1:
                // Sort labels map to order codes 0 to 4; an unknown label falls back to 0 and the
                // default title.
                if ("综合排序".equals(data)) {
                    order = "0";
                    mDropDownMenu.setTabText("综合排序");
                } else if ("首付最低".equals(data)) {
                    mDropDownMenu.setTabText("首付最低");
                    order = "1";
                } else if ("月供最低".equals(data)) {
                    mDropDownMenu.setTabText("月供最低");
                    order = "2";
                } else if ("车价最低".equals(data)) {
                    mDropDownMenu.setTabText("车价最低");
                    order = "3";
                } else if ("热销排序".equals(data)) {
                    mDropDownMenu.setTabText("热销排序");
                    order = "4";
                } else {
                    mDropDownMenu.setTabText("综合排序");
                    order = "0";
                }
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;
            case 2:

                // Brand entries arrive as name,id and are split at the first comma, so X,12 gives
                // brandName X and brandId 12. Without a comma substring throws and the exception
                // is printed; brandName keeps the whole string and brandId keeps its old value.
                brandName = data;
                try {
                    if (!"全部品牌".equals(brandName)) {
                        brandName = data.substring(0, data.indexOf(","));
                        brandId = data.substring(data.indexOf(",") + 1, data.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The all-brands entry clears both brand fields and puts the tab's header text
                // back.
                if ("全部品牌".equals(brandName)) {
                    brandName = null;
                    brandId = null;
                    mDropDownMenu.setTabText("品牌");
                } else {
                    mDropDownMenu.setTabText(brandName);
                }
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;
            case 3:
                // The level value is sent as given and also becomes the tab title.
                leve = data;
                mDropDownMenu.setTabText(leve);
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;
            // 888 clears the filter and 999 replaces it with data; both act on the field that the
            // price extra seeds.
            case 888:
                filter = "";
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;
            case 999:
                filter = data;
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;

            default:
                break;
        }
    }


}
