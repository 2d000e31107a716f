/*
 * Shows the activity_network_message_detaile layout and nothing more: no view in it is bound to
 * data, and onEventMainThread has an empty body.
 */
package com.biz.crm.ui.customer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.biz.crm.R;

public class NetworkMessageDetailedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_message_detaile);
    }

    public void onEventMainThread() {

    }
}
