/*
 * Wires a SearchActivity's views into its fields and routes two views' clicks to its onViewClicked
 * handler, then undoes both on unbind. The constructor finds each view by id under a source view
 * and casts it to the field's type. It keeps the two clickable views so unbind can detach their
 * listeners later. unbind works once after binding, and a second call throws.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SearchTipsGroupView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the btn_diss view so unbind can remove its click listener.
   */
  private View view7f090071;

  /**
   * Holds the clear view for the same reason.
   */
  private View view7f0900da;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root of the lookup, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired/castView call throws with the quoted description if the id is missing or
    // the view has another type. A layout change must keep these ids and widget classes.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_diss, "field 'btnDiss' and method 'onViewClicked'");
    target.btnDiss = Utils.castView(view, R.id.btn_diss, "field 'btnDiss'", TextView.class);
    view7f090071 = view;
    // The debouncing listener collapses clicks that arrive in rapid succession, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, which has to tell them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", SearchTipsGroupView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHis = Utils.findRequiredViewAsType(source, R.id.search_his, "field 'searchHis'", SearchTipsGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnDiss = null;
    target.searchHot = null;
    target.clear = null;
    target.searchHis = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity and would
    // otherwise keep it reachable through the views.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
