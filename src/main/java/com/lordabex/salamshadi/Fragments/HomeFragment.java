/*
 * Inflates the home layout, then sends one form POST with mname "home" to the shared backend
 * address. When the answer's status is "success", it fills two views from its data object: the
 * banner pager gets an array of image addresses, and the horizontal list gets the urgentprofiles
 * array as it stands. The view fields are set in onCreateView before readHomeData runs. The
 * response listener reads them later on the main thread, where Volley delivers responses.
 */
package com.lordabex.salamshadi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.AdapterHomeUrgentProposals;
import com.lordabex.salamshadi.Adapters.SlidingImage_Adapter;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Home: the membership plan banners and the urgent proposals, both from the backend's home data.
 */
public class HomeFragment extends Fragment {

    ViewPager memberPlan;
    RecyclerView recyclerViewHome;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        memberPlan = view.findViewById(R.id.memberPlan);
        recyclerViewHome = view.findViewById(R.id.recyclerViewHome);
        // Horizontal, so the urgent proposals scroll sideways as one strip rather than down the
        // page.
        recyclerViewHome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        readHomeData();
        return view;
    }

    private void readHomeData() {
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            // The answer can arrive after the fragment has been detached, for example after the
            // drawer switched screens. getContext would then be null, so the response is dropped.
            if (!isAdded()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray banners = data.getJSONArray("banners");
                    // Copies the JSON array into a plain array for the pager adapter: three banner
                    // strings give urls of length 3 with indexes 0 to 2, and an empty array gives
                    // an empty pager.
                    String[] urls = new String[banners.length()];
                    for (int i = 0; i < urls.length; i++) {
                        urls[i] = banners.getString(i);
                    }
                    memberPlan.setAdapter(new SlidingImage_Adapter(getContext(), urls));
                    recyclerViewHome.setAdapter(new AdapterHomeUrgentProposals(getContext(), data.getJSONArray("urgentprofiles")));
                } else {
                    Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "home");
                return params;
            }
        };
        // A new request queue is created on each call. getContext is read here while the fragment
        // is attached, during onCreateView.
        Volley.newRequestQueue(getContext()).add(request);
    }
}
