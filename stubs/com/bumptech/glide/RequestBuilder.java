// Stand-in for Glide's RequestBuilder: into() sets a resource id, or a video's frame
// (MediaMetadataRetriever), else the uri itself, on the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

public class RequestBuilder<TranscodeType> {
    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Uri uri = (Uri) model;
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame != null) {
            view.setImageBitmap(frame);
        } else {
            try {
                view.setImageURI(uri);
            } catch (RuntimeException e) {
                view.setImageResource(0); // an undecodable file leaves the view empty, as Glide's failed load does
            }
        }
    }
}
