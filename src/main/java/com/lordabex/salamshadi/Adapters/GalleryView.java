/*
 * Shows photo URLs from a JSON array of objects with an "image" key as thumbnails, each loaded
 * with Glide. A tap loads the same URL into the zoom view supplied by the creator. The shared
 * progress bar is shown on the tap and hidden by the Glide listener whether the load succeeds or
 * fails.
 */
package com.lordabex.salamshadi.Adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordabex.salamshadi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONException;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Thumbnail strip of a profile's photos. Tapping a thumbnail loads that photo into the zoom view,
 * with the spinner shown until it is ready.
 */
public class GalleryView extends RecyclerView.Adapter<GalleryView.myHolder> {

    /**
     * The zoom view and progress bar belong to the creator's overlay; every thumbnail writes to
     * the same pair.
     */
    private JSONArray data;
    private ImageViewTouch imageViewTouch;
    private ProgressBar progressBarTouch;

    public GalleryView(JSONArray data, ImageViewTouch imageViewTouch, ProgressBar progressBarTouch) {
        this.data = data;
        this.imageViewTouch = imageViewTouch;
        this.progressBarTouch = progressBarTouch;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_gallery_display, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        try {
            // The URL is captured as a final local, so the click loads the photo that was bound to
            // this row.
            final String image = data.getJSONObject(position).getString("image");
            Glide.with(holder.itemView.getContext()).load(image).into(holder.imageViewUserImage);
            holder.itemView.setOnClickListener(view -> {
                // The spinner is shown before the request, and the listener hides it when the load
                // finishes.
                progressBarTouch.setVisibility(View.VISIBLE);
                Glide.with(view.getContext()).load(image).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBarTouch.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling, setting the drawable or the failure result on the zoom view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBarTouch.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageViewTouch);
            });
        } catch (JSONException e) {
            // A missing "image" key skips both the thumbnail and the click listener for this
            // binding, and the exception is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    class myHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUserImage;

        myHolder(@NonNull View itemView) {
            super(itemView);
            imageViewUserImage = itemView.findViewById(R.id.imageViewUserImage);
        }
    }
}
