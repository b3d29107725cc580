/*
 * Opens a membership plans web page inside a WebView, with JavaScript and DOM storage enabled,
 * scrolled to the anchor that planSection returns. Subclasses can override planSection to show
 * another section of the same page. onCreate changes the settings before displayWebView sets the
 * clients and loads the URL.
 */
package com.lordabex.salamshadi;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class UrgentActivity extends AppCompatActivity {

    WebView webViewMembership;
    WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_membership_plans);
        webViewMembership = findViewById(R.id.webViewMembership);
        settings = webViewMembership.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        displayWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // The toolbar's home arrow acts as the back button; the superclass call below still
            // runs afterward.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The anchor of the plan section shown; the other plan pages name their own.
     */
    protected String planSection() {
        return "urgent";
    }

    private void displayWebView() {

        webViewMembership.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                setProgress(progress * 1000);
            }
        });

        webViewMembership.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        // The anchor is appended after "#", so this class loads the page with "#urgent" at the
        // end.
        try {
            //Now forwarding to the Urgent Proposals anchor
            webViewMembership.loadUrl("https://www.matrimony.example/index.php?page=Membership+Plans&pageid=6#" + planSection());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
