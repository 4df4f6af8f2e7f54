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

    /**
     * Ignored here, so the full model is always loaded.
     */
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
        // Decodes on the calling thread, without the caching or resizing Glide does in the
        // background.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            frame = retriever.getFrameAtTime();
        } catch (Exception notVideo) {
            // shown from the uri below
        }
        if (frame != null) {
            view.setImageBitmap(frame);
            return;
        }
        try {
            view.setImageURI(uri);
        } catch (RuntimeException undecodable) {
            view.setImageResource(0); // left empty, as after a failed load
        }
    }
}
