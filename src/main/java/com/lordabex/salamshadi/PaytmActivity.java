/*
 * onCreate reads the amount extra, makes one order id for the lifetime of this activity, and shows
 * both. The start button posts that id and amount as ORDER_ID and TXN_AMOUNT to paymentUrl. The
 * gateway's STATUS and RESPMSG fields replace the two status texts, and a network error writes
 * TXN_FAILURE with a fixed message instead.
 */
package com.lordabex.salamshadi;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays for a membership plan: shows the amount handed in as "amount", sends the transaction to
 * the payment gateway and shows the gateway's outcome.
 */
public class PaytmActivity extends AppCompatActivity {

    // The gateway address: the production host unless a run points it elsewhere.
    static String paymentUrl = "https://payments.matrimony.example/transaction";

    TextView txtStatus, txtStatusDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Null when the intent carries no "amount" extra, which then shows as "INR null".
        final String amount = getIntent().getStringExtra("amount");
        // Built once here, so every tap on start sends the same id; for example, a clock reading
        // of 12345 ms gives "ORDER12345".
        final String orderId = "ORDER" + System.currentTimeMillis();
        ((TextView) findViewById(R.id.txtAmount)).setText("INR " + amount);
        ((TextView) findViewById(R.id.txtOrderId)).setText(orderId);
        txtStatus = findViewById(R.id.txtStatus);
        txtStatusDetails = findViewById(R.id.txtStatusDetails);
        findViewById(R.id.start_transaction).setOnClickListener(view -> startTransaction(orderId, amount));
    }

    private void startTransaction(final String orderId, final String amount) {
        // Set before sending. It stays "Processing..." when the answer lacks STATUS, and the
        // details text stays unchanged when only RESPMSG is missing, because the JSONException is
        // only printed.
        txtStatus.setText("Processing...");
        StringRequest request = new StringRequest(Request.Method.POST,
                paymentUrl, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                txtStatus.setText(jsonObject.getString("STATUS"));
                txtStatusDetails.setText(jsonObject.getString("RESPMSG"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            txtStatus.setText("TXN_FAILURE");
            txtStatusDetails.setText("The payment gateway could not be reached");
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("ORDER_ID", orderId);
                params.put("TXN_AMOUNT", amount);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
