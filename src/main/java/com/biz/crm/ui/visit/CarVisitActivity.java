/*
 * Shows the activity_car_visit layout when the screen is created; it holds no state and handles no
 * input.
 */
package com.biz.crm.ui.visit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.biz.crm.R;

// 专车拜访
public class CarVisitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_visit);
    }
}
