/*
 * Binds the views of a car-details screen's layout to fields of CarDetailsActivity and routes
 * their clicks back to that activity. The constructor looks up each view by resource id under a
 * root view, checks its type, stores it on the activity, and for clickable views also keeps the
 * raw View here and attaches a debouncing click listener. Almost every listener forwards to
 * onViewClicked(View); the one for showr calls a no-argument onViewClicked() instead. unbind()
 * reverses this: it clears the activity's fields, then detaches each listener and drops the kept
 * views. It may run only once per binding.
 */
package com.lanrilia.dandan.views.car;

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

import com.lanrilia.dandan.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class CarDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind(); a null value is how unbind() detects
     * that it has already run.
     */
    private CarDetailsActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View backView;
    /**
     * There are 28 of these holders, counting backView, and each has exactly one matching
     * setOnClickListener(null) in unbind(). A new clickable binding needs both a field here and a
     * detach line there, or its listener stays attached after unbinding.
     */
    private View dj1View;
    private View btnMoreStoreView;
    private View btnGotoLocationView;
    private View btnMoreRateView;
    private View callKefuView;
    private View btnMoreAskView;
    private View callKefu2View;
    private View btnFollowView;
    private View btnCallCenterView;
    private View btnShareView;
    private View btnBuyView;
    private View img1View;
    private View img2View;
    private View priceView;
    private View seeFanganView;
    private View qgjView;
    private View btnYyView;
    private View showrView;
    private View oneView;
    private View btnSeeAllPzView;
    private View twoView;
    private View threeView;
    private View pay9p9View;
    private View ygc1View;
    private View ygc2View;
    private View newLayoutView;
    private View btnCopyView;

    /**
     * Uses the activity window's decor view as the search root, so every id below must already be
     * in the window's view tree. In practice that means calling it after the activity has set its
     * content view; otherwise the first lookup fails.
     */
    @UiThread
    public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
        // Delegates so that both entry points share one lookup sequence and one set of failure
        // messages.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
        this.target = target;

        // A single local is reused for each clickable view: it is found, cast into the activity's
        // field, copied into a holder here, and then given a listener.
        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source. The description string is used only to build that exception's message, so it
        // names both the field and the click method that needed the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the found view against the given class and throws with the field
        // description if it does not match. For example, if the layout's back view were a
        // LinearLayout instead of a RelativeLayout, binding would fail here rather than later at a
        // field access.
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        // Kept separately from target.back because unbind() nulls the activity's fields before it
        // detaches listeners, and needs its own reference to the view at that point.
        backView = view;
        // ButterKnife's debouncing listener uses a single static enabled flag shared by all its
        // instances. A click on any one of these views therefore ignores further clicks on all of
        // them until the main thread runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same activity method receives clicks from all of these views, with the
                // clicked View as the only argument that tells them apart.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check. No holder or listener is
        // kept for views bound this way, so unbind() only needs to null the activity's field.
        target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
        // Same four-step pattern as back: find, cast into the field, keep the raw view, attach the
        // debouncing listener.
        view = Utils.findRequiredView(source, R.id.dj1, "field 'dj1' and method 'onViewClicked'");
        target.dj1 = Utils.castView(view, R.id.dj1, "field 'dj1'", TextView.class);
        dj1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_store, "field 'btnMoreStore' and method 'onViewClicked'");
        target.btnMoreStore = Utils.castView(view, R.id.btn_more_store, "field 'btnMoreStore'", TextView.class);
        btnMoreStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_goto_location, "field 'btnGotoLocation' and method 'onViewClicked'");
        target.btnGotoLocation = Utils.castView(view, R.id.btn_goto_location, "field 'btnGotoLocation'", ImageView.class);
        btnGotoLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_rate, "field 'btnMoreRate' and method 'onViewClicked'");
        target.btnMoreRate = Utils.castView(view, R.id.btn_more_rate, "field 'btnMoreRate'", TextView.class);
        btnMoreRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A RecyclerView is bound here only as a field; any adapter or layout manager must be set
        // by the activity after binding.
        target.rateListview = Utils.findRequiredViewAsType(source, R.id.rate_listview, "field 'rateListview'", RecyclerView.class);
        // callKefu is cast to TextView while callKefu2 below is cast to Button. The layout must
        // supply matching types, or the cast check throws even though both route to the same click
        // method.
        view = Utils.findRequiredView(source, R.id.call_kefu, "field 'callKefu' and method 'onViewClicked'");
        target.callKefu = Utils.castView(view, R.id.call_kefu, "field 'callKefu'", TextView.class);
        callKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.askListview = Utils.findRequiredViewAsType(source, R.id.ask_listview, "field 'askListview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_more_ask, "field 'btnMoreAsk' and method 'onViewClicked'");
        target.btnMoreAsk = Utils.castView(view, R.id.btn_more_ask, "field 'btnMoreAsk'", TextView.class);
        btnMoreAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_kefu2, "field 'callKefu2' and method 'onViewClicked'");
        target.callKefu2 = Utils.castView(view, R.id.call_kefu2, "field 'callKefu2'", Button.class);
        callKefu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recommendListview = Utils.findRequiredViewAsType(source, R.id.recommend_listview, "field 'recommendListview'", RecyclerView.class);
        // ivFollow is bound without a listener; clicks are taken by its container btnFollow below.
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", LinearLayout.class);
        btnFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_CallCenter, "field 'btnCallCenter' and method 'onViewClicked'");
        target.btnCallCenter = Utils.castView(view, R.id.btn_CallCenter, "field 'btnCallCenter'", LinearLayout.class);
        btnCallCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The holder is named btnShareView while the activity field keeps the name btn_share.
        // unbind() clears the two under those separate names.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
        target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", LinearLayout.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
        target.tvJqxs = Utils.findRequiredViewAsType(source, R.id.tv_jqxs, "field 'tvJqxs'", TextView.class);
        target.tvNy = Utils.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
        target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
        target.zj = Utils.findRequiredViewAsType(source, R.id.zj, "field 'zj'", TextView.class);
        target.tvBsx = Utils.findRequiredViewAsType(source, R.id.tv_bsx, "field 'tvBsx'", TextView.class);
        target.notRate = Utils.findRequiredViewAsType(source, R.id.not_rate, "field 'notRate'", TextView.class);
        // img1 and img2 are clickable, but img4 below is bound as a plain field with no listener.
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        // price is both a displayed TextView and a click source, so it has a holder here like the
        // buttons.
        view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
        target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.xianzhijianshu = Utils.findRequiredViewAsType(source, R.id.xianzhijianshu, "field 'xianzhijianshu'", TextView.class);
        target.yuyuerenshu = Utils.findRequiredViewAsType(source, R.id.yuyuerenshu, "field 'yuyuerenshu'", TextView.class);
        target.yuyuerenshu2 = Utils.findRequiredViewAsType(source, R.id.yuyuerenshu2, "field 'yuyuerenshu2'", TextView.class);
        // Bound as NestedScrollView, so the layout element with this id must be that class or a
        // subclass for the cast to pass.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ckj = Utils.findRequiredViewAsType(source, R.id.ckj, "field 'ckj'", TextView.class);
        // Three separate TextViews are bound here. Any text they show is set by the activity, not
        // by this binding.
        target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
        target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
        target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
        target.timeDjs = Utils.findRequiredViewAsType(source, R.id.time_djs, "field 'timeDjs'", LinearLayout.class);
        target.tvTimeNode = Utils.findRequiredViewAsType(source, R.id.tv_time_node, "field 'tvTimeNode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.see_fangan, "field 'seeFangan' and method 'onViewClicked'");
        target.seeFangan = Utils.castView(view, R.id.see_fangan, "field 'seeFangan'", TextView.class);
        seeFanganView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lcj = Utils.findRequiredViewAsType(source, R.id.lcj, "field 'lcj'", TextView.class);
        target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qgj, "field 'qgj' and method 'onViewClicked'");
        target.qgj = Utils.castView(view, R.id.qgj, "field 'qgj'", TextView.class);
        qgjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yy, "field 'btn_yy' and method 'onViewClicked'");
        target.btn_yy = Utils.castView(view, R.id.btn_yy, "field 'btn_yy'", TextView.class);
        btnYyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only showr is bound this way: it is cast to ImageView and kept in showrView like the
        // others.
        view = Utils.findRequiredView(source, R.id.showr, "field 'showr' and method 'onViewClicked'");
        target.showr = Utils.castView(view, R.id.showr, "field 'showr'", ImageView.class);
        showrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike every other listener here, this one calls the no-argument onViewClicked()
                // overload, so the clicked View is not passed to the activity.
                target.onViewClicked();
            }
        });
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.oneTv1 = Utils.findRequiredViewAsType(source, R.id.one_tv1, "field 'oneTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.twoTv1 = Utils.findRequiredViewAsType(source, R.id.two_tv1, "field 'twoTv1'", TextView.class);
        // btn_see_all_pz uses an underscore field name while its holder is btnSeeAllPzView; keep
        // the two names paired when editing either place.
        view = Utils.findRequiredView(source, R.id.btn_see_all_pz, "field 'btn_see_all_pz' and method 'onViewClicked'");
        target.btn_see_all_pz = Utils.castView(view, R.id.btn_see_all_pz, "field 'btn_see_all_pz'", TextView.class);
        btnSeeAllPzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
        target.two = Utils.castView(view, R.id.two, "field 'two'", LinearLayout.class);
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.threeTv1 = Utils.findRequiredViewAsType(source, R.id.three_tv1, "field 'threeTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
        target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A run of TextViews bound without listeners; each must exist under source with a
        // TextView-compatible type, or binding stops at the first failure.
        target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
        target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", TextView.class);
        target.dingchedingjin = Utils.findRequiredViewAsType(source, R.id.dingchedingjin, "field 'dingchedingjin'", TextView.class);
        target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", TextView.class);
        target.gzs = Utils.findRequiredViewAsType(source, R.id.gzs, "field 'gzs'", TextView.class);
        target.bx = Utils.findRequiredViewAsType(source, R.id.bx, "field 'bx'", TextView.class);
        target.spf = Utils.findRequiredViewAsType(source, R.id.spf, "field 'spf'", TextView.class);
        target.dksxf = Utils.findRequiredViewAsType(source, R.id.dksxf, "field 'dksxf'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
        // The resource id is pay_9p9 while both the activity field and the holder drop the
        // underscore.
        view = Utils.findRequiredView(source, R.id.pay_9p9, "field 'pay9p9' and method 'onViewClicked'");
        target.pay9p9 = Utils.castView(view, R.id.pay_9p9, "field 'pay9p9'", LinearLayout.class);
        pay9p9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ygc1, "field 'ygc1' and method 'onViewClicked'");
        target.ygc1 = Utils.castView(view, R.id.ygc1, "field 'ygc1'", TextView.class);
        ygc1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ygc2, "field 'ygc2' and method 'onViewClicked'");
        target.ygc2 = Utils.castView(view, R.id.ygc2, "field 'ygc2'", TextView.class);
        ygc2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // new_layout is a clickable LinearLayout, but new_layout2 just below is bound only as a
        // field with no listener.
        view = Utils.findRequiredView(source, R.id.new_layout, "field 'new_layout' and method 'onViewClicked'");
        target.new_layout = Utils.castView(view, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
        newLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.new_layout2 = Utils.findRequiredViewAsType(source, R.id.new_layout2, "field 'new_layout2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
        target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", TextView.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last four lookups have no listeners, so nothing for them is kept in the holder
        // fields.
        target.colorListview = Utils.findRequiredViewAsType(source, R.id.color_listview, "field 'colorListview'", RecyclerView.class);
        target.pay2 = Utils.findRequiredViewAsType(source, R.id.pay2, "field 'pay2'", LinearLayout.class);
        target.vrcode = Utils.findRequiredViewAsType(source, R.id.vrcode, "field 'vrcode'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarDetailsActivity target = this.target;
        // A second call, or a call after a failed clear, finds target already null and throws
        // instead of touching views that may belong to a destroyed activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before any view work, so this object no longer
        // keeps the activity reachable even if a later line throws.
        this.target = null;

        // Every field assigned in the constructor is nulled here, including the clickable ones,
        // whose views stay reachable only through the holder fields below until those are cleared.
        target.back = null;
        target.tvBanner = null;
        target.banner = null;
        target.tvCarName = null;
        target.zdj = null;
        target.dj1 = null;
        target.btnMoreStore = null;
        target.tvStoreName = null;
        target.tvPhone = null;
        target.tvKm = null;
        target.btnGotoLocation = null;
        target.btnMoreRate = null;
        target.rateListview = null;
        target.callKefu = null;
        target.askListview = null;
        target.btnMoreAsk = null;
        target.callKefu2 = null;
        target.recommendListview = null;
        target.ivFollow = null;
        target.btnFollow = null;
        target.btnCallCenter = null;
        target.btn_share = null;
        target.btnBuy = null;
        target.tvCx = null;
        target.tvJqxs = null;
        target.tvNy = null;
        target.tvPl = null;
        target.zj = null;
        target.tvBsx = null;
        target.notRate = null;
        target.img1 = null;
        target.img2 = null;
        target.img4 = null;
        target.price = null;
        target.xianzhijianshu = null;
        target.yuyuerenshu = null;
        target.yuyuerenshu2 = null;
        target.scrollView = null;
        target.ckj = null;
        target.tvMiaoshaShi = null;
        target.tvMiaoshaMinter = null;
        target.tvMiaoshaSecond = null;
        target.timeDjs = null;
        target.tvTimeNode = null;
        target.seeFangan = null;
        target.lcj = null;
        target.guize = null;
        target.qgj = null;
        target.btn_yy = null;
        target.showr = null;
        target.tag = null;
        target.oneTv1 = null;
        target.one = null;
        target.twoTv1 = null;
        target.btn_see_all_pz = null;
        target.two = null;
        target.threeTv1 = null;
        target.three = null;
        target.sf = null;
        target.yg = null;
        target.ll = null;
        target.dingchedingjin = null;
        target.gps = null;
        target.gzs = null;
        target.bx = null;
        target.spf = null;
        target.dksxf = null;
        target.other = null;
        target.pay9p9 = null;
        target.ygc1 = null;
        target.ygc2 = null;
        target.new_layout = null;
        target.new_layout2 = null;
        target.btn_copy = null;
        target.colorListview = null;
        target.pay2 = null;
        target.vrcode = null;
        target.tv_code = null;

        // Each anonymous listener captures the final target parameter. Removing it from the view
        // stops the view from keeping the activity reachable if something else still holds the
        // view.
        backView.setOnClickListener(null);
        backView = null;
        dj1View.setOnClickListener(null);
        dj1View = null;
        btnMoreStoreView.setOnClickListener(null);
        btnMoreStoreView = null;
        btnGotoLocationView.setOnClickListener(null);
        btnGotoLocationView = null;
        btnMoreRateView.setOnClickListener(null);
        btnMoreRateView = null;
        callKefuView.setOnClickListener(null);
        callKefuView = null;
        btnMoreAskView.setOnClickListener(null);
        btnMoreAskView = null;
        callKefu2View.setOnClickListener(null);
        callKefu2View = null;
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        btnCallCenterView.setOnClickListener(null);
        btnCallCenterView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        priceView.setOnClickListener(null);
        priceView = null;
        seeFanganView.setOnClickListener(null);
        seeFanganView = null;
        qgjView.setOnClickListener(null);
        qgjView = null;
        btnYyView.setOnClickListener(null);
        btnYyView = null;
        // showrView's listener is removed just like the others, even though it calls a different
        // onViewClicked overload.
        showrView.setOnClickListener(null);
        showrView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        btnSeeAllPzView.setOnClickListener(null);
        btnSeeAllPzView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        pay9p9View.setOnClickListener(null);
        pay9p9View = null;
        ygc1View.setOnClickListener(null);
        ygc1View = null;
        ygc2View.setOnClickListener(null);
        ygc2View = null;
        newLayoutView.setOnClickListener(null);
        newLayoutView = null;
        // btnCopyView is the last of the 28 holders. After this the binding holds no views and no
        // activity, and any further unbind() call throws at the null check.
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
    }
}
