/*
 * Lists profiles from a JSON array as cards with a round photo, the profile id and a one-line
 * summary, and opens the profile detail screen on tap. Binding colors the id by the
 * "urgentprofile" flag, shows a progress bar until Glide finishes or fails, and joins seven fields
 * into the summary. A tap stores the row's profile id, id and gender through
 * SalamShaadiStorageClass, then starts ProfileDisplayDetailActivity.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordabex.salamshadi.ProfileDisplayDetailActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterHomeUrgentProposals extends RecyclerView.Adapter<AdapterHomeUrgentProposals.myHolder> {

    /**
     * The context given to the constructor; it is used for colors, for Glide and for starting the
     * detail activity.
     */
    private Context mContext;
    private JSONArray data;

    public AdapterHomeUrgentProposals(Context mContext, JSONArray data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_circle_image, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final myHolder holder, int position) {

        try {
            //Picking the JSONObject at this position
            JSONObject jsonObject = data.getJSONObject(position);

            //Setting the profile id
            holder.textViewUserName.setText(jsonObject.getString("profileid"));

            //Schedule 1 Lightgreen color for urgentprofile: 1 , Schedule 2 ash color for urgentprofile : 0
            if (jsonObject.getString("urgentprofile").equals("1")){
                // Values other than "1" and "0" set no color, so a reused view keeps the color
                // from the row it last showed.
                holder.textViewUserName.setTextColor(mContext.getResources().getColor(R.color.urgent_profile_back_green));
            } else if (jsonObject.getString("urgentprofile").equals("0")){
                holder.textViewUserName.setTextColor(mContext.getResources().getColor(R.color.urgent_profile_back_ash));
            }

            //Setting the image
            holder.progressBar.setVisibility(View.VISIBLE);
            // Both callbacks hide the progress bar so it never stays up after a load ends;
            // returning false lets Glide still put the result or error on the image view.
            Glide.with(mContext).load(jsonObject.getString("image")).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.profileImage);

            //Setting the profile details
            String info = jsonObject.getString("age") + " Yrs, " +
                    jsonObject.getString("gender") + ", " +
                    jsonObject.getString("complexion") + ", " +
                    jsonObject.getString("height") + ", " +
                    jsonObject.getString("eduqua") + ", " +
                    jsonObject.getString("maritalstatus") + ", " +
                    jsonObject.getString("city");
            // For age "27", gender "Female", complexion "Fair", height "5 ft 4 in", eduqua "MBA",
            // maritalstatus "Single" and city "Pune", this shows "27 Yrs, Female, Fair, 5 ft 4 in,
            // MBA, Single, Pune".
            holder.textViewUserDetails.setText(info);

            // The listener is attached only after every field above was read; a missing key jumps
            // to the catch first, leaving whatever listener the reused view already had.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Storing the profile id, id & Gender
                    try {
                        // The row is read at click time through getAdapterPosition, so inserts or
                        // moves after binding still pick the right entry. During a layout change
                        // that gives -1, getJSONObject throws, nothing is stored and nothing opens.
                        SalamShaadiStorageClass.setProfileId(data.getJSONObject(holder.getAdapterPosition()).getString("profileid"));
                        SalamShaadiStorageClass.setIdProfile(data.getJSONObject(holder.getAdapterPosition())
                                .getString("id"));
                        SalamShaadiStorageClass.setGenderDetails(data.getJSONObject(holder.getAdapterPosition()).getString("gender"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Returning skips starting the activity; setters that ran before the
                        // failing read keep their new values.
                        return;
                    }

                    //Starting the profile detail activity
                    mContext.startActivity(new Intent(mContext, ProfileDisplayDetailActivity.class));

                }
            });

        } catch (JSONException e) {
            // A failure here stops binding at the step that read the bad key; views set before it
            // keep their new content.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One row per array element; an empty array shows nothing.
        return data.length();
    }

    /**
     * Looks up its four views once, when created, so binding does not search the layout again.
     */
    class myHolder extends RecyclerView.ViewHolder {

        ImageView profileImage;
        TextView textViewUserName;
        TextView textViewUserDetails;
        ProgressBar progressBar;

        myHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileImage);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewUserDetails = itemView.findViewById(R.id.textViewUserDetails);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
