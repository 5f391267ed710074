/*
 * A confirmation dialog that reports the answer through its OnClickListener. onCreate inflates the
 * layout and sets the title, and both buttons go to one handler that calls back and then
 * dismisses.
 */
package com.norsalix.lvvi.coloring.by.number.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;

/**
 * Asks to confirm under the given title: 确定 calls onClick, 取消 onNoClick, and either closes it.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final OnClickListener listener;

    public DeleteDialog(Context context, String title, OnClickListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than btn_ok counts as a refusal, and only the two buttons wired in
        // onCreate reach this handler.
        if (v.getId() == R.id.btn_ok) {
            listener.onClick();
        } else {
            listener.onNoClick();
        }
        // Dismissed after the callback, so the listener runs while the dialog is still showing.
        dismiss();
    }

    public interface OnClickListener {
        void onClick();

        void onNoClick();
    }
}
