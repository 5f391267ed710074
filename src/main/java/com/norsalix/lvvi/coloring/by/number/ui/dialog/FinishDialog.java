/*
 * A full-screen dialog that decodes a finished picture from PNG bytes and routes each of five
 * tappable views to its own listener method. onCreate makes the dialog itself the click listener
 * for all five, and onClick closes the dialog first, where needed, and then dispatches by view id.
 */
package com.norsalix.lvvi.coloring.by.number.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalix.lvvi.coloring.by.number.R;

/**
 * Shows a finished picture, given as PNG bytes, and its five choices. Every choice but save
 * closes the dialog.
 */
public class FinishDialog extends Dialog implements View.OnClickListener {
    private final byte[] png;
    private final OnClickListener listener;

    public FinishDialog(Context context, byte[] png, OnClickListener listener) {
        super(context);
        this.png = png;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        // Called after setContentView so the window fills the screen in both directions rather
        // than keeping a dialog's usual size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ImageView) findViewById(R.id.iv_colorImage)).setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        // These five ids are matched again in onClick. An id added here also needs a case there,
        // or a tap on it only dismisses.
        for (int id : new int[]{R.id.tv_save, R.id.tv_shouye, R.id.ll_delete, R.id.ll_zaituyizhang, R.id.ll_chongtu}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before the callback, so those listeners see the dialog already closed.
        // Save leaves it open, and its listener runs with the dialog still showing.
        if (v.getId() != R.id.tv_save) {
            dismiss();
        }
        switch (v.getId()) {
            case R.id.tv_save:
                listener.onSaveClick();
                break;
            case R.id.tv_shouye:
                listener.onShouyeClick();
                break;
            case R.id.ll_delete:
                listener.onDeleteClick();
                break;
            case R.id.ll_zaituyizhang:
                listener.onzaituiyizhangClick();
                break;
            case R.id.ll_chongtu:
                listener.onChongtuClick();
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onSaveClick();

        void onShouyeClick();

        void onDeleteClick();

        void onzaituiyizhangClick();

        void onChongtuClick();
    }
}
