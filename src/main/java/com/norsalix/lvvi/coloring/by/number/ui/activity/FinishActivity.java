/*
 * Shows a finished picture. onCreate binds the views and, when the launching intent carries a byte
 * array under "bitmap", decodes it into the image view. Clicks on five action views all arrive at
 * onViewClicked.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsalix.lvvi.coloring.by.number.R;

public class FinishActivity extends AppCompatActivity {
    @BindView(R.id.iv_colorImage)
    ImageView ivColorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ButterKnife.bind(this);

        // Without the extra, the image view keeps whatever its layout gives it. If decodeByteArray
        // cannot decode the bytes it returns null, and setImageBitmap(null) just leaves the view
        // empty.
        if (getIntent().getByteArrayExtra("bitmap") != null) {
            byte[] bitmap = getIntent().getByteArrayExtra("bitmap");
            Bitmap bm = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
            ivColorImage.setImageBitmap(bm);
        }
    }

    @OnClick({R.id.ll_chongtu, R.id.ll_delete, R.id.ll_zaituyizhang, R.id.tv_shouye, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shouye:
                break;
            case R.id.ll_chongtu:
                break;
            case R.id.ll_delete:
                break;
            case R.id.ll_zaituyizhang:
                break;
            case R.id.tv_save:
            default:
                break;
        }
    }
}
