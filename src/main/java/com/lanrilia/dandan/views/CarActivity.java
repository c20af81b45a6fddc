/*
 * Shows a paged car list that can be narrowed through a four-tab drop-down menu and a search box,
 * above a grid of recommended cars that shrinks as the list scrolls. Search text, brand and price
 * from the starting intent seed the query fields. Each filter change, search or pull-to-refresh
 * resets pageIndex to 1 and calls initData, which fetches one page and replaces or extends
 * listData, the list CarAdapter shows. All requests are held in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.lanrilia.dandan.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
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

import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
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
import com.lanrilia.dandan.service.pojo.haveUnread;
import com.lanrilia.dandan.utils.EditTextFocusUtil;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarActivity extends BaseYelloActivity implements MyItemClickListener {
    /**
     * Tab labels, in the same order as the popup views that initDrop adds, so headers[i] pairs
     * with popupViews.get(i).
     */
    private String[] headers = {"综合排序", "品牌", "级别", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    NestedScrollView mysroll;
    RecyclerView listview;
    CarAdapter carAdapter;
    /**
     * Full height in pixels of the recommended grid, set to 140dp by the handler about 300 ms
     * after onCreate; it is 0 until then and drives the shrink formula in the scroll listener.
     */
    int hight;
    /**
     * Height last computed by the scroll listener; it is applied to the grid only while it is
     * above 1 pixel.
     */
    private int newHight;
    /**
     * Sort code sent with each request; it is empty until a sort option is chosen, then "0" to "4"
     * as mapped in onItemClick.
     */
    private String order = "";
    /**
     * Page to request next; a response for page 1 replaces listData, and any higher page is
     * appended to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String brandId;
    private String brandName;
    private String searchStr;
    private String leve;
    /**
     * Either empty, a price filter built from the intent, or whatever string the fourth popup
     * reports under type 999.
     */
    private String filter = "";
    private String keyWords;
    @BindView(R.id.top_car_listview)
    RecyclerView topCarListview;
    TopCarAdapter topCarAdapter;
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.tv_message_home)
    ImageView tvMessageHome;

    @BindView(R.id.dropDownMenu)
    MyDropDownMenu mDropDownMenu;
    @BindView(R.id.btn_search)
    RelativeLayout btnSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.msg_num)
    TextView msgNum;
    String price;
    /**
     * Any message it receives sets hight; onCreate sends exactly one, delayed 300 ms.
     */
    Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hight = HelpUtils.dip2px(CarActivity.this, 140);
        }
    };
    private String url;
    /**
     * Holds every request subscription so that onDestroy can cancel them all together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onResume() {
        super.onResume();
        // TApplication.isSearch acts as a one-shot flag: the search box is focused once and the
        // flag is cleared so later resumes do not refocus it.
        if (TApplication.isSearch) {
            EditTextFocusUtil.getFocusable(this, etSearch);
            TApplication.isSearch = false;
        }
        // Refreshes the unread badge on each resume, including the first one right after onCreate,
        // which has already requested it.
        if (msgNum != null)
            initMsg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car);
        ButterKnife.bind(this);
        keyWords = getIntent().getStringExtra("searchStr");
        brandName = getIntent().getStringExtra("brandName");
        brandId = getIntent().getStringExtra("brandId");
        price = getIntent().getStringExtra("price");
        // A non-empty price becomes the starting filter; for example, price "10" gives "指导价_10".
        // Choice 888 in onItemClick clears it.
        if (price != null && !"".equals(price)) {
            filter = "指导价_" + price;
        }
        if (keyWords != null && !"".equals(keyWords)) {
            etSearch.setText(keyWords);
        }
        // initDrop creates carAdapter, which initData's success callback updates, and it already
        // issues one load through init.
        initTitle();
        initView();
        initDrop();
        initData();
        initMsg();
        // Delays measuring the grid height; until the message is handled, hight stays 0.
        handler.sendEmptyMessageDelayed(1, 300);
        addListener();
        // Shows the brand passed in as the tab text; brandId was already applied to the requests
        // made above.
        if (brandName != null && !"".equals(brandName)) {
            mDropDownMenu.settemp(1);
            mDropDownMenu.setpos(2);
            mDropDownMenu.setTabText(brandName);
        }

    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        topCarListview.setLayoutManager(gridLayoutManager);
        // The grid shows TApplication.recommendCarListData directly, and a click reads the id from
        // that same list by position.
        topCarAdapter = new TopCarAdapter(this, TApplication.recommendCarListData);
        topCarListview.setAdapter(topCarAdapter);
        topCarAdapter.setOnItemClickListener((v, pos) -> {
            Intent intent = new Intent(this, CarDetailsActivity.class);
            intent.putExtra("id", TApplication.recommendCarListData.get(pos).getId());
            startActivity(intent);
        });
    }

    /**
     * Sums the discount, system and order counts. A total of 0 hides the badge; otherwise the
     * total is shown, so 2, 0 and 3 display "5".
     */
    private void initMsg() {
        disposables.add(HttpServiceClientJava.getInstance().haveUnread(UserInfoUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<haveUnread>() {

                    @Override
                    public void onNext(haveUnread data) {
                        if (200 == data.getCode()) {
                            if ((data.getData().getDiscount() + data.getData().getSystem() + data.getData().getOrder()) == 0) {
                                msgNum.setVisibility(View.GONE);
                            } else {
                                msgNum.setVisibility(View.VISIBLE);
                                msgNum.setText("" + (data.getData().getDiscount()
                                        + data.getData().getSystem() + data.getData().getOrder()));
                            }
                        } else {
                            // Any code other than 200 shows the server's message and leaves the
                            // badge as it was.
                            Toast.makeText(CarActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void initTitle() {
        hideTitleView();
        setContent_color(Color.parseColor("#ffffff"));
        // The left menu button closes this screen.
        getLeftMenu().setOnClickListener(v -> {
            finish();

        });
    }

    @OnClick({R.id.btn_city, R.id.btn_search, R.id.tv_message_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_city and btn_search are bound but do nothing on click; a search starts from the
            // keyboard action set in addListener.
            case R.id.btn_city:
                break;
            case R.id.btn_search:
                break;
            case R.id.tv_message_home:
                Intent intent1 = new Intent(this, MsgActivity.class);
                startActivity(intent1);
                break;
        }
    }

    private void addListener() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // Only the IME search action triggers a query. The trimmed text replaces keyWords, so an
        // empty box clears the keyword, and the list reloads from page 1. Returning false lets the
        // editor also apply its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(this);
                keyWords = etSearch.getText().toString().trim();
                pageIndex = 1;
                initData();
            }
            return false;
        });
    }

    private void initData() {
        Log.e("CarActivity", filter);
        // Captures the page this request is for, because pageIndex may change before the response
        // arrives.
        final int page = pageIndex;
        disposables.add(HttpServiceClientJava.getInstance().getCarList(UserInfoUtil.getToken(this), pageIndex, pageSize, "", order, brandId, leve, filter, keyWords, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<getCarList>() {

                    @Override
                    public void onNext(getCarList data) {
                        if (200 == data.getCode()) {
                            // A page-1 response replaces the list, and any later page is appended
                            // to it.
                            if (1 == page)
                                listData.clear();
                            for (int i = 0; i < data.getData().size(); i++) {
                                listData.add(data.getData().get(i));
                            }
                            carAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CarActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed load-more so the next loadMore asks for the same
                        // page again: if page 3 fails, pageIndex goes back to 2. No rollback
                        // happens if pageIndex has moved on, for example when a refresh reset it
                        // to 1 in the meantime.
                        if (page > 1 && page == pageIndex) pageIndex--;
                        Toast.makeText(CarActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void initDrop() {
        // Each popup reports its selections back through this activity's onItemClick, and the
        // popups are added in the same order as headers.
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
        // The list layout is inflated without a parent and given to the menu as its content area,
        // then wired up in init.
        View contenrView = LayoutInflater.from(this).inflate(R.layout.car_list, null);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contenrView);
        init(contenrView);
    }

    private void init(View contenrView) {
        PullToRefreshLayout contentView = (PullToRefreshLayout) contenrView.findViewById(R.id.activity_scrollview);
        contentView.finishRefresh();
        contentView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh waits 300 ms and then restarts from page 1; the spinner is closed as
                // soon as the request is sent, not when its response arrives.
                new Handler().postDelayed(() -> {
                    pageIndex = 1;
                    initData();
                    contentView.finishRefresh();
                }, 300);
            }

            @Override
            public void loadMore() {
                // Load-more advances the page and requests it. The indicator hides after one
                // second whatever the outcome, and a failure undoes the increment in initData's
                // onError.
                pageIndex = pageIndex + 1;
                initData();
                new Handler().postDelayed(() -> {
                    contentView.finishLoadMore();
                }, 1000);
            }
        });
        mysroll = (NestedScrollView) contenrView.findViewById(R.id.myscroll);
        listview = (RecyclerView) contenrView.findViewById(R.id.listview);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        listview.setLayoutManager(linearLayoutManager);
        // The adapter shares listData with initData, so a list change needs only
        // notifyDataSetChanged.
        carAdapter = new CarAdapter(this, listData, this);
        listview.setAdapter(carAdapter);

        carAdapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(CarActivity.this, CarDetailsActivity.class);
                // The id is sent as a String, built by appending an empty string.
                intent.putExtra("id", listData.get(position).getId() + "");
                startActivity(intent);
            }
        });
        mysroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override

            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shrinks the recommended grid linearly with scroll, removing 235 pixels for every
                // hight pixels scrolled. With hight 420, scrollY 210 gives 420 - 0.5 * 235 = 302
                // pixels.
                newHight = (int) (hight - (float) scrollY / hight * 235.0f);
                // At the top of the scroll the grid returns to its full 140dp height.
                if (scrollY <= 0) {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HelpUtils.dip2px(CarActivity.this, 140));
                    topCarListview.setLayoutParams(linearParams);
                    newHight = HelpUtils.dip2px(CarActivity.this, 140);
                } else if (scrollY > 0 && scrollY <= hight * 2 + 30) {
                    if (newHight > 1) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newHight);
                        topCarListview.setLayoutParams(linearParams);
                    }
                } else {
                    try {
                        // Beyond that range the grid is collapsed to a 1-pixel strip.
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        topCarListview.setLayoutParams(linearParams);
                        newHight = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // First load of the list; onCreate calls initData again after initDrop returns.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every outstanding request so no callback runs against a destroyed activity.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down menu; only a second press leaves the screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(View v, int type, String data) {
        // type tells what the choice sets: 1 the sort, 2 the brand, 3 leve, 999 a filter string,
        // and 888 a filter reset. Every handled type closes the menu and reloads from page 1;
        // other types are ignored.
        switch (type) {
            case 1:
                // Maps each sort label to its order code "0" to "4"; an unknown label falls back
                // to "0" with the "综合排序" tab text.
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
                brandName = data;
                try {
                    // data is "name,id" unless the "all brands" entry was picked
                    if (!"全部品牌".equals(brandName)) {
                        // Splits at the first comma, so "Name,12" gives brandName "Name" and
                        // brandId "12". Without a comma, substring throws and the exception is
                        // caught, leaving brandName as the whole string and brandId at its
                        // previous value.
                        brandName = data.substring(0, data.indexOf(","));
                        brandId = data.substring(data.indexOf(",") + 1, data.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The all-brands choice clears both brand fields so requests carry no brand, and
                // it resets the tab label to "品牌".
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
                // The level string goes into the request unchanged and also serves as the tab
                // label.
                leve = data;
                mDropDownMenu.setTabText(leve);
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
            case 888:
                // Clearing also drops any price filter taken from the starting intent.
                filter = "";
                mDropDownMenu.closeMenu();
                pageIndex = 1;
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * The list shared by CarAdapter and initData; it is cleared only when a page-1 response
     * succeeds, so a failed refresh keeps the old rows.
     */
    List<getCarList.DataBean> listData = new ArrayList<>();
}
