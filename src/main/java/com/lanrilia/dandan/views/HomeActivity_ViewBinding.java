/*
 * Connects the home screen's layout views to HomeActivity fields and routes their taps to the
 * activity's onViewClicked handlers, then undoes all of it on request. The constructor looks up
 * each view by resource ID under one root view, casts it to the field's declared widget type and
 * stores it on the target. For tappable views it also keeps its own reference and installs a
 * debouncing click listener. unbind may succeed only once after construction: it nulls the
 * activity fields, detaches each listener through the kept references and drops the target.
 */
package com.lanrilia.dandan.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object should hold on to it and call
 * unbind when the activity's views are no longer needed.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private HomeActivity target;

  /**
   * These View references exist only so unbind can remove the click listeners. By that point the
   * matching target fields have already been set to null, so it cannot reach the views through the
   * activity.
   */
  private View topMore1ClickView;
  private View topMoreClickView;
  private View btnCar1ClickView;
  private View btnCar4ClickView;
  private View btnCar2ClickView;
  private View btnCar3ClickView;
  private View btnCar5ClickView;
  private View btnAllCarsClickView;
  private View btnStoreClickView;
  private View btnYuyuegoucheClickView;
  private View btnSchoolClickView;
  private View btnCustomClickView;
  private View btnBrandMoreClickView;
  private View buyLayoutClickView;
  private View phoneNumberClickView;
  private View btnSearchClickView;
  private View tvMessageHomeClickView;
  private View btnMoreVideoClickView;
  private View disClickView;
  private View moreZClickView;
  private View ac1ClickView;
  private View ac2ClickView;
  private View ac3ClickView;
  private View btnAc1moreClickView;
  private View btnAutoSelectCarClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set
   * when this runs, or every required lookup below fails.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works through the layout in a fixed order, and each lookup throws as soon as one ID is absent.
   * A failure therefore leaves the earlier fields set and the later ones untouched, with no
   * listeners installed past that point.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Stored before any lookup so unbind later knows which activity's fields to clear.
    this.target = target;

    // Reused for every clickable view: it holds the raw View long enough to cast it into the
    // field, keep it for unbind and attach the listener.
    View view;
    // The description string becomes part of the exception message when the ID is missing. It
    // names both the field and the handler so a layout change points straight at what broke.
    view = Utils.findRequiredView(source, R.id.top_more1, "field 'topMore1' and method 'onViewClicked'");
    // castView checks the found view against the field's type. For example, if top_more1 were an
    // ImageView in the layout, this throws instead of storing a wrong-typed reference.
    target.topMore1 = Utils.castView(view, R.id.top_more1, "field 'topMore1'", TextView.class);
    // Saved separately because unbind nulls target.topMore1 before it clears the listeners.
    topMore1ClickView = view;
    // DebouncingOnClickListener passes a click on to doClick, then ignores further clicks until it
    // re-enables itself on the main thread. This stops a double tap from running the handler
    // twice. The anonymous class captures the final target, so the activity stays reachable
    // through this listener until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this block passes the tapped view, so onViewClicked has to tell
        // the cases apart by the view (usually by its ID).
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which finds and casts in one step.
    // No listener is attached and no extra reference is kept, because unbind only needs to null
    // the field.
    target.topCarListview = Utils.findRequiredViewAsType(source, R.id.top_car_listview, "field 'topCarListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_more, "field 'topMore' and method 'onViewClicked'");
    target.topMore = Utils.castView(view, R.id.top_more, "field 'topMore'", TextView.class);
    topMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // List views bound here receive no adapter or layout manager in this code. The activity has to
    // set those up after binding.
    target.chexingtuijianListview = Utils.findRequiredViewAsType(source, R.id.chexingtuijian_listview, "field 'chexingtuijianListview'", RecyclerView.class);
    target.zreoListview = Utils.findRequiredViewAsType(source, R.id.zreo_listview, "field 'zreoListview'", RecyclerView.class);
    target.carimg1 = Utils.findRequiredViewAsType(source, R.id.carimg1, "field 'carimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_car1, "field 'btnCar1' and method 'onViewClicked'");
    target.btnCar1 = Utils.castView(view, R.id.btn_car1, "field 'btnCar1'", LinearLayout.class);
    btnCar1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carimg4 = Utils.findRequiredViewAsType(source, R.id.carimg4, "field 'carimg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_car4, "field 'btnCar4' and method 'onViewClicked'");
    target.btnCar4 = Utils.castView(view, R.id.btn_car4, "field 'btnCar4'", LinearLayout.class);
    btnCar4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carimg2 = Utils.findRequiredViewAsType(source, R.id.carimg2, "field 'carimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_car2, "field 'btnCar2' and method 'onViewClicked'");
    target.btnCar2 = Utils.castView(view, R.id.btn_car2, "field 'btnCar2'", LinearLayout.class);
    btnCar2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carimg3 = Utils.findRequiredViewAsType(source, R.id.carimg3, "field 'carimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_car3, "field 'btnCar3' and method 'onViewClicked'");
    target.btnCar3 = Utils.castView(view, R.id.btn_car3, "field 'btnCar3'", LinearLayout.class);
    btnCar3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carimg5 = Utils.findRequiredViewAsType(source, R.id.carimg5, "field 'carimg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_car5, "field 'btnCar5' and method 'onViewClicked'");
    target.btnCar5 = Utils.castView(view, R.id.btn_car5, "field 'btnCar5'", LinearLayout.class);
    btnCar5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ac1topimg = Utils.findRequiredViewAsType(source, R.id.ac1topimg, "field 'ac1topimg'", ImageView.class);
    target.ac1listview = Utils.findRequiredViewAsType(source, R.id.ac1listview, "field 'ac1listview'", RecyclerView.class);
    // Banner comes from a third-party library. Here it is only located and cast; starting or
    // configuring it happens elsewhere.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_allCars, "field 'btnAllCars' and method 'onViewClicked'");
    target.btnAllCars = Utils.castView(view, R.id.btn_allCars, "field 'btnAllCars'", LinearLayout.class);
    btnAllCarsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btnStore' and method 'onViewClicked'");
    target.btnStore = Utils.castView(view, R.id.btn_store, "field 'btnStore'", LinearLayout.class);
    btnStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yuyuegouche, "field 'btnYuyuegouche' and method 'onViewClicked'");
    target.btnYuyuegouche = Utils.castView(view, R.id.btn_yuyuegouche, "field 'btnYuyuegouche'", LinearLayout.class);
    btnYuyuegoucheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_school, "field 'btnSchool' and method 'onViewClicked'");
    target.btnSchool = Utils.castView(view, R.id.btn_school, "field 'btnSchool'", LinearLayout.class);
    btnSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom, "field 'btnCustom' and method 'onViewClicked'");
    // btnCustom is an ImageView, not a Button. Any view type can be made tappable here, because
    // the listener is set on the plain View before the cast field is used.
    target.btnCustom = Utils.castView(view, R.id.btn_custom, "field 'btnCustom'", ImageView.class);
    btnCustomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brand_more, "field 'btnBrandMore' and method 'onViewClicked'");
    target.btnBrandMore = Utils.castView(view, R.id.btn_brand_more, "field 'btnBrandMore'", TextView.class);
    btnBrandMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.brandListview = Utils.findRequiredViewAsType(source, R.id.brand_listview, "field 'brandListview'", RecyclerView.class);
    target.recommendListview = Utils.findRequiredViewAsType(source, R.id.recommend_listview, "field 'recommendListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'onViewClicked'");
    target.buyLayout = Utils.castView(view, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    buyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'onViewClicked'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    phoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    // The search entry is a whole RelativeLayout, so a tap anywhere inside it reaches
    // onViewClicked unless a child view consumes the touch first.
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RelativeLayout.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_home, "field 'tvMessageHome' and method 'onViewClicked'");
    target.tvMessageHome = Utils.castView(view, R.id.tv_message_home, "field 'tvMessageHome'", ImageView.class);
    tvMessageHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain containers and the scroll view below are bound only so the activity can adjust
    // them; none of them gets a click handler.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.ivStaticImg = Utils.findRequiredViewAsType(source, R.id.iv_static_img, "field 'ivStaticImg'", ImageView.class);
    // SquareImageView is this app's own subclass. castView accepts it only if the layout really
    // declares that class at ac1bg.
    target.ac1bg = Utils.findRequiredViewAsType(source, R.id.ac1bg, "field 'ac1bg'", SquareImageView.class);
    target.img11111 = Utils.findRequiredViewAsType(source, R.id.img11111, "field 'img11111'", ImageView.class);
    target.videolistview = Utils.findRequiredViewAsType(source, R.id.videolistview, "field 'videolistview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_video, "field 'btnMoreVideo' and method 'onViewClicked'");
    target.btnMoreVideo = Utils.castView(view, R.id.btn_more_video, "field 'btnMoreVideo'", TextView.class);
    btnMoreVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked overload.
        // That handler is not told which view was tapped, and changing the call requires a
        // matching overload on HomeActivity.
        target.onViewClicked();
      }
    });
    target.priceListview = Utils.findRequiredViewAsType(source, R.id.price_listview, "field 'priceListview'", RecyclerView.class);
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.timeBuyListview = Utils.findRequiredViewAsType(source, R.id.time_buy_listview, "field 'timeBuyListview'", RecyclerView.class);
    // TextBannerView comes from a third-party library; both text banners are only looked up here.
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.dis, "field 'dis' and method 'onViewClicked'");
    target.dis = Utils.castView(view, R.id.dis, "field 'dis'", TextView.class);
    disClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description uses the field's literal name more_z, so error messages show the name as
    // declared on HomeActivity.
    view = Utils.findRequiredView(source, R.id.more_z, "field 'more_z' and method 'onViewClicked'");
    target.more_z = Utils.castView(view, R.id.more_z, "field 'more_z'", TextView.class);
    moreZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nowBuyLayout = Utils.findRequiredViewAsType(source, R.id.now_buy_layout, "field 'nowBuyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac1, "field 'ac1' and method 'onViewClicked'");
    target.ac1 = Utils.castView(view, R.id.ac1, "field 'ac1'", LinearLayout.class);
    ac1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac2, "field 'ac2' and method 'onViewClicked'");
    target.ac2 = Utils.castView(view, R.id.ac2, "field 'ac2'", LinearLayout.class);
    ac2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac3, "field 'ac3' and method 'onViewClicked'");
    target.ac3 = Utils.castView(view, R.id.ac3, "field 'ac3'", LinearLayout.class);
    ac3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMiaoshaShiMine = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi_mine, "field 'tvMiaoshaShiMine'", TextView.class);
    target.tvMiaoshaMinterMine = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter_mine, "field 'tvMiaoshaMinterMine'", TextView.class);
    target.tvMiaoshaSecondMine = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second_mine, "field 'tvMiaoshaSecondMine'", TextView.class);
    target.waitBuyLayout = Utils.findRequiredViewAsType(source, R.id.wait_buy_layout, "field 'waitBuyLayout'", LinearLayout.class);
    // seeAll is a Button, yet it gets no listener here. Any tap handling for it must be wired up
    // elsewhere.
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", Button.class);
    target.myCarname = Utils.findRequiredViewAsType(source, R.id.my_carname, "field 'myCarname'", TextView.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ac1more, "field 'btn_ac1more' and method 'onViewClicked'");
    target.btn_ac1more = Utils.castView(view, R.id.btn_ac1more, "field 'btn_ac1more'", TextView.class);
    btnAc1moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qssb = Utils.findRequiredViewAsType(source, R.id.qssb, "field 'qssb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_auto_select_car, "field 'btn_auto_select_car' and method 'onViewClicked'");
    target.btn_auto_select_car = Utils.castView(view, R.id.btn_auto_select_car, "field 'btn_auto_select_car'", LinearLayout.class);
    btnAutoSelectCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookups of the constructor; once this returns without throwing, every listed field on
    // the target is non-null.
    target.tl6 = Utils.findRequiredViewAsType(source, R.id.tl_6, "field 'tl6'", CommonTabLayout.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails right away. This makes a double unbind visible instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a nested or repeated call made during the rest of this
    // method also hits the check above.
    this.target = null;

    // Nulls every view field the constructor assigned, including display-only ones, so the
    // activity stops holding views from the discarded layout. The order differs from the
    // constructor's, which is harmless because the assignments are independent.
    target.topMore1 = null;
    target.topCarListview = null;
    target.topMore = null;
    target.chexingtuijianListview = null;
    target.zreoListview = null;
    target.carimg1 = null;
    target.btnCar1 = null;
    target.carimg4 = null;
    target.btnCar4 = null;
    target.carimg2 = null;
    target.btnCar2 = null;
    target.carimg3 = null;
    target.btnCar3 = null;
    target.carimg5 = null;
    target.btnCar5 = null;
    target.ac1topimg = null;
    target.ac1listview = null;
    target.homeBanner = null;
    target.btnAllCars = null;
    target.btnStore = null;
    target.btnYuyuegouche = null;
    target.btnSchool = null;
    target.btnCustom = null;
    target.btnBrandMore = null;
    target.brandListview = null;
    target.recommendListview = null;
    target.seeAll = null;
    target.phoneNumber = null;
    target.btnSearch = null;
    target.tvMessageHome = null;
    target.layout = null;
    target.scroll = null;
    target.ivStaticImg = null;
    target.ac1bg = null;
    target.img11111 = null;
    target.videolistview = null;
    target.btnMoreVideo = null;
    target.priceListview = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.timeBuyListview = null;
    target.tvBanner = null;
    target.tvBanner1 = null;
    target.dis = null;
    target.more_z = null;
    target.nowBuyLayout = null;
    target.ac1 = null;
    target.ac2 = null;
    target.ac3 = null;
    target.tvMiaoshaShiMine = null;
    target.tvMiaoshaMinterMine = null;
    target.tvMiaoshaSecondMine = null;
    target.waitBuyLayout = null;
    // buyLayout is cleared here, after the display fields, even though it is clickable; its
    // listener is removed further down through buyLayoutClickView.
    target.buyLayout = null;
    target.myCarname = null;
    target.msgNum = null;
    target.btn_ac1more = null;
    target.qssb = null;
    target.btn_auto_select_car = null;
    target.tl6 = null;
    target.ivCart = null;

    // Removing each listener breaks the view-to-activity link created by the captured target in
    // the anonymous classes. Nulling the kept reference then lets this object release the view as
    // well.
    topMore1ClickView.setOnClickListener(null);
    topMore1ClickView = null;
    topMoreClickView.setOnClickListener(null);
    topMoreClickView = null;
    btnCar1ClickView.setOnClickListener(null);
    btnCar1ClickView = null;
    btnCar4ClickView.setOnClickListener(null);
    btnCar4ClickView = null;
    btnCar2ClickView.setOnClickListener(null);
    btnCar2ClickView = null;
    btnCar3ClickView.setOnClickListener(null);
    btnCar3ClickView = null;
    btnCar5ClickView.setOnClickListener(null);
    btnCar5ClickView = null;
    btnAllCarsClickView.setOnClickListener(null);
    btnAllCarsClickView = null;
    btnStoreClickView.setOnClickListener(null);
    btnStoreClickView = null;
    btnYuyuegoucheClickView.setOnClickListener(null);
    btnYuyuegoucheClickView = null;
    btnSchoolClickView.setOnClickListener(null);
    btnSchoolClickView = null;
    btnCustomClickView.setOnClickListener(null);
    btnCustomClickView = null;
    btnBrandMoreClickView.setOnClickListener(null);
    btnBrandMoreClickView = null;
    buyLayoutClickView.setOnClickListener(null);
    buyLayoutClickView = null;
    phoneNumberClickView.setOnClickListener(null);
    phoneNumberClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    tvMessageHomeClickView.setOnClickListener(null);
    tvMessageHomeClickView = null;
    // Same clearing as the others, even though this view's listener calls the no-argument handler.
    btnMoreVideoClickView.setOnClickListener(null);
    btnMoreVideoClickView = null;
    disClickView.setOnClickListener(null);
    disClickView = null;
    moreZClickView.setOnClickListener(null);
    moreZClickView = null;
    ac1ClickView.setOnClickListener(null);
    ac1ClickView = null;
    ac2ClickView.setOnClickListener(null);
    ac2ClickView = null;
    ac3ClickView.setOnClickListener(null);
    ac3ClickView = null;
    btnAc1moreClickView.setOnClickListener(null);
    btnAc1moreClickView = null;
    // Final step: after this, the binding holds no views, no listeners and no activity, and any
    // further call throws at the check above.
    btnAutoSelectCarClickView.setOnClickListener(null);
    btnAutoSelectCarClickView = null;
  }
}
