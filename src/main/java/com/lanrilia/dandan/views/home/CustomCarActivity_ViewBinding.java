/*
 * Connects CustomCarActivity's @BindView fields and its onViewClicked handler to the views in the
 * activity's layout. The constructor looks up each view by id with Utils. A missing view, or one
 * of another type, throws an exception whose text names the field. Each view is assigned straight
 * to the activity's package-level field. Each of the nine clickable views gets a
 * DebouncingOnClickListener that forwards to onViewClicked and is also kept here. unbind uses
 * those kept references to detach the listeners, clears every field, and may run only once.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round5ImageView;

public class CustomCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to detect a second call.
   */
  private CustomCarActivity target;

  /**
   * Each of these nine fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131296389;

  private View view2131296743;

  private View view2131296995;

  private View view2131296912;

  private View view2131296388;

  private View view2131296348;

  private View view2131296358;

  private View view2131296359;

  private View view2131296397;

  @UiThread
  public CustomCarActivity_ViewBinding(CustomCarActivity target) {
    // For an activity, lookups start from the window's decor view, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCarActivity_ViewBinding(final CustomCarActivity target, View source) {
    // The target is stored first, so unbind can later check whether binding is still active.
    this.target = target;

    View view;
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.topimg = Utils.findRequiredViewAsType(source, R.id.topimg, "field 'topimg'", Round5ImageView.class);
    // Clickable views are looked up once and then cast, because the same view is stored in the
    // activity, kept here and given a listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_brand, "field 'btnBrand' and method 'onViewClicked'");
    target.btnBrand = Utils.castView(view, R.id.btn_brand, "field 'btnBrand'", RelativeLayout.class);
    view2131296348 = view;
    // The debouncing listener drops a click that arrives right after another one before the UI
    // thread has run again, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The view that was clicked is passed on, and onViewClicked chooses its branch from that
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvChexi = Utils.findRequiredViewAsType(source, R.id.tv_chexi, "field 'tvChexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chexi, "field 'btnChexi' and method 'onViewClicked'");
    target.btnChexi = Utils.castView(view, R.id.btn_chexi, "field 'btnChexi'", RelativeLayout.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChexing = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'tvChexing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chexing, "field 'btnChexing' and method 'onViewClicked'");
    target.btnChexing = Utils.castView(view, R.id.btn_chexing, "field 'btnChexing'", RelativeLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are only displayed need no listener, so only the activity's field is set.
    target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
    target.how = Utils.findRequiredViewAsType(source, R.id.how, "field 'how'", TextView.class);
    target.startendtime = Utils.findRequiredViewAsType(source, R.id.startendtime, "field 'startendtime'", TextView.class);
    target.askListview = Utils.findRequiredViewAsType(source, R.id.ask_listview, "field 'askListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", LinearLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_ok1 is wired like the others and reaches the order branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ok1, "field 'btn_ok1' and method 'onViewClicked'");
    target.btn_ok1 = Utils.castView(view, R.id.btn_ok1, "field 'btn_ok1'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", Round5ImageView.class);
    target.oneTv1 = Utils.findRequiredViewAsType(source, R.id.one_tv1, "field 'oneTv1'", TextView.class);
    // The three plan tabs are bound with their labels, so setStyle can change the background and
    // the text colour of each pair.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.twoTv1 = Utils.findRequiredViewAsType(source, R.id.two_tv1, "field 'twoTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", LinearLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.threeTv1 = Utils.findRequiredViewAsType(source, R.id.three_tv1, "field 'threeTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These display fields are written later from network callbacks in the activity. dksxf and
    // dingchedingjin are bound here like the rest.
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
    // The typed text is read from et_custom when an order is created.
    target.et_custom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'et_custom'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCarActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still touches a bound field throws
    // NullPointerException.
    target.tvBrand = null;
    target.topimg = null;
    target.btnBrand = null;
    target.tvChexi = null;
    target.btnChexi = null;
    target.tvChexing = null;
    target.btnChexing = null;
    target.zdj = null;
    target.how = null;
    target.startendtime = null;
    target.askListview = null;
    target.btnReset = null;
    target.btnOk = null;
    target.btn_ok1 = null;
    target.img = null;
    target.oneTv1 = null;
    target.one = null;
    target.twoTv1 = null;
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
    target.et_custom = null;

    // Each listener's reference to the activity is removed, and so is this object's reference to
    // the view.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
