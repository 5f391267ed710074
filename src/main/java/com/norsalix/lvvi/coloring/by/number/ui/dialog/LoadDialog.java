/*
 * A dialog whose only content is the dialog_load layout, set in the constructor rather than in
 * onCreate, so it is in place before show is called.
 */
package com.norsalix.lvvi.coloring.by.number.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.norsalix.lvvi.coloring.by.number.R;

/**
 * A plain loading dialog while the next screen opens.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_load);
    }
}
