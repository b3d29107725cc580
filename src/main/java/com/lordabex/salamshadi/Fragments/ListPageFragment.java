/*
 * One fragment class serves three screens, chosen by the mname argument set in newInstance. The
 * same string picks the layout and list view in onCreateView, picks the adapter in the response
 * listener, and is sent to the backend as mname. Any value other than the TV programme or
 * membership plans constants falls through to the about-us layout and adapter. The argument must
 * be in place before the view is created, since onCreateView reads it first and the request
 * callbacks read the field later.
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.AboutUsAdapter;
import com.lordabex.salamshadi.Adapters.MembershipPlansAdapter;
import com.lordabex.salamshadi.Adapters.TvProgramAdapter;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A list screen filled from one backend request: about us (page 2 of the pages), the TV
 * programmes or the membership plans, each through its own adapter.
 */
public class ListPageFragment extends Fragment {

    /**
     * Each value is both the form field sent to the backend and the key compared with equals in
     * onCreateView, readList and getParams.
     */
    public static final String ABOUT_US = "pagesdata";
    public static final String TV_PROGRAM = "tvprogram";
    public static final String MEMBERSHIP_PLANS = "membershipplans";

    private String mname;

    /**
     * Arguments go in a Bundle rather than a constructor, so the fragment manager can recreate the
     * fragment with the same mname after a configuration change.
     */
    public static ListPageFragment newInstance(String mname) {
        ListPageFragment fragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putString("mname", mname);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a fragment made by newInstance; without arguments, getArguments returns null.
        mname = getArguments().getString("mname");
        View view;
        RecyclerView recyclerView;
        if (mname.equals(TV_PROGRAM)) {
            view = inflater.inflate(R.layout.fragment_tvprogram, container, false);
            recyclerView = view.findViewById(R.id.recyclerViewTVProgram);
        } else if (mname.equals(MEMBERSHIP_PLANS)) {
            view = inflater.inflate(R.layout.fragment_membership_plans, container, false);
            // The membership layout also holds a web view, which is hidden so only the list shows.
            view.findViewById(R.id.webViewMembership).setVisibility(View.GONE);
            recyclerView = view.findViewById(R.id.recyclerViewMembershipPlans);
        } else {
            view = inflater.inflate(R.layout.fragment_about_us, container, false);
            recyclerView = view.findViewById(R.id.recyclerViewAboutUs);
        }
        // All three screens use a vertical list. The adapter is set only once the answer comes
        // back.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        readList(recyclerView);
        return view;
    }

    private void readList(final RecyclerView recyclerView) {
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            // Drops answers that arrive after the fragment is detached, when getContext would be
            // null.
            if (!isAdded()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("success")) {
                    // Here data is an array, unlike the home answer where it is an object; an
                    // object would throw JSONException and leave the list empty.
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (mname.equals(TV_PROGRAM)) {
                        recyclerView.setAdapter(new TvProgramAdapter(getContext(), data));
                    } else if (mname.equals(MEMBERSHIP_PLANS)) {
                        recyclerView.setAdapter(new MembershipPlansAdapter(getContext(), data));
                    } else {
                        recyclerView.setAdapter(new AboutUsAdapter(getContext(), data));
                    }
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
                params.put("mname", mname);
                // Only the about-us request names a page: ABOUT_US sends mname "pagesdata" with
                // pageid "2" and an empty subpageid, while the other two send mname alone.
                if (mname.equals(ABOUT_US)) {
                    params.put("pageid", "2");
                    params.put("subpageid", "");
                }
                return params;
            }
        };
        Volley.newRequestQueue(getContext()).add(request);
    }
}
