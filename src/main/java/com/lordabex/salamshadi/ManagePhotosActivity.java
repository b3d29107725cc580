/*
 * Shows the signed-in user's photos in four fixed slots and lets them add, replace or delete a
 * photo in any slot through form-encoded POST requests to one base URL, each naming its action in
 * the "mname" parameter. On start, viewPhotos fetches the list and fills slots in order, and every
 * successful add, edit or delete calls it again, so the server's answer always decides what the
 * slots show. A button tap either deletes straight away or opens the system picker after storing
 * an action code in positionImage. onActivityResult reads that code back to choose between adding
 * and replacing, and passes the picked image on as a base64 JPEG string. The per-slot photo ids
 * that viewPhotos records are what the delete and edit requests send back to the server.
 */
package com.lordabex.salamshadi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request shows a blocking progress dialog, and both the response and error listeners dismiss
 * it so the screen is never left locked.
 */
public class ManagePhotosActivity extends AppCompatActivity {
    /**
     * ButterKnife fills these twenty views in onCreate. Each of the four slots has an image view,
     * delete, edit and add buttons, and a layout that viewPhotos shows while the slot holds a
     * photo and hides while the add button is visible.
     */
    @BindView(R.id.managePhotosDisplay)
    ImageView managePhotosDisplay;
    @BindView(R.id.buttonDeletePhoto)
    Button buttonDeletePhoto;
    @BindView(R.id.buttonEditPhoto)
    Button buttonEditPhoto;
    @BindView(R.id.buttonAddImage)
    Button buttonAddImage;
    @BindView(R.id.layoutEditDelete)
    LinearLayout layoutEditDelete;
    @BindView(R.id.managePhotosDisplay2)
    ImageView managePhotosDisplay2;
    @BindView(R.id.buttonDeletePhoto2)
    Button buttonDeletePhoto2;
    @BindView(R.id.buttonEditPhoto2)
    Button buttonEditPhoto2;
    @BindView(R.id.buttonAddImage2)
    Button buttonAddImage2;
    @BindView(R.id.layoutEditDelete2)
    LinearLayout layoutEditDelete2;
    @BindView(R.id.managePhotosDisplay3)
    ImageView managePhotosDisplay3;
    @BindView(R.id.buttonDeletePhoto3)
    Button buttonDeletePhoto3;
    @BindView(R.id.buttonEditPhoto3)
    Button buttonEditPhoto3;
    @BindView(R.id.buttonAddImage3)
    Button buttonAddImage3;
    @BindView(R.id.layoutEditDelete3)
    LinearLayout layoutEditDelete3;
    @BindView(R.id.managePhotosDisplay4)
    ImageView managePhotosDisplay4;
    @BindView(R.id.buttonDeletePhoto4)
    Button buttonDeletePhoto4;
    @BindView(R.id.buttonEditPhoto4)
    Button buttonEditPhoto4;
    @BindView(R.id.buttonAddImage4)
    Button buttonAddImage4;
    @BindView(R.id.layoutEditDelete4)
    LinearLayout layoutEditDelete4;
    /**
     * Request code for the picker, checked in onActivityResult so that results from other launches
     * are ignored.
     */
    private static final int IMAGE_REQUEST = 1;
    /**
     * Holds the stored session token, or the literal "session" when none was saved; every method
     * that talks to the server treats that literal as logged out.
     */
    String session;
    /**
     * Base64 JPEG of the last picked image. It is emptied before each pick and after a successful
     * add or edit, so an empty value means nothing is waiting to be sent.
     */
    String imageAdd = "";
    /**
     * Action code for the pending pick: 1 to 4 add a photo from slots 1 to 4, and 5 to 8 replace
     * the photo in slots 1 to 4. Because it is static, it keeps its value if the activity is
     * recreated while the picker is open, for as long as the process lives.
     */
    private static int positionImage;
    /**
     * Server id of the photo being replaced, copied from a slot id just before
     * editPhotoFromLibrary runs.
     */
    String imageIdEdit = "";
    /**
     * Server photo ids for the four slots in order: imageId is slot 1, imageId1 slot 2, imageId2
     * slot 3 and imageId3 slot 4. An empty string marks the slot as empty.
     */
    String imageId = "";
    String imageId1 = "";
    String imageId2 = "";
    String imageId3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_photos);
        ButterKnife.bind(this);
        // requireNonNull throws at once if the theme gives no action bar, instead of failing later
        // on the second call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences user = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // The default "session" acts as the logged-out marker that viewPhotos and
        // addPhotosToLibrary test for.
        session = user.getString("session", "session");
        viewPhotos();
    }

    /**
     * Reloads all four slots from the server. The ids are cleared first so that a slot whose photo
     * was deleted since the last load is reset to the add state below.
     */
    private void viewPhotos() {
        imageId3 = "";
        imageId2 = "";
        imageId1 = "";
        imageId = "";
        // Without a session no request is made, and the slots keep whatever they showed before.
        if (session.equals("session")) {
            Toast.makeText(this, "Login Session is closed", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progress = ProgressDialog.show(this, "Loading Data...", "", false);
            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, so the views can be changed directly inside them.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progress.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only a "success" status fills slots; any other status shows the server's
                        // message and resets every slot that has no id.
                        if (object.getString("status").equals("success")) {
                            JSONArray arr = object.getJSONArray("data");
                            // getJSONObject throws a JSONException for an index past the end of
                            // the array. With two photos, for example, slots 1 and 2 are filled,
                            // reading index 2 throws, and the catch block then resets slots 3 and
                            // 4.
                            if (arr.getJSONObject(0) != null) {
                                Glide.with(ManagePhotosActivity.this)
                                        .load(arr.getJSONObject(0).getString("image"))
                                        .into(managePhotosDisplay);
                                layoutEditDelete.setVisibility(View.VISIBLE);
                                buttonAddImage.setVisibility(View.GONE);
                                // The id is recorded only after the image and buttons are
                                // switched, so a slot with an id always shows its edit and delete
                                // controls.
                                imageId = arr.getJSONObject(0).getString("id");
                            }
                            if (arr.getJSONObject(1) != null) {
                                Glide.with(ManagePhotosActivity.this)
                                        .load(arr.getJSONObject(1).getString("image"))
                                        .into(managePhotosDisplay2);
                                layoutEditDelete2.setVisibility(View.VISIBLE);
                                buttonAddImage2.setVisibility(View.GONE);
                                imageId1 = arr.getJSONObject(1).getString("id");
                            }
                            if (arr.getJSONObject(2) != null) {
                                Glide.with(ManagePhotosActivity.this)
                                        .load(arr.getJSONObject(2).getString("image"))
                                        .into(managePhotosDisplay3);
                                layoutEditDelete3.setVisibility(View.VISIBLE);
                                buttonAddImage3.setVisibility(View.GONE);
                                imageId2 = arr.getJSONObject(2).getString("id");
                            }
                            if (arr.getJSONObject(3) != null) {
                                Glide.with(ManagePhotosActivity.this)
                                        .load(arr.getJSONObject(3).getString("image"))
                                        .into(managePhotosDisplay4);
                                layoutEditDelete4.setVisibility(View.VISIBLE);
                                buttonAddImage4.setVisibility(View.GONE);
                                imageId3 = arr.getJSONObject(3).getString("id");
                            }
                        } else {
                            // Any status other than success still resets the empty slots, so a
                            // user with no photos sees four add buttons.
                            Toast.makeText(ManagePhotosActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            if (imageId.equals("")) {
                                managePhotosDisplay.setImageResource(R.drawable.add_photo);
                                layoutEditDelete.setVisibility(View.GONE);
                                buttonAddImage.setVisibility(View.VISIBLE);
                            }
                            if (imageId1.equals("")) {
                                managePhotosDisplay2.setImageResource(R.drawable.add_photo);
                                layoutEditDelete2.setVisibility(View.GONE);
                                buttonAddImage2.setVisibility(View.VISIBLE);
                            }
                            if (imageId2.equals("")) {
                                managePhotosDisplay3.setImageResource(R.drawable.add_photo);
                                layoutEditDelete3.setVisibility(View.GONE);
                                buttonAddImage3.setVisibility(View.VISIBLE);
                            }
                            if (imageId3.equals("")) {
                                managePhotosDisplay4.setImageResource(R.drawable.add_photo);
                                layoutEditDelete4.setVisibility(View.GONE);
                                buttonAddImage4.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // Reached both on an unparsable response and, as traced above, when fewer
                        // than four photos come back. Slots filled earlier in the try keep their
                        // ids and are left alone.
                        if (imageId.equals("")) {
                            managePhotosDisplay.setImageResource(R.drawable.add_photo);
                            layoutEditDelete.setVisibility(View.GONE);
                            buttonAddImage.setVisibility(View.VISIBLE);
                        }
                        if (imageId1.equals("")) {
                            managePhotosDisplay2.setImageResource(R.drawable.add_photo);
                            layoutEditDelete2.setVisibility(View.GONE);
                            buttonAddImage2.setVisibility(View.VISIBLE);
                        }
                        if (imageId2.equals("")) {
                            managePhotosDisplay3.setImageResource(R.drawable.add_photo);
                            layoutEditDelete3.setVisibility(View.GONE);
                            buttonAddImage3.setVisibility(View.VISIBLE);
                        }
                        if (imageId3.equals("")) {
                            managePhotosDisplay4.setImageResource(R.drawable.add_photo);
                            layoutEditDelete4.setVisibility(View.GONE);
                            buttonAddImage4.setVisibility(View.VISIBLE);
                        }
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only removes the dialog; the slots keep their previous
                    // state.
                    progress.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The action name goes in the body together with the session; every request in
                    // this activity posts to the same base URL.
                    params.put("mname", "userphotos");
                    params.put("session", session);
                    return params;
                }
            };
            // A new request queue is created for this single request.
            final RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Deletes the photo in slot pos (1 to 4) by sending that slot's recorded id. Any other pos
     * leaves the id empty and produces only the refresh hint.
     */
    private void deletePhotoFromLibrary(final int pos) {
        String pid = "";
        if (pos == 1) {
            pid = imageId;
        }
        if (pos == 2) {
            pid = imageId1;
        }
        if (pos == 3) {
            pid = imageId2;
        }
        if (pos == 4) {
            pid = imageId3;
        }
        // A final copy is needed because pid is reassigned above, and getParams in the anonymous
        // class below can only capture an effectively final local.
        final String photoId = pid;
        // An empty id means the slot never got one from the last load, for example when the delete
        // button of an empty slot is tapped.
        if (photoId.equals("")) {
            Toast.makeText(this, "No Image Available to delete Please refresh the Page", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progress = ProgressDialog.show(this, "Loading Data...", "", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progress.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        // The server's message is shown whatever the status, so the user sees both
                        // success and failure text.
                        Toast.makeText(ManagePhotosActivity.this, object.getString("message") + "", Toast.LENGTH_SHORT).show();
                        if (object.getString("status").equals("success")) {
                            // Reloading clears all ids and refills the slots, moving the freed
                            // slot back to the add state.
                            viewPhotos();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progress.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mname", "deletephotos");
                    params.put("ptid", photoId);
                    params.put("session", session);
                    return params;
                }
            };
            final RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Replaces the photo whose id is in imageIdEdit with imageString, which onActivityResult sets
     * just before calling this.
     */
    private void editPhotoFromLibrary(final String imageString) {
        // An empty string comes from ImageToString when the picked file could not be decoded.
        if (imageString.equals("")) {
            Toast.makeText(this, "Please Select the Image Again", Toast.LENGTH_SHORT).show();
        } else if (imageIdEdit.equals("")) {
            Toast.makeText(this, "Please Try Again Image is Not Selected properly", Toast.LENGTH_SHORT).show();
        } else if (!imageString.equals("") && !imageIdEdit.equals("")) {
            final ProgressDialog progress = ProgressDialog.show(this, "Loading Data...", "", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progress.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        Toast.makeText(ManagePhotosActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        if (object.getString("status").equals("success")) {
                            // All pending pick state is cleared only on success, so after a
                            // failure the same values stay until the next pick overwrites them.
                            imageAdd = "";
                            positionImage = 0;
                            imageIdEdit = "";
                            viewPhotos();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progress.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mname", "editphotos");
                    params.put("session", session);
                    // imageIdEdit is read from the field when Volley builds the request body, not
                    // copied when this method is called.
                    params.put("ptid", imageIdEdit);
                    params.put("photo", imageString);
                    return params;
                }
            };
            final RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Uploads the image in imageAdd as a new photo. No slot number is sent, so the slot it lands
     * in depends on the order of the list that viewPhotos receives afterwards.
     */
    private void addPhotosToLibrary() {
        if (session.equals("session")) {
            Toast.makeText(this, "Login Session is closed", Toast.LENGTH_SHORT).show();
        } else if (imageAdd.equals("")) {
            // Reached when the decoded bitmap was null and ImageToString returned an empty string.
            Toast.makeText(this, "Please select the Image Again", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progress = ProgressDialog.show(this, "Loading Data...", "", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progress.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        // imageAdd is cleared only on success; the reload then shows the new photo
                        // in whichever slot the server's order puts it.
                        if (object.getString("status").equals("success")) {
                            imageAdd = "";
                            viewPhotos();
                        }
                        // The message is shown after the reload has been queued, and a parse error
                        // skips both steps.
                        Toast.makeText(ManagePhotosActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progress.dismiss();
                    // Unlike the other requests, a failed upload also tells the user to try again.
                    Toast.makeText(ManagePhotosActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mname", "addphotos");
                    params.put("session", session);
                    // The photo travels as a base64 form field, so a full-quality JPEG can make
                    // this body large.
                    params.put("photo", imageAdd);
                    return params;
                }
            };
            final RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Records which action the pick is for and opens any app that can return an image;
     * onActivityResult finishes the action.
     */
    private void chooseFile(int value) {
        // Clearing the previous image here stops an earlier, unsent image from being uploaded if
        // this pick fails.
        imageAdd = "";
        positionImage = value;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST);
    }

    /**
     * Turns the picked image into base64 and starts the add or edit that the stored positionImage
     * code asks for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, leaves every field as chooseFile set it,
        // so nothing is uploaded.
        if (requestCode == IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri path = data.getData();
            try {
                // openInputStream throws FileNotFoundException, an IOException, when the content
                // cannot be opened; the catch below then drops the pick.
                InputStream imageStream = getContentResolver().openInputStream(path);
                // decodeStream returns null for data it cannot decode, and ImageToString then
                // gives an empty string that the add and edit methods reject.
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                imageAdd = "";
                // Codes 1 to 4 all lead to the same upload, since the server decides where the
                // photo goes. Codes 5 to 8 each choose the id of slot 1 to 4 as the photo to
                // replace.
                if (positionImage == 1) {
                    imageAdd = ImageToString(bitmap);
                    addPhotosToLibrary();
                } else if (positionImage == 2) {
                    imageAdd = ImageToString(bitmap);
                    addPhotosToLibrary();
                } else if (positionImage == 3) {
                    imageAdd = ImageToString(bitmap);
                    addPhotosToLibrary();
                } else if (positionImage == 4) {
                    imageAdd = ImageToString(bitmap);
                    addPhotosToLibrary();
                } else if (positionImage == 5) {
                    imageAdd = ImageToString(bitmap);
                    // The slot id is read now, at return time, so a reload that finished while the
                    // picker was open supplies the current id.
                    imageIdEdit = imageId;
                    editPhotoFromLibrary(imageAdd);
                } else if (positionImage == 6) {
                    imageAdd = ImageToString(bitmap);
                    imageIdEdit = imageId1;
                    editPhotoFromLibrary(imageAdd);
                } else if (positionImage == 7) {
                    imageAdd = ImageToString(bitmap);
                    imageIdEdit = imageId2;
                    editPhotoFromLibrary(imageAdd);
                } else if (positionImage == 8) {
                    imageAdd = ImageToString(bitmap);
                    imageIdEdit = imageId3;
                    editPhotoFromLibrary(imageAdd);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes the bitmap as a JPEG at quality 100 and returns it in base64. Base64.DEFAULT wraps
     * the output with line breaks, which are sent to the server as part of the form field.
     */
    private String ImageToString(Bitmap bitmap) {
        // A file the decoder cannot read gives no bitmap and so no photo to send.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] imageByte = outputStream.toByteArray();
        return Base64.encodeToString(imageByte, Base64.DEFAULT);
    }

    /**
     * Maps each slot's buttons to an action: delete passes the slot number 1 to 4, add passes 1 to
     * 4 to chooseFile, and edit passes the slot number plus four, 5 to 8.
     */
    @OnClick({R.id.buttonDeletePhoto, R.id.buttonEditPhoto, R.id.buttonAddImage, R.id.buttonDeletePhoto2, R.id.buttonEditPhoto2, R.id.buttonAddImage2, R.id.buttonDeletePhoto3, R.id.buttonEditPhoto3, R.id.buttonAddImage3, R.id.buttonDeletePhoto4, R.id.buttonEditPhoto4, R.id.buttonAddImage4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDeletePhoto:
                deletePhotoFromLibrary(1);
                break;
            case R.id.buttonEditPhoto:
                // Edit codes are the slot number plus four, so the edit button of slot 1 gives 5,
                // which onActivityResult pairs with imageId.
                chooseFile(5);
                break;
            case R.id.buttonAddImage:
                chooseFile(1);
                break;
            case R.id.buttonDeletePhoto2:
                deletePhotoFromLibrary(2);
                break;
            case R.id.buttonEditPhoto2:
                chooseFile(6);
                break;
            case R.id.buttonAddImage2:
                chooseFile(2);
                break;
            case R.id.buttonDeletePhoto3:
                deletePhotoFromLibrary(3);
                break;
            case R.id.buttonEditPhoto3:
                chooseFile(7);
                break;
            case R.id.buttonAddImage3:
                chooseFile(3);
                break;
            case R.id.buttonDeletePhoto4:
                deletePhotoFromLibrary(4);
                break;
            case R.id.buttonEditPhoto4:
                chooseFile(8);
                break;
            case R.id.buttonAddImage4:
                chooseFile(4);
                break;
            default:
                break;
        }
    }

    /**
     * The up arrow in the action bar is handled like the back button and closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // The base class is still called for every item, including home after back has been
        // handled.
        return super.onOptionsItemSelected(item);
    }

}
