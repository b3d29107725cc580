/*
 * Shows each object of a JSON array as a row with an optional title, an HTML body and an optional
 * image. onBindViewHolder reads the object at the row's position and fills the holder's views.
 * Before Html.fromHtml, the body's list items become entity-prefixed lines that end in a line
 * break, and empty div-break blocks are dropped. A JSONException from any missing key is printed,
 * and the remaining steps for that row are skipped.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.salamshadi.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.myHolder> {

    /**
     * Set by the constructor, then replaced by each holder's constructor with its item view's
     * context; the Glide call below uses whichever value was stored last.
     */
    private Context mContext;
    private JSONArray array;

    public AboutUsAdapter(Context context, JSONArray array) {
        this.mContext = context;
        this.array = array;
    }


    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_contactus, parent, false);

        return new myHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {

        try {
            JSONObject jsonObject = array.getJSONObject(position);

            // Both branches set visibility because holders are reused: a row without a title must
            // hide a view that an earlier row made visible, and GONE also frees its space.
            if (!jsonObject.getString("title").equals("")) {
                holder.textViewTitleContacts.setText(jsonObject.getString("title"));
                holder.textViewTitleContacts.setVisibility(View.VISIBLE);
            } else {
                holder.textViewTitleContacts.setVisibility(View.GONE);
            }

            //Remove the extra padding from the Content Body
            String HTMLtext  = jsonObject.getString("content").replace("<li>", "&#149 ").replace("</li>", "<br/>")
                    .replace("<div><br></div>", "")
                    .replace("<div><br></div><div><br></div>", "<div><br></div>");
            //Load the Html as Html
            holder.textViewContentContacts.setText(Html.fromHtml(HTMLtext));

            //Checking if the field has no image
            if (jsonObject.getString("image").equals("No Image")) {
                // Only the exact string "No Image" hides the image; any other value, even an empty
                // one, goes to Glide as the source.
                holder.imageViewContacts.setVisibility(View.GONE);
            } else {
                holder.imageViewContacts.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(jsonObject.getString("image")).into(holder.imageViewContacts);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewContacts)
        ImageView imageViewContacts;
        @BindView(R.id.textViewTitleContacts)
        TextView textViewTitleContacts;
        @BindView(R.id.textViewContentContacts)
        TextView textViewContentContacts;

        myHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }
    }
}
