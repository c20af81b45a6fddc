/*
 * Connects AppointmentBuyCarActivity's three view fields to views under a root view and sends
 * clicks on the commit button to onViewClicked. Only the commit button's view is kept, so unbind
 * can detach its listener after clearing the fields. unbind may run only once.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class AppointmentBuyCarActivity_ViewBinding implements Unbinder {
  private AppointmentBuyCarActivity target;

  private View view2131296362;

  @UiThread
  public AppointmentBuyCarActivity_ViewBinding(AppointmentBuyCarActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentBuyCarActivity_ViewBinding(final AppointmentBuyCarActivity target, View source) {
    this.target = target;

    View view;
    target.etCartype = Utils.findRequiredViewAsType(source, R.id.et_cartype, "field 'etCartype'", EditText.class);
    // Throws if the id is missing. The text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.recommendListview = Utils.findRequiredViewAsType(source, R.id.recommend_listview, "field 'recommendListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentBuyCarActivity target = this.target;
    // The target is nulled first, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCartype = null;
    target.btnCommit = null;
    target.recommendListview = null;

    // Removing the listener stops the commit button from referring to the unbound activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
