/*
 * Binds a list of downloaded files to grid rows, each showing its title, formatted size and a
 * Glide thumbnail loaded from the file path. Clicks on a row's buttons go to a FileActionListener.
 * The adapter keeps the caller's list by reference rather than copying it, so the caller changes
 * that list and then calls a notify method; setFiles swaps the reference without notifying. Rows
 * are inflated from item_row2, and their views are looked up once in the view holder.
 */
package com.bridaria.bdownloader.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bridaria.video.downloader.like.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    private Context context;
    private List<FileItem> files;
    private boolean selectable;
    /**
     * Must be non-null, since the click handlers call it without a check.
     */
    public FileActionListener listener;

    public interface FileActionListener {
        void onShare(FileItem item);

        void onPlay(FileItem item);

        void onDelete(FileItem item);
    }

    /**
     * Holds the row's views; size is the TextView with id txvprice.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView title, size;
        public ImageView overflowButton, thumbnail, playButton;

        FileViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            size = view.findViewById(R.id.txvprice);
            thumbnail = view.findViewById(R.id.imgthumbnail);
            overflowButton = view.findViewById(R.id.imgoverflow);
            playButton = view.findViewById(R.id.btnPlayVideo2);

        }
    }

    public FileAdapter(Context ctx, List<FileItem> groceries, FileActionListener listener) {
        this.context = ctx;
        this.files = groceries;
        this.listener = listener;
        this.selectable = false;

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // The click listeners below capture item, so each callback receives the item that was
        // bound to this row.
        FileItem item = files.get(position);
        holder.title.setText(item.getTitle());
        holder.size.setText(item.getPath());
        Uri uri = Uri.fromFile(new File(item.getPath()));
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri);
        // Shows a request at 1% of full size while the full frame loads.
        builder.thumbnail(0.01f);
        builder.into(holder.thumbnail);
        Float fSize = Float.valueOf(item.getSize());
        holder.size.setText(formatSize(item.getSize()));

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlay(item);
            }
        });

        holder.overflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overflow icon triggers sharing.
                listener.onShare(item);
            }
        });

        holder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press on the thumbnail asks for deletion; returning false leaves the
                // event unconsumed.
                listener.onDelete(item);

                return false;
            }
        });


        if (selectable) {
            holder.overflowButton.setImageResource(R.drawable.sel);
        }
    }


    /**
     * Divides by 1024 twice and picks the largest unit whose value is above 1, with two decimals
     * in the default locale. For 1536 bytes, sizeKb is 1.5 and sizeMb about 0.0015, giving 1.50
     * KB; for 3145728, sizeMb is 3, giving 3.00 MB. Exactly 1024 gives sizeKb 1, which fails the
     * strict test, so the result is 1024.00 Bytes.
     */
    public static String formatSize(long size) {
        double a = 1024;
        double sizeKb = size / a;
        double sizeMb = sizeKb / a;
        DecimalFormat df = new DecimalFormat("0.00");
        if (sizeMb > 1) {
            return df.format(sizeMb).concat(" MB");
        } else if (sizeKb > 1) {
            return df.format(sizeKb).concat(" KB");
        } else {
            return df.format(size).concat(" Bytes");
        }
    }


    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row2, parent, false);
        return new FileViewHolder(itemView);
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards.
     */
    public void setFiles(List<FileItem> items) {
        this.files = items;
    }
}
