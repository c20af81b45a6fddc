/*
 * Connects EditActivity's view fields and its click handler to the layout, and undoes that on
 * unbind. The constructor looks up each required view in the source tree and stores it on the
 * target. For the delete area and the next button it also installs a debouncing listener that
 * forwards to onViewClicked. It keeps its own references to those two views so that unbind can
 * remove their listeners after clearing the target's fields.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View deleteView;

  private View btnNextView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // With no explicit root, the whole window decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    EditActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.delete = null;
    target.btnNext = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
