/*
 * Adapter for the palette row. It reads ColorImageActivity's colorList and pressList directly, so
 * callers change those lists in place and then notify. Taps report the row's current adapter
 * position to the listener.
 */
package com.norsalix.lvvi.coloring.by.number.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;

import java.util.List;

/**
 * The palette: per colour a swatch and its progress, the chosen one on a dark ground.
 */
public class ColorChooseAdapter extends RecyclerView.Adapter<ColorChooseAdapter.ViewHolder> {
    private final Context context;
    private final List<Integer> colorList;
    /**
     * This field is not final, so setPressList can swap in another list; until then it is the same
     * list the activity and the view update.
     */
    private List<String> pressList;
    /**
     * It starts at 0, matching the entry chosen at the end of ColorImageActivity.onCreate.
     */
    private int chosen;
    private OnClickListener listener;

    public ColorChooseAdapter(Context context, List<Integer> colorList, List<String> pressList) {
        this.context = context;
        this.colorList = colorList;
        this.pressList = pressList;
    }

    public void setPressList(List<String> pressList) {
        this.pressList = pressList;
    }

    public void setChosen(int chosen) {
        // Every row is redrawn because both the old and the new chosen row change.
        this.chosen = chosen;
        notifyDataSetChanged();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.viewColor.setBackgroundColor(colorList.get(position));
        // pressList must be at least as long as colorList, or binding a row throws.
        holder.tvPress.setText(pressList.get(position) + "%");
        holder.itemView.setBackgroundColor(position == chosen ? Color.DKGRAY : Color.TRANSPARENT);
        holder.tvPress.setTextColor(position == chosen ? Color.WHITE : Color.BLACK);
        // getAdapterPosition gives the row's position at tap time, not at bind time; a listener
        // must be set before the first tap.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View viewColor;
        final TextView tvPress;

        ViewHolder(View itemView) {
            super(itemView);
            viewColor = itemView.findViewById(R.id.view_color);
            tvPress = itemView.findViewById(R.id.tv_press);
        }
    }
}
