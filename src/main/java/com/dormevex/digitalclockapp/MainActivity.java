/*
 * Shows a full-screen clock whose time, AM/PM and date views share a font loaded from the app
 * assets, and keeps the screen on. onCreate looks up the views, then wires three buttons: two open
 * a ColorPicker over a fixed sixteen-entry palette, one recoloring the text views and one the
 * layout background, and the third starts the Setting activity. show and hide toggle those three
 * buttons together and rely on fields that onCreate assigns.
 */
package com.dormevex.digitalclockapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorPicker;

public class MainActivity extends AppCompatActivity {


    /**
     * These stay null until onCreate assigns them through findViewById; the listeners and
     * show/hide read them later.
     */
    TextClock time, ampm, date;
    Button color_text_id,setting,changebackgroundcolor;
    Typeface typeface;
    LinearLayout mainlayout;

    /**
     * The View argument is unused; the signature is the form an XML onClick handler takes.
     */
    public void show(View view)
    {
        color_text_id.setVisibility(View.VISIBLE);
        changebackgroundcolor.setVisibility(View.VISIBLE);
        setting.setVisibility(View.VISIBLE);


    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space in the layout, so the clock views do not
     * shift when the controls hide.
     */
    public void hide(View view)
    {
        color_text_id.setVisibility(View.INVISIBLE);
        changebackgroundcolor.setVisibility(View.INVISIBLE);
        setting.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Passing FLAG_FULLSCREEN as both flags and mask hides the status bar; the next call keeps
        // the display from sleeping while this window shows.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        color_text_id = findViewById(R.id.color_text_id);
        mainlayout = findViewById(R.id.mylayout);
        changebackgroundcolor = findViewById(R.id.colorbackground_id);
        setting = findViewById(R.id.setting_id);




        time = findViewById(R.id.time);
        ampm = findViewById(R.id.ampm);
        date = findViewById(R.id.date);

        // A missing or unreadable asset raises a RuntimeException here; it is only printed,
        // typeface stays null, and the calls below pass that null to each TextClock.
        try {
            typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/SHOWG.TTF");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        time.setTypeface(typeface);
        ampm.setTypeface(typeface);
        date.setTypeface(typeface);


        // Each tap builds a new picker, and 16 entries in 8 columns make two rows. Choosing a
        // color also tints this button's own text so it matches the clock.
        color_text_id.setOnClickListener((v)->{
            ColorPicker colorPicker= new ColorPicker(MainActivity.this);
            colorPicker.setColors(textColors()).setColumns(8).setRoundColorButton(true).setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                @Override
                public void onChooseColor(int position, int color) {

                    time.setTextColor(color);
                    ampm.setTextColor(color);
                        date.setTextColor(color);
                        color_text_id.setTextColor(color);

                }

                @Override
                public void onCancel() {

                }
            }).show();



        });
        // Only the root layout background changes; text colors chosen above are kept.
        changebackgroundcolor.setOnClickListener((v)->{
            ColorPicker colorPicker= new ColorPicker(MainActivity.this);
            colorPicker.setColors(backgroundColors()).setColumns(8).setRoundColorButton(true).setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                @Override
                public void onChooseColor(int position, int color) {

                    mainlayout.setBackgroundColor(color);


                }

                @Override
                public void onCancel() {

                }
            }).show();



        });

        setting.setOnClickListener((v)->{
            startActivity(new Intent(MainActivity.this,Setting.class));
        });
    }

    /**
     * Entries mix 8-digit strings carrying an alpha byte with 6-digit ones; backgroundColors
     * returns the same sixteen values in the same order.
     */
    private ArrayList<String> textColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#FF000000");
        colorList.add("#FFFFFFFF");
        colorList.add("#C10F0F");
        colorList.add("#BC570B");
        colorList.add("#AC960A");
        colorList.add("#00FFEA");
        colorList.add("#0B44A5");
        colorList.add("#850CA6");

        colorList.add("#FF05E6");
        colorList.add("#FF03DAC5");
        colorList.add("#FA0101");
        colorList.add("#FF6E00");
        colorList.add("#FFDD00");
        colorList.add("#199609");
        colorList.add("#3C93C1");
        colorList.add("#DCD4C1");

        return colorList;
    }

    private ArrayList<String> backgroundColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#FF000000");
        colorList.add("#FFFFFFFF");
        colorList.add("#C10F0F");
        colorList.add("#BC570B");
        colorList.add("#AC960A");
        colorList.add("#00FFEA");
        colorList.add("#0B44A5");
        colorList.add("#850CA6");

        colorList.add("#FF05E6");
        colorList.add("#FF03DAC5");
        colorList.add("#FA0101");
        colorList.add("#FF6E00");
        colorList.add("#FFDD00");
        colorList.add("#199609");
        colorList.add("#3C93C1");
        colorList.add("#DCD4C1");

        return colorList;

    }
}
