/*
 * Grid adapter over a list owned by the caller, which MainActivity refills in onResume. Each row
 * shows a picture with its overall progress, and a tap reports the row's current adapter position.
 */
package com.norsalix.lvvi.coloring.by.number.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;

import java.util.List;

/**
 * Pictures with their progress: the saved PNG where there is one, else the picture to colour.
 */
public class UnfinishedAdapter extends RecyclerView.Adapter<UnfinishedAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is never copied, so the adapter always shows the caller's list, and the caller must
     * notify after changing it.
     */
    private final List<ColorImage> imageList;
    private OnClickListener listener;

    public UnfinishedAdapter(Context context, List<ColorImage> imageList, int type) {
        this.context = context;
        this.imageList = imageList;
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ColorImage image = imageList.get(position);
        // path stays null until the colouring screen is first left; for example, a freshly seeded
        // row shows its Image drawable with "0%".
        if (image.getPath() != null) {
            holder.ivImage.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
        } else {
            holder.ivImage.setImageResource(image.getImage());
        }
        // Press holds the stored mean as text, so "95" shows as "95%".
        holder.tvPress.setText(image.getPress() + "%");
        // A listener must be set before the first tap.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvPress;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvPress = itemView.findViewById(R.id.tv_press);
            // The shared item layout's button is hidden here; CompletedAdapter hides the progress
            // text instead.
            itemView.findViewById(R.id.btn_chonghua).setVisibility(View.GONE);
        }
    }
}
