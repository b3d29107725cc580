/*
 * Lists TV programs from a JSONArray, one object per row, showing each title and a thumbnail
 * loaded by Glide. Tapping a row copies the program's code, title, content and image into static
 * setters on SalamShaadiStorageClass, then starts DisplayTvProgramActivity. The intent carries no
 * extras, so those values reach the activity only through that class.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.salamshadi.DisplayTvProgramActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvProgramAdapter extends RecyclerView.Adapter<TvProgramAdapter.myHolder>{

    private Context mContext;
    private JSONArray data;

    public TvProgramAdapter(Context mContext, JSONArray data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_single_tvprogram,parent,false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        try{
            final JSONObject object = data.getJSONObject(position);
            // An empty title hides the text view instead of showing a blank line.
            if(!object.getString("title").equals("")){
                holder.tvProgramText.setText(object.getString("title"));
                holder.tvProgramText.setVisibility(View.VISIBLE);
            }else{
                holder.tvProgramText.setVisibility(View.GONE);
            }

            // The videoimage value goes to Glide as is, with no check for an empty or placeholder
            // value.
            Glide.with(mContext).load(object.getString("videoimage")).into(holder.tvProgramImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing key stops the copying at that setter, so later values stay as an
                    // earlier tap left them. The activity below is started anyway.
                    try{
                        SalamShaadiStorageClass.setVideoCode(object.getString("videocode"));
                        SalamShaadiStorageClass.setVideoTitle(object.getString("title"));
                        SalamShaadiStorageClass.setVideoContent(object.getString("content"));
                        SalamShaadiStorageClass.setVideoImage(object.getString("videoimage"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mContext.startActivity(new Intent(mContext,DisplayTvProgramActivity.class));
                }
            });
        }catch(JSONException e){
            // Bind errors are only logged. A failure before the listener is set leaves the row
            // with whatever listener an earlier bind gave it, or with none.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list shows one row per element, so data must not be null.
        return data.length();
    }

    class myHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvProgramText)
        TextView tvProgramText;
        @BindView(R.id.tvProgramImage)
        ImageView tvProgramImage;

        myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
