/*
 * Wires a ColorImageActivity to its layout. The constructor looks up the recycler view and the
 * ivXuanfu GIF view and stores them on the activity. It also routes clicks on four views to the
 * activity's onViewClicked. The four clicked views are kept in fields so that unbind can later
 * remove their listeners, drop each reference and leave the activity's bound fields null.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalix.lvvi.coloring.by.number.R;

import pl.droidsonroids.gif.GifImageView;

public class ColorImageActivity_ViewBinding implements Unbinder {
  private ColorImageActivity target;

  private View ivXuanfuView;
  private View btnMusicView;
  private View btnSaveView;
  private View llTishiView;

  @UiThread
  public ColorImageActivity_ViewBinding(ColorImageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorImageActivity_ViewBinding(final ColorImageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // iv_xuanfu is both a bound field and a click source, so one lookup serves both and its result
    // is cast to GifImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_xuanfu, "field 'ivXuanfu' and method 'onViewClicked'");
    target.ivXuanfu = Utils.castView(view, R.id.iv_xuanfu, "field 'ivXuanfu'", GifImageView.class);
    ivXuanfuView = view;
    // Each listener is a DebouncingOnClickListener, so a repeat tap that arrives before the
    // debounce resets is dropped. onViewClicked must tell the four views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_music, "method 'onViewClicked'");
    btnMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tishi, "method 'onViewClicked'");
    llTishiView = view;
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
    ColorImageActivity target = this.target;
    // target marks whether bindings are live, so a second unbind throws instead of touching the
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivXuanfu = null;

    ivXuanfuView.setOnClickListener(null);
    ivXuanfuView = null;
    btnMusicView.setOnClickListener(null);
    btnMusicView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llTishiView.setOnClickListener(null);
    llTishiView = null;
  }
}
