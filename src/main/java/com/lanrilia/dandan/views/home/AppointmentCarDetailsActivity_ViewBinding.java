/*
 * Binds the activity's annotated view fields and click handlers, and undoes that binding. The
 * constructor looks up each view by id under the given root and stores it on the activity. It also
 * attaches listeners to btn_ok, pay2 and call that forward to the activity's onViewClicked
 * methods. unbind clears every field and detaches those three listeners, and it can succeed only
 * once per binding.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class AppointmentCarDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private AppointmentCarDetailsActivity target;

    /**
     * Clickable views kept here so unbind can remove their listeners after the activity's own
     * fields are nulled.
     */
    private View btnOkClick;
    private View pay2Click;
    private View callClick;

    @UiThread
    public AppointmentCarDetailsActivity_ViewBinding(AppointmentCarDetailsActivity target) {
        // With no root given, views are searched in the window's decor view, so the layout must
        // already be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentCarDetailsActivity_ViewBinding(final AppointmentCarDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
        target.sfLl = Utils.findRequiredViewAsType(source, R.id.sf_ll, "field 'sfLl'", TextView.class);
        target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
        target.ygQs = Utils.findRequiredViewAsType(source, R.id.yg_qs, "field 'ygQs'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", TextView.class);
        target.fwf = Utils.findRequiredViewAsType(source, R.id.fwf, "field 'fwf'", TextView.class);
        target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", TextView.class);
        target.gzs = Utils.findRequiredViewAsType(source, R.id.gzs, "field 'gzs'", TextView.class);
        target.bx = Utils.findRequiredViewAsType(source, R.id.bx, "field 'bx'", TextView.class);
        target.spf = Utils.findRequiredViewAsType(source, R.id.spf, "field 'spf'", TextView.class);
        target.askListview = Utils.findRequiredViewAsType(source, R.id.ask_listview, "field 'askListview'", RecyclerView.class);
        View view;
        // btn_ok is fetched untyped first so the same View can be cast for the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkClick = view;
        // The debouncing listener drops further clicks until the main thread's next pass, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay2, "field 'pay2' and method 'onViewClicked'");
        target.pay2 = Utils.castView(view, R.id.pay2, "field 'pay2'", LinearLayout.class);
        pay2Click = view;
        // pay2 goes to the same handler as btn_ok; the activity tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.how = Utils.findRequiredViewAsType(source, R.id.how, "field 'how'", TextView.class);
        target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", NestedScrollView.class);
        target.yhje = Utils.findRequiredViewAsType(source, R.id.yhje, "field 'yhje'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.yuyuejindikoushoufu = Utils.findRequiredViewAsType(source, R.id.yuyuejindikoushoufu, "field 'yuyuejindikoushoufu'", TextView.class);
        target.ysfje = Utils.findRequiredViewAsType(source, R.id.ysfje, "field 'ysfje'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
        callClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // call uses the no-argument overload of onViewClicked.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentCarDetailsActivity target = this.target;
        // A second unbind throws here instead of failing on the already-nulled listener views
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.img = null;
        target.name = null;
        target.zdj = null;
        target.sfLl = null;
        target.sf = null;
        target.ygQs = null;
        target.ll = null;
        target.fwf = null;
        target.gps = null;
        target.gzs = null;
        target.bx = null;
        target.spf = null;
        target.askListview = null;
        target.btnOk = null;
        target.pay2 = null;
        target.how = null;
        target.myscroll = null;
        target.yhje = null;
        target.layout1 = null;
        target.yuyuejindikoushoufu = null;
        target.ysfje = null;
        target.call = null;

        // Each removed listener holds the activity as its target.
        btnOkClick.setOnClickListener(null);
        btnOkClick = null;
        pay2Click.setOnClickListener(null);
        pay2Click = null;
        callClick.setOnClickListener(null);
        callClick = null;
    }
}
