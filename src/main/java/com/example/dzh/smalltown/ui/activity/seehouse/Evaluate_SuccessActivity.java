/*
 * Shows a static screen confirming that an evaluation was submitted; it only inflates its layout.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.dzh.smalltown.R;

/**
 * 评价成功
 */
public class Evaluate_SuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate__success);
    }
}
