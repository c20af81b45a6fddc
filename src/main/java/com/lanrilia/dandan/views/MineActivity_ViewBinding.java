/*
 * Connects a MineActivity's layout to its fields and click handling. The constructors look up each
 * view by id from a root view, cast it to the widget type the activity field declares, and store
 * it on the activity. Clickable views also get a debounced listener that forwards to the
 * activity's onViewClicked. Those clickable views are kept in this object's own fields so unbind
 * can later detach their listeners. unbind is meant to run once after binding, and it nulls every
 * activity field and listener that binding set.
 */
package com.lanrilia.dandan.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round90ImageView;

/**
 * Holds the bound activity as its only lifecycle state: a non-null target means bindings are live,
 * and null means unbind has already run.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Each of these fields keeps one clickable view captured in the constructor, used only so unbind
   * can call setOnClickListener(null) on it. The names are plain field names and play no part in
   * any lookup.
   */
  private View view2131296371;

  private View view2131296380;

  private View view2131296403;

  private View view2131296357;

  private View view2131296406;

  private View view2131296364;

  private View view2131296390;

  private View view2131296394;

  private View view2131296392;

  private View view2131296391;

  private View view2131296393;

  private View view2131296377;

  private View view2131296351;

  private View view2131296366;

  private View view2131296373;

  private View view2131296342;

  private View view2131296367;

  private View view2131296407;

  private View view2131296402;

  /**
   * Uses the window's decor view as the search root, so the whole window tree is searched. The
   * activity's content view must already be set, otherwise the required lookups find nothing and
   * throw.
   */
  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view, e.g. an inflated layout. findRequiredView and findRequiredViewAsType
   * throw IllegalStateException, quoting the given field/method description, when the id is
   * missing under source. castView throws when the found view is not the requested class.
   */
  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable block assigns it, casts it into the activity
    // field, saves it in a holder field and attaches a listener. The listeners capture target,
    // which is why the parameter is final, and never capture this variable.
    View view;
    // Views with no click handler are bound with findRequiredViewAsType, which does the lookup and
    // the cast in one call and keeps no extra reference here.
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", Round90ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "field 'btn_edit_info' and method 'onViewClicked'");
    target.btn_edit_info = Utils.castView(view, R.id.btn_edit_info, "field 'btn_edit_info'", LinearLayout.class);
    view2131296371 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run, so a fast double tap reaches doClick once. The tapped view is
    // passed on, so one shared onViewClicked learns which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text fields such as phone and the counters are display-only, so they are bound without a
    // listener and are not kept in a holder field.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_car_coll, "field 'btnCarColl' and method 'onViewClicked'");
    target.btnCarColl = Utils.castView(view, R.id.btn_car_coll, "field 'btnCarColl'", LinearLayout.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_coll, "field 'btnShopColl' and method 'onViewClicked'");
    target.btnShopColl = Utils.castView(view, R.id.btn_shop_coll, "field 'btnShopColl'", LinearLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon' and method 'onViewClicked'");
    target.btnCoupon = Utils.castView(view, R.id.btn_coupon, "field 'btnCoupon'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The class given to castView must match both the activity field's declared type and the real
    // widget in the layout. Here the all-orders entry is a TextView, while the order-status
    // entries below are RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.btn_order_all, "field 'btnOrderAll' and method 'onViewClicked'");
    target.btnOrderAll = Utils.castView(view, R.id.btn_order_all, "field 'btnOrderAll'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_yuyue, "field 'btnOrderYuyue' and method 'onViewClicked'");
    target.btnOrderYuyue = Utils.castView(view, R.id.btn_order_yuyue, "field 'btnOrderYuyue'", RelativeLayout.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onViewClicked'");
    target.btnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", RelativeLayout.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_dsh, "field 'btnOrderDsh' and method 'onViewClicked'");
    target.btnOrderDsh = Utils.castView(view, R.id.btn_order_dsh, "field 'btnOrderDsh'", RelativeLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This binding follows the same pattern as its neighbours, but the activity field uses the
    // underscore name btn_order_shenhe. Any rename must be made in the activity, in this string,
    // and in unbind together.
    view = Utils.findRequiredView(source, R.id.btn_order_shenhe, "field 'btn_order_shenhe' and method 'onViewClicked'");
    target.btn_order_shenhe = Utils.castView(view, R.id.btn_order_shenhe, "field 'btn_order_shenhe'", RelativeLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", LinearLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daibuchong, "field 'btnDaibuchong' and method 'onViewClicked'");
    target.btnDaibuchong = Utils.castView(view, R.id.btn_daibuchong, "field 'btnDaibuchong'", RelativeLayout.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", LinearLayout.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", LinearLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // p1, p2 and p3 are bound as plain View with no cast, so any widget type in the layout
    // satisfies them. None of them gets a listener.
    target.p1 = Utils.findRequiredView(source, R.id.p1, "field 'p1'");
    target.p2 = Utils.findRequiredView(source, R.id.p2, "field 'p2'");
    target.p3 = Utils.findRequiredView(source, R.id.p3, "field 'p3'");
    view = Utils.findRequiredView(source, R.id.btn_dalibao, "field 'btnDalibao' and method 'onViewClicked'");
    target.btnDalibao = Utils.castView(view, R.id.btn_dalibao, "field 'btnDalibao'", LinearLayout.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sp, "field 'btnSp' and method 'onViewClicked'");
    target.btnSp = Utils.castView(view, R.id.btn_sp, "field 'btnSp'", LinearLayout.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked, so the
        // tapped view is not forwarded. The activity therefore needs both overloads.
        target.onViewClicked();
      }
    });
    // The sela counter is looked up just before its button, matching the pattern used for the car,
    // shop and coupon counters.
    target.selaNum = Utils.findRequiredViewAsType(source, R.id.sela_num, "field 'selaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sela, "field 'btnSela' and method 'onViewClicked'");
    target.btnSela = Utils.castView(view, R.id.btn_sela, "field 'btnSela'", LinearLayout.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // The field is read into a local and then nulled before any clearing. A second call therefore
    // finds null and throws instead of clearing twice, and the instance counts as unbound even if
    // a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is reset here, including p1–p3 and the
    // text fields. Activity code that reads these fields after unbind sees null.
    target.userHeadImage = null;
    target.btn_edit_info = null;
    target.tvUsername = null;
    target.btnMessage = null;
    target.btnSetting = null;
    target.tvUserPhone = null;
    target.carNum = null;
    target.btnCarColl = null;
    target.shopNum = null;
    target.btnShopColl = null;
    target.couponNum = null;
    target.btnCoupon = null;
    target.btnOrderAll = null;
    target.btnOrderYuyue = null;
    target.btnOrderPay = null;
    target.btnOrderDsh = null;
    target.btn_order_shenhe = null;
    target.btnHelp = null;
    target.btnCall = null;
    target.btnDaibuchong = null;
    target.btnFeedback = null;
    target.btnAbout = null;
    target.scrollview = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.btnDalibao = null;
    target.btnSp = null;
    target.selaNum = null;
    target.btnSela = null;

    // Each saved clickable view has its listener removed and then its holder dropped. The
    // anonymous listeners hold the activity through target, so leaving them attached would keep
    // the activity reachable from any view that outlives it.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    // This view's listener, the no-argument one, is removed the same way as the others. Every view
    // given a listener in the constructor must have a matching removal here.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
