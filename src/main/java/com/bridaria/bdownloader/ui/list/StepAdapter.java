/*
 * Binds a list of how-to steps to rows inflated from lay_item_how. Each row shows a title, a text
 * and an optional picture loaded through Glide from a drawable resource id. The list is kept by
 * reference, so any change to it needs a notify call on the adapter.
 */
package com.bridaria.bdownloader.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bridaria.video.downloader.like.R;

import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {

    private List<StepItem> steps;
    private Context context;

    public class StepViewHolder extends RecyclerView.ViewHolder {
        public TextView title, text;
        public ImageView image;

        StepViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txvStepTitle);
            text = view.findViewById(R.id.txvStepText);
            image = view.findViewById(R.id.txvStepImage);
        }
    }

    /**
     * items is stored as given, not copied; the adapter reads it only in getItemCount and
     * onBindViewHolder.
     */
    public StepAdapter(Context ctx, List<StepItem> items) {
        this.context = ctx;
        this.steps = items;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        // Title and text are set on every bind, so a recycled row never keeps another step's
        // strings.
        StepItem püt = steps.get(position);
        holder.title.setText(püt.getTitle());
        holder.text.setText(püt.getText());
        // An image resource of 0 is the StepItem default and means the step has no picture, so the
        // image view is hidden; a recycled row is shown again for a step with one.
        if (püt.getImageRes() == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> builder =
                    Glide.with(context).load(püt.getImageRes());
            // Shows a request at 1% of full size while the full image loads.
            builder.thumbnail(0.01f);
            builder.into(holder.image);
        }
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lay_item_how, parent, false);
        return new StepViewHolder(itemView);
    }
}
