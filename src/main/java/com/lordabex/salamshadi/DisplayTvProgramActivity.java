/*
 * Fills a screen from static getters of SalamShaadiStorageClass: the title as plain text, the
 * content rendered from HTML, and the image loaded into the play button. Tapping it opens the
 * video's watch URL with an ACTION_VIEW intent, and the action bar's up arrow acts as back.
 */
package com.lordabex.salamshadi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;

/**
 * Shows the TV programme stored by TvProgramAdapter; the play button opens its video by the
 * stored video code.
 */
public class DisplayTvProgramActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_tv_program);
        // This needs a theme with an action bar; otherwise getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvProgramTitle)).setText(SalamShaadiStorageClass.getVideoTitle());
        ((TextView) findViewById(R.id.tvProgramContent)).setText(Html.fromHtml(SalamShaadiStorageClass.getVideoContent()));
        // The programme image itself serves as the play button.
        ImageView ivPlayButton = findViewById(R.id.ivPlayButton);
        Glide.with(this).load(SalamShaadiStorageClass.getVideoImage()).into(ivPlayButton);
        ivPlayButton.setOnClickListener(view -> {
            try {
                // The watch URL is built from the stored video code, and any app that handles the
                // link may open it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + SalamShaadiStorageClass.getVideoCode())));
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app can handle the intent; a short message is shown
                // instead.
                Toast.makeText(this, R.string.error_player, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it is handled like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
