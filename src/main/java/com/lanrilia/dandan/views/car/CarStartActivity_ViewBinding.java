/*
 * Connects CarStartActivity's view fields to the views found under one root view, and sends clicks
 * on three of them to the activity's onViewClicked. The constructor does the finding, casting and
 * listener wiring. unbind undoes it. Three View fields keep the clickable views so that unbind can
 * remove their listeners after the activity's fields are cleared. Binding must come before unbind,
 * and unbind works only once.
 */
package com.lanrilia.dandan.views.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.drop.MyDropDownMenu;

public class CarStartActivity_ViewBinding implements Unbinder {
  private CarStartActivity target;

  /**
   * Holds the search button's view so that unbind can detach its click listener.
   */
  private View view2131296400;

  private View view2131296313;

  private View view2131296968;

  @UiThread
  public CarStartActivity_ViewBinding(CarStartActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarStartActivity_ViewBinding(final CarStartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under the root. The text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RelativeLayout.class);
    view2131296400 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // a click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked with the clicked view, so the activity
        // tells them apart by that view.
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
    // The dropdown and the search field get no click listener, so no view needs to be kept for
    // them.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", MyDropDownMenu.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStartActivity target = this.target;
    // The target is nulled first, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.tvMessageHome = null;
    target.mDropDownMenu = null;
    target.etSearch = null;
    target.back = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
