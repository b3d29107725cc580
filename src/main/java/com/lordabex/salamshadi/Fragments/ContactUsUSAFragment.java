/*
 * Shows the same contact screen as ContactUsFragment, but it opens on the branch office tab.
 * onCreateView loads the branch list and styles the branch button as selected; the head office
 * page is fetched only after its tab is tapped. Head office data arrives as a JSON string through
 * Volley and fills a scrolling page, while branch data arrives through Retrofit and fills an
 * expandable list. A successful reply shows its own container and hides the other, so when both
 * loads are pending the later reply decides what is visible. The selected tab's button is disabled
 * so tapping it cannot reload its own data.
 */
package com.lordabex.salamshadi.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.ExpandableContactUsAdapter;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShaadiStorageClasses.SalaamShaadiInterface;
import com.lordabex.salamshadi.SalamShadiStorageClasses.ApiClient;
import com.lordabex.salamshadi.SalamShadiStorageClasses.PagesData;
import com.lordabex.salamshadi.SalamShadiStorageClasses.PagesDataPogo;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ContactUsUSAFragment extends Fragment {
    /**
     * Container for the head office page, made visible by a successful head office load.
     */
    ScrollView layoutContactHome;
    ImageView imageViewContactUs, imageTitleLogo;
    TextView textViewTitleContactUs, textViewContentContactUs;
    Button buttonViewMap,headOfficeButton,branchOfficeButton;
    /**
     * Branch office list, shown by each branch reply with a body and hidden by a successful head
     * office load.
     */
    ExpandableListView expandContactUsDetails;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as ContactUsFragment, so both screens share view ids.
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        layoutContactHome = view.findViewById(R.id.layoutContactHome);
        imageViewContactUs = view.findViewById(R.id.imageViewContactUs);
        imageTitleLogo = view.findViewById(R.id.imageTitleLogo);
        textViewTitleContactUs = view.findViewById(R.id.textViewTitleContactUs);
        textViewContentContactUs = view.findViewById(R.id.textViewContentContactUs);
        // The branch tab starts selected, so only the branch list is loaded here; the head office
        // page loads when its tab is chosen.
        expandContactUsDetails = view.findViewById(R.id.expandableRules);
        headOfficeButton = view.findViewById(R.id.headOfficeButton);
        branchOfficeButton = view.findViewById(R.id.branchOfficeButton);
        // These lines mark the head office tab as selected, and the branch block after the logo
        // choice flips them. That block must come after these lines, or the head office tab would
        // look selected while the branch list is what loads.
        headOfficeButton.setEnabled(false);
        branchOfficeButton.setEnabled(true);
        headOfficeButton.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        buttonViewMap=view.findViewById(R.id.buttonViewMap);

        // Pick the logo size matching the screen width
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // For example, 720 pixels wide picks the smallest logo because the bound is inclusive, 721
        // picks the next one, and anything above 2260 gets the largest.
        if (width <= 720) {
            imageTitleLogo.setBackgroundResource(R.drawable.salamshaadi_logo720);
        } else if (width <= 1440) {
            imageTitleLogo.setBackgroundResource(R.drawable.salamshaadi_logo1080);
        } else if (width <= 2260) {
            imageTitleLogo.setBackgroundResource(R.drawable.salamshaadi_logo1920);
        } else {
            imageTitleLogo.setBackgroundResource(R.drawable.salamshaadi_logo2650);
        }


        // Start on the branch office tab
        readJsonContactUsBranch();
        // The load is asynchronous, so the styling below runs before the list appears, and the
        // progress dialog covers the wait.
        branchOfficeButton.setBackgroundResource(R.drawable.contect_us_office);
        headOfficeButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        headOfficeButton.setTextColor(getResources().getColor(android.R.color.black));
        branchOfficeButton.setTextColor(getResources().getColor(android.R.color.white));
        headOfficeButton.setEnabled(true);
        // With its button disabled, the branch tab cannot be tapped again until the head office
        // tab is chosen.
        branchOfficeButton.setEnabled(false);
        headOfficeButton.setPaintFlags(branchOfficeButton.getPaintFlags());
        branchOfficeButton.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        headOfficeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Head office content is fetched here for the first time, and again on every later
                // switch back to this tab.
                readJsonContactUs();
                headOfficeButton.setBackgroundResource(R.drawable.contect_us_office);
                headOfficeButton.setTextColor(getResources().getColor(android.R.color.white));
                branchOfficeButton.setTextColor(getResources().getColor(android.R.color.black));
                branchOfficeButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                branchOfficeButton.setEnabled(true);
                headOfficeButton.setEnabled(false);
                branchOfficeButton.setPaintFlags(headOfficeButton.getPaintFlags());
                headOfficeButton.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            }
        });
        branchOfficeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each return to the branch tab fetches the list again instead of keeping the
                // earlier adapter.
                readJsonContactUsBranch();
                branchOfficeButton.setBackgroundResource(R.drawable.contect_us_office);
                headOfficeButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                headOfficeButton.setTextColor(getResources().getColor(android.R.color.black));
                branchOfficeButton.setTextColor(getResources().getColor(android.R.color.white));
                headOfficeButton.setEnabled(true);
                branchOfficeButton.setEnabled(false);
                headOfficeButton.setPaintFlags(branchOfficeButton.getPaintFlags());
                branchOfficeButton.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            }
        });

        return view;
    }

    private void readJsonContactUs() {
        // The dialog is shown before the request is queued and is closed first in both outcome
        // callbacks.
        ProgressDialog prgDialog = ProgressDialog.show(getContext(), "", "Loading data...", false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley runs this callback on the main thread, which is why the views below are
                // updated directly.
                prgDialog.dismiss();
                // A reply that arrives after the member left this screen has no views to fill.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other status shows the server's message and leaves the page untouched.
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        // Only the first data entry is read; an empty array throws JSONException,
                        // which is caught below.
                        JSONObject mainData = dataArr.getJSONObject(0);
                        textViewTitleContactUs.setText(mainData.getString("title"));
                        // The map button gets a listener only here, after a head office load
                        // succeeds, and each success sets it again.
                        buttonViewMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://goo.gl/maps/EXAMPLE"));
                                startActivity(browserIntent);
                            }
                        });
                        // "No Image" means there is nothing to load, so the image view keeps its
                        // previous content.
                        if (!mainData.getString("image").equals("No Image")) {
                            Glide.with(ContactUsUSAFragment.this)
                                    .load(mainData.getString("image"))
                                    .into(imageViewContactUs);
                        }

                        // List item tags become an entity prefix and a line break. The markup is
                        // parsed once so trim() can strip surrounding whitespace from the text,
                        // which is shown as it is, keeping its line breaks.
                        String htmlString = Html.fromHtml(mainData.getString("content").replace("<li>", "&#149 ").replace("</li>", "<br/>").replace("<div><br></div>", "").replace("<div><br></div><div><br></div>", "<div><br></div>")).toString().trim();
                        textViewContentContactUs.setText(htmlString);

                        // This also hides the branch list that was shown at startup.
                        layoutContactHome.setVisibility(View.VISIBLE);
                        expandContactUsDetails.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parsing errors or missing keys are only logged, and the screen stays as it
                    // was.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an error, only the dialog closes.
                prgDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley posts these pairs as form fields; they are the same values
                // ContactUsFragment sends for its head office page.
                Map<String, String> params = new HashMap<>();
                params.put("mname", "pagesdata");
                params.put("pageid", "3");
                params.put("subpageid", "1");
                return params;
            }
        };
        // Each load builds its own request queue.
        Volley.newRequestQueue(getContext()).add(stringRequest);
    }
    private void readJsonContactUsBranch() {
        ProgressDialog prgDialog = ProgressDialog.show(getContext(), "", "Loading data...", false);
        // Uses the same page id "3" as the head office request, but is fetched through the
        // Retrofit client and parsed into PagesDataPogo.
        Call<PagesDataPogo> call = ApiClient.getApiClient().create(SalaamShaadiInterface.class).readPagesData("pagesdata", "3", "", "");
        // Retrofit runs the call in the background and, on Android, returns both callbacks on the
        // main thread.
        call.enqueue(new Callback<PagesDataPogo>() {
            @Override
            public void onResponse(Call<PagesDataPogo> call, retrofit2.Response<PagesDataPogo> response) {
                prgDialog.dismiss();
                // An error status has no body and, like a failure, only closes the dialog.
                if (!isAdded() || response.body() == null) return;
                List<PagesData> data = response.body().getData();
                // A head office page loaded earlier is hidden rather than cleared. Switching back
                // shows it again only once that tab's own reload succeeds.
                layoutContactHome.setVisibility(View.GONE);
                expandContactUsDetails.setVisibility(View.VISIBLE);
                // A fresh adapter for each reply replaces any previous list contents.
                expandContactUsDetails.setAdapter(new ExpandableContactUsAdapter(getContext(), data));
            }

            @Override
            public void onFailure(Call<PagesDataPogo> call, Throwable t) {
                // On failure the dialog closes and the screen keeps what it showed.
                prgDialog.dismiss();

            }
        });
    }
}
