/*
 * Shows a full-screen consent dialog. Two text links each open yinsiActivity with a title and a
 * flg value. Agreeing dismisses the dialog, stores true under the IS_FIRST_START preference key,
 * then asks the optional listener to display an ad. Disagreeing ends the process. The four click
 * targets are wired in onCreate, after the layout is inflated.
 */
package com.norsalix.lvvi.coloring.by.number.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;
import com.norsalix.lvvi.coloring.by.number.ad.util.SharedPreUtils;
import com.norsalix.lvvi.coloring.by.number.ui.activity.yinsiActivity;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * Context used to launch yinsiActivity from both link branches.
     */
    private final Context context;
    /**
     * Optional callback; when it is null, agreeing only dismisses the dialog and saves the
     * preference.
     */
    private OnDialogDismissListener listener;
    private String TAG = "UserPolicyDialog";

    public UserPolicyDialog(@NonNull Context context, OnDialogDismissListener l) {
        super(context);
        this.context = context;
        listener = l;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_user_policy);//新建的dialog，自定义样式
        setCanceledOnTouchOutside(true);  //设置点击对话框外是否可以dismis掉对话框
        //  不可取消
        setCancelable(false);
        //透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        // Because setCancelable(false) follows the outside-touch setting, neither the back key nor
        // a touch outside closes the dialog from within. Only the agree and disagree buttons end
        // it. The window is then stretched to fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Must run after setContentView, since findViewById finds nothing before the layout is
        // inflated.
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Each case matches one of the four views registered in initView; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_yonghu:
                // 用户协议
                intent = new Intent(context, yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                // flg is 2 here and 1 in the tv_yinsi branch; together with the title extra, it
                // tells the two launches apart for yinsiActivity.
                intent.putExtra("flg", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_yinsi:

                // 隐私声明
                intent = new Intent(context, yinsiActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                context.startActivity(intent);
                break;
            case R.id.tv_dialog_agree:
                // 同意
                this.dismiss();
                // The flag is written after dismissing, and the callback runs only after both.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener != null) {
                    listener.displayAd();
                }
                break;
            // Terminates the whole process with status 0, so nothing after this call runs.
            case R.id.tv_dialog_disagree:
                // 不同意 退出
                System.exit(0);
                break;
        }
    }

    /**
     * Supplied by the host; displayAd is called once for each press of the agree button.
     */
    public interface OnDialogDismissListener {
        void displayAd();
    }
}
