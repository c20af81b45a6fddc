/*
 * Connects StoreDetailsActivity's annotated fields to views in its layout and routes clicks on the
 * follow, phone and map buttons to onViewClicked. Each required lookup raises an error naming the
 * field when the id is missing or the view has the wrong type. unbind reverses everything once,
 * nulling the fields and detaching the three click listeners.
 */
package com.lanrilia.dandan.views.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View btnFollowView;
  private View btnPhoneView;
  private View btnToMapView;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.imgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'imgFollow'", ImageView.class);
    // Clickable views are first found as plain Views to attach the listener, then cast for the
    // field. The description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", LinearLayout.class);
    btnFollowView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two collect
    // requests or open two menus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_map, "field 'btnToMap' and method 'onViewClicked'");
    target.btnToMap = Utils.castView(view, R.id.btn_to_map, "field 'btnToMap'", LinearLayout.class);
    btnToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.recommendListview = Utils.findRequiredViewAsType(source, R.id.recommend_listview, "field 'recommendListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second unbind fails here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.tvKm = null;
    target.imgFollow = null;
    target.btnFollow = null;
    target.btnPhone = null;
    target.tvAddress = null;
    target.btnToMap = null;
    target.tvTime = null;
    target.tvNote = null;
    target.recommendListview = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnToMapView.setOnClickListener(null);
    btnToMapView = null;
  }
}
