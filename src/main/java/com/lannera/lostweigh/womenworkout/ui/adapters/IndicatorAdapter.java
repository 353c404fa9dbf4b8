/*
 * Draws a row of itemCount indicator dots and colors each one from filledCount by setting the
 * color of its GradientDrawable background. With filledCount 2 and itemCount 5, positions 0 to 2
 * get colorAccent and positions 3 and 4 get colorAccentLight.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannera.lostweigh.womenworkout.R;

public class IndicatorAdapter extends RecyclerView.Adapter {

    public int itemCount = 0;
    /**
     * This is the last filled position, not a count: the comparison is inclusive, so the value 0
     * still fills position 0.
     */
    public int filledCount = 0;

    public IndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the row's layout params from XML, so RecyclerView gives
        // the row its default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_of_recycleview, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The background of viewIndicator must be a GradientDrawable, otherwise this cast throws.
        if (this.filledCount >= position) ((GradientDrawable) viewHolder.viewIndicator.getBackground())
                .setColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorAccent));
        else ((GradientDrawable) viewHolder.viewIndicator.getBackground())
                .setColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorAccentLight));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewIndicator) public View viewIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
