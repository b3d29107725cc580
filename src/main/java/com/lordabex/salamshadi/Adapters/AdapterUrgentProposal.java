/*
 * Binds a JSON array of profile objects to list rows, one object per position, showing the name,
 * profileid, marital status, age, height, city, country and an image URL from each. Two buttons
 * act on the row's object. One copies profileid, id and gender into the static setters of
 * SalamShaadiStorageClass and opens ProfileDisplayDetailActivity. The other posts a gallery
 * request for the profileid; a successful reply fills the host's thumbnail strip with a new
 * GalleryView, shows the full-screen layout and loads the first photo into the zoom view. So every
 * row shares the four overlay views passed to the constructor.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.ProfileDisplayDetailActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * One row per profile of a search or proposal list. "View Profile" stores the profile's
 * profileid, id and gender and opens ProfileDisplayDetailActivity; "View Album" loads the
 * profile's photos into the full-screen overlay that the host hands in.
 */
public class AdapterUrgentProposal extends RecyclerView.Adapter<AdapterUrgentProposal.myHolder> {

    /**
     * The four view fields belong to the host screen and are shared by every row; each album tap
     * replaces the strip's adapter.
     */
    private Context mContext;
    private JSONArray data;
    private ImageViewTouch imageViewTouch;
    private RelativeLayout fullScreen;
    private RecyclerView imageSlideRecycler;
    private ProgressBar progressBarTouch;

    public AdapterUrgentProposal(Context mContext, JSONArray data, ImageViewTouch imageViewTouch, RelativeLayout fullScreen,
                                 RecyclerView imageSlideRecycler, ProgressBar progressBarTouch) {
        this.mContext = mContext;
        this.data = data;
        this.imageViewTouch = imageViewTouch;
        this.fullScreen = fullScreen;
        this.imageSlideRecycler = imageSlideRecycler;
        this.progressBarTouch = progressBarTouch;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_urgent_proposal, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        try {
            // Binding stops at the first missing key. The JSONException is only printed, so later
            // views and listeners keep what the reused holder last showed.
            final JSONObject jsonObject = data.getJSONObject(position);
            // An object with name "A" and profileid "P1" shows as "A ( P1 )".
            holder.textViewNameId.setText(jsonObject.getString("name") + " ( " + jsonObject.getString("profileid") + " )");
            // Marital status and age are joined, e.g. "Single, 30 Yrs", using the strings as the
            // server sends them.
            holder.textViewUserStatus.setText(jsonObject.getString("maritalstatus") + ", " + jsonObject.getString("age") + " Yrs");
            holder.textViewUserHeight.setText(jsonObject.getString("height"));
            holder.textViewUserLocation.setText(jsonObject.getString("city") + ", " + jsonObject.getString("residingcountry"));
            Glide.with(mContext).load(jsonObject.getString("image")).into(holder.imageViewUserImage);
            // The listener captures this row's object, so it acts on the item that was bound,
            // whatever position the row later takes.
            holder.butnViewProfile.setOnClickListener(view -> {
                try {
                    // All three values are stored through static setters before the activity
                    // starts; the Intent itself carries no extras.
                    SalamShaadiStorageClass.setProfileId(jsonObject.getString("profileid"));
                    SalamShaadiStorageClass.setIdProfile(jsonObject.getString("id"));
                    SalamShaadiStorageClass.setGenderDetails(jsonObject.getString("gender"));
                    // The activity is started with mContext and no FLAG_ACTIVITY_NEW_TASK, so the
                    // adapter needs an Activity context.
                    mContext.startActivity(new Intent(mContext, ProfileDisplayDetailActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            holder.butnViewAlbum.setOnClickListener(view -> {
                try {
                    viewImageGallary(jsonObject.getString("profileid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the profile's photos in the thumbnail strip and the first one in the zoom view.
     */
    private void viewImageGallary(final String profileid) {
        // Sends a POST to the shared base URL with the form fields from getParams. The reply is a
        // JSON object with "status" and then either "data" or "message".
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any status other than "success" shows the server's "message" as a toast.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // A new GalleryView gets the same zoom view and progress bar, so thumbnail
                    // taps load into the overlay opened here.
                    imageSlideRecycler.setAdapter(new GalleryView(array, imageViewTouch, progressBarTouch));
                    fullScreen.setVisibility(View.VISIBLE);
                    // The overlay is shown before this line. If "data" is empty, getJSONObject(0)
                    // throws, and the exception is caught below with the overlay left open and the
                    // strip empty.
                    Glide.with(mContext).load(array.getJSONObject(0).getString("image")).into(imageViewTouch);
                } else {
                    Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The request body is two form fields: mname set to "profilegallery" and the
                // tapped profileid.
                Map<String, String> map = new HashMap<>();
                map.put("mname", "profilegallery");
                map.put("profileid", profileid);
                return map;
            }
        };
        // Each tap creates a new Volley request queue for its single request.
        Volley.newRequestQueue(mContext).add(request);
    }

    @Override
    public int getItemCount() {
        // The row count follows the array held by reference, so changes to it show only after the
        // host notifies the adapter.
        return data.length();
    }

    /**
     * Looks up the row's views once when it is created, from recycler_urgent_proposal.
     */
    class myHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUserImage;
        TextView textViewNameId, textViewUserStatus, textViewUserHeight, textViewUserLocation;
        Button butnViewProfile, butnViewAlbum;

        myHolder(@NonNull View itemView) {
            super(itemView);
            imageViewUserImage = itemView.findViewById(R.id.imageViewUserImage);
            textViewNameId = itemView.findViewById(R.id.textViewNameId);
            textViewUserStatus = itemView.findViewById(R.id.textViewUserStatus);
            textViewUserHeight = itemView.findViewById(R.id.textViewUserHeight);
            textViewUserLocation = itemView.findViewById(R.id.textViewUserLocation);
            butnViewProfile = itemView.findViewById(R.id.butnViewProfile);
            butnViewAlbum = itemView.findViewById(R.id.butnViewAlbum);
        }
    }
}
