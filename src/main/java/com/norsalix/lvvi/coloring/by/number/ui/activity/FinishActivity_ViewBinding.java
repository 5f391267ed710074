/*
 * Connects FinishActivity to its layout. It looks up the required iv_colorImage ImageView for the
 * activity's field. It then attaches a debouncing click listener to each of five views, and each
 * listener forwards to the activity's onViewClicked. The five view references are held here so
 * unbind can remove those listeners. unbind clears them together with the activity field, and it
 * works only once.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalix.lvvi.coloring.by.number.R;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  private View llChongtuView;
  private View llDeleteView;
  private View llZaituyizhangView;
  private View tvShouyeView;
  private View tvSaveView;

  @UiThread
  public FinishActivity_ViewBinding(FinishActivity target) {
    // Uses the window decor view as the search root, which only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishActivity_ViewBinding(final FinishActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw at bind time rather than later
    // when the field is used.
    target.ivColorImage = Utils.findRequiredViewAsType(source, R.id.iv_colorImage, "field 'ivColorImage'", ImageView.class);
    // These five views are click-only: the activity has no field for them, so this class holds the
    // only references used to unbind them.
    view = Utils.findRequiredView(source, R.id.ll_chongtu, "method 'onViewClicked'");
    llChongtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zaituyizhang, "method 'onViewClicked'");
    llZaituyizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouye, "method 'onViewClicked'");
    tvShouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    FinishActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before dereferencing
    // any cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColorImage = null;

    llChongtuView.setOnClickListener(null);
    llChongtuView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llZaituyizhangView.setOnClickListener(null);
    llZaituyizhangView = null;
    tvShouyeView.setOnClickListener(null);
    tvShouyeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
