/*
 * Grid adapter for finished pictures. Each row shows the PNG at the row's path and hides the
 * progress text of the shared item layout. A tap on the row and a tap on its button go to two
 * separate callbacks, each with the row's current adapter position.
 */
package com.norsalix.lvvi.coloring.by.number.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;

import java.util.List;

/**
 * Finished pictures, each its saved PNG and a 重新创作 button.
 */
public class CompletedAdapter extends RecyclerView.Adapter<CompletedAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is held by reference. setImageList replaces it without notifying, so the caller
     * must call notifyDataSetChanged afterwards.
     */
    private List<ColorImage> imageList;
    private OnClickListener listener;

    public CompletedAdapter(Context context, List<ColorImage> imageList, int type, Activity activity) {
        this.context = context;
        this.imageList = imageList;
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setImageList(List<ColorImage> imageList, Activity activity) {
        this.imageList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The file is read again on every bind, and a path that cannot be decoded gives a null
        // bitmap, which leaves the image empty.
        holder.ivImage.setImageBitmap(BitmapFactory.decodeFile(imageList.get(position).getPath()));
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
        holder.btnChonghua.setOnClickListener(v -> listener.onChonghua(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface OnClickListener {
        void onClick(int position);

        /**
         * Called for the row's button, separately from onClick for the row itself.
         */
        void onChonghua(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final View btnChonghua;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            btnChonghua = itemView.findViewById(R.id.btn_chonghua);
            // The item layout is shared with UnfinishedAdapter, which hides the button instead.
            itemView.findViewById(R.id.tv_press).setVisibility(View.GONE);
        }
    }
}
