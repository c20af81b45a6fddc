/*
 * Binds eight CarActivity fields to views in its layout and wires three of them, btn_city,
 * btn_search and tv_message_home, to the activity's onViewClicked through debouncing click
 * listeners. Each required lookup throws, naming the field, if the id is missing or has the wrong
 * type. The clickable views are also kept here so unbind can remove their listeners after clearing
 * the activity's references.
 */
package com.lanrilia.dandan.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.drop.MyDropDownMenu;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  private View view2131296360;

  private View view2131296400;

  private View view2131296968;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Searches from the window's decor view, so the layout must already be in place; CarActivity
    // binds right after setContentLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    target.topCarListview = Utils.findRequiredViewAsType(source, R.id.top_car_listview, "field 'topCarListview'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Each clickable view is fetched once as a plain View, cast into its field, and remembered so
    // the same instance can be unhooked later.
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RelativeLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_home, "field 'tvMessageHome' and method 'onViewClicked'");
    target.tvMessageHome = Utils.castView(view, R.id.tv_message_home, "field 'tvMessageHome'", ImageView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", MyDropDownMenu.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topCarListview = null;
    target.tvAddress = null;
    target.btnCity = null;
    target.btnSearch = null;
    target.tvMessageHome = null;
    target.mDropDownMenu = null;
    target.etSearch = null;
    target.msgNum = null;

    // Listeners are removed through the views remembered here rather than through the activity
    // fields, which have just been set to null.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
