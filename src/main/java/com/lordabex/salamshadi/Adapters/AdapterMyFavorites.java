/*
 * Lists favorite profiles from a JSON array, each row showing name with profile id, a status line
 * and a photo, and opens the detail screen on tap. mContext is not passed in but is taken from
 * each holder's item view, which works because RecyclerView creates a holder before binding it. A
 * tap stores the profile id and gender, sets the id to an empty string, then starts
 * ProfileDisplayDetailActivity.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordabex.salamshadi.ProfileDisplayDetailActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterMyFavorites extends RecyclerView.Adapter<AdapterMyFavorites.myHolder> {

    private Context mContext;
    private JSONArray data;

    public AdapterMyFavorites (JSONArray data){
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rishtey_my_favorites, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {

        try {
            final JSONObject jsonObject = data.getJSONObject(position);

            // For name "N" and profileid "P12" the row reads "N - P12".
            String userNameAndProfileId = jsonObject.getString("name") + " - " + jsonObject.getString("profileid");
            holder.textViewUserName.setText(userNameAndProfileId);

            // The order is marital status, gender, age, city, for example "Single, Male, 30,
            // Pune".
            String userStatus = jsonObject.getString("maritalstatus") + ", " +
                    jsonObject.getString("gender") + ", " +
                    jsonObject.getString("age") + ", " +
                    jsonObject.getString("city");
            holder.textViewStatus.setText(userStatus);

            Glide.with(mContext).load(jsonObject.getString("image")).into(holder.imageViewUser);

            // The lambda keeps the object read at bind time instead of looking up the position at
            // tap time, so it stores what this row showed when it was bound.
            holder.itemView.setOnClickListener(view -> {
                try {
                    SalamShaadiStorageClass.setProfileId(jsonObject.getString("profileid"));
                    SalamShaadiStorageClass.setGenderDetails(jsonObject.getString("gender"));
                    // Unlike the home list, this adapter reads no "id" key and stores an empty
                    // string instead.
                    SalamShaadiStorageClass.setIdProfile("");
                    mContext.startActivity(new Intent(mContext, ProfileDisplayDetailActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    class myHolder extends RecyclerView.ViewHolder{

        TextView textViewUserName;
        TextView textViewStatus;
        ImageView imageViewUser;


        myHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter-wide field each time a holder is made.
            mContext = itemView.getContext();

            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
        }
    }
}
