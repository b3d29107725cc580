/*
 * Shows the list the server returns for the stored session under the "myfavrts" request. The list
 * view is set up once when the view is created, and each time the fragment resumes it posts the
 * session from the "UserDetails" preferences and fills the list from the reply. Without a stored
 * session no request is sent and only a login prompt appears. A "success" reply's "data" array
 * becomes a new adapter, while any other status shows the server's "message" text.
 */
package com.lordabex.salamshadi.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.AdapterMyFavorites;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFavoriteFragment extends Fragment {

    RecyclerView recyclerViewMyFavorites;

    public MyFavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_favorite, container, false);

        // Setup happens once per view creation, and data arrives later from onResume, so the list
        // stays empty until the first reply.
        recyclerViewMyFavorites = view.findViewById(R.id.recyclerViewMyFavorites);

        recyclerViewMyFavorites.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));

        // Fixed size lets the list skip re-measuring itself when the adapter's contents change,
        // because its bounds come from the layout and not from its items.
        recyclerViewMyFavorites.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreateView fetches again every time the fragment comes
        // back to the front, so changes made elsewhere appear on return.
        readMyFavorites();
    }

    private void readMyFavorites() {
        SharedPreferences getShared = this.getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE);

        // The default value "session" marks that nothing is stored, and the check below treats
        // that as logged out.
        final String session = getShared.getString("session", "session");

        if(session.equals("session")){
            Toast.makeText(getContext(), "Please Login to continue", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(getContext());
        // The URL is shared, and this request is set apart only by the "mname" value added in
        // getParams.
        StringRequest myRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.getString("status").equals("success")) {
                    JSONArray myfavorites = jsonObject.getJSONArray("data");

                    // Each successful reply builds a new adapter, so the previous list is replaced
                    // rather than merged, and an empty array gives an empty list.
                    recyclerViewMyFavorites.setAdapter(new AdapterMyFavorites(myfavorites));
                } else {
                    Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing "status", "data" or "message" key ends up here, and
                // the list keeps what it showed before.
                e.printStackTrace();
            }
        }, error -> {
            // getContext returns null once the fragment is detached, so the toast is only shown
            // while it is still added.
            if (isAdded()) Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }) {
            // Volley calls this while building the POST body and sends these fields form-encoded.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "myfavrts");
                params.put("session", session);
                return params;
            }
        };

        queue.add(myRequest);
    }
}
