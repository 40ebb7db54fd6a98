/*
 * Shows the settings screen: on creation it only inflates the activity_setting layout and keeps no
 * state.
 */
package com.dormevex.digitalclockapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
