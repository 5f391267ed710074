/*
 * ButterKnife binding for LibraryActivity. The constructor looks up each required view in source,
 * assigns it to the activity's field, and wires the two radio buttons to onViewClicked. unbind
 * nulls every field and detaches both listeners, using the button references kept here because the
 * activity's own fields are cleared first.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalix.lvvi.coloring.by.number.R;

/**
 * Binds eight fields and sends clicks on the two tabs to onViewClicked. unbind reverses this and
 * may run only once.
 */
public class LibraryActivity_ViewBinding implements Unbinder {
  private LibraryActivity target;

  /**
   * These are this binding's own references to the clickable views, kept apart from the activity's
   * fields, which unbind nulls before it removes the listeners.
   */
  private View rbtCompletedView;
  private View rbtUnfinishedView;

  @UiThread
  public LibraryActivity_ViewBinding(LibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryActivity_ViewBinding(final LibraryActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Lookup and cast are split because the raw View is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.rbt_completed, "field 'rbtCompleted' and method 'onViewClicked'");
    target.rbtCompleted = Utils.castView(view, R.id.rbt_completed, "field 'rbtCompleted'", RadioButton.class);
    rbtCompletedView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked can tell the two tabs apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_unfinished, "field 'rbtUnfinished' and method 'onViewClicked'");
    target.rbtUnfinished = Utils.castView(view, R.id.rbt_unfinished, "field 'rbtUnfinished'", RadioButton.class);
    rbtUnfinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.recyclerView = null;
    target.rbtCompleted = null;
    target.rbtUnfinished = null;
    target.ivNull = null;
    target.toolBar = null;
    target.frameAd = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rbtCompletedView.setOnClickListener(null);
    rbtCompletedView = null;
    rbtUnfinishedView.setOnClickListener(null);
    rbtUnfinishedView = null;
  }
}
