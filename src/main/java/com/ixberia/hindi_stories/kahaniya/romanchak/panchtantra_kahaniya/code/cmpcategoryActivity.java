/*
 * Home screen that shows the story categories as a grid of images with Hindi titles. A tap opens a
 * reader, the Ramayan screen or the store page. getcmpData pairs each drawable in grid_image_ids
 * with cmpsub_title by index, so grid position i means the same category in cmpsub_title and in
 * cmpfile_name. An interstitial ad is requested at start and shown as soon as it loads, unless
 * leaving the screen has already cleared showInterstitial. Back navigation asks for a rating until
 * the user accepts once, tracked by the isFirstRun preference.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import java.util.ArrayList;

public class cmpcategoryActivity extends Activity {

    private GridView cmpgridView;
    private cmpgridViewAdapter cmpgridAdapter;
    private InterstitialAd interstitialAd;
    private AdView mAdView;
    /**
     * Read once in onCreate from the PREFERENCE store; it stays true until the rating dialog's OK
     * button writes false.
     */
    Boolean isFirstRun;
    /**
     * Indexed by grid position; it has eleven entries, one fewer than cmpsub_title. Position 11,
     * the rating cell, is routed before this array is read, so no index past 10 is used here.
     */
    private String[] cmpfile_name = {"cmpgod.txt",
            "cmpgoddess.txt",
            "cmpmoral.txt",
            "cmprama_1.txt",
            "cmpmahabharat.txt",
            "cmpvishnu_puran.txt",
            "cmpbetaal.txt",
            "cmptenaliraman.txt",
            "cmpsinghasan.txt",
            "cmpakabar.txt",
            "cmppanchatantra.txt"};

    String[] cmpsub_title = {"पौराणिक कथाएं",
            "आध्यात्मिक कथाएँ",
            "प्रेरणादायक कहानियां",
            "रामायण कथा",
            "महाभारत कथा",
            "विष्णु पुराण",
            "बेताल पच्चीसी",
            "तेनालीराम",
            "सिंहासन बत्तीसी",
            "अकबर-बीरबल",
            "पंचतन्त्र कहानियां",
            "Rate us"
    };

    /**
     * Cleared just before the activity finishes, so an ad that loads afterwards is not shown.
     */
    private Boolean showInterstitial = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmpactmain);
        mAdView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstital_id));
        // One request serves both the interstitial and the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("B38F5B425B4ED84AD3389CBB29E9A4F4")
                .build();
        interstitialAd.loadAd(adRequest);
        mAdView.loadAd(adRequest);
        // Shows the interstitial as soon as it loads unless back navigation has already cleared
        // showInterstitial.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (showInterstitial) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    }

                }
            }
        });
        cmpgridView = findViewById(R.id.gridView);
        cmpgridAdapter = new cmpgridViewAdapter(cmpcategoryActivity.this, R.layout.cmpgriditem, getcmpData());

        cmpgridView.setAdapter(cmpgridAdapter);
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        isFirstRun = prefs.getBoolean("isFirstRun", true);
        cmpgridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Position 3 opens cmpramayanActivity and position 11 opens the store page for
                // this package through a market: URI. Every other position opens cmpmainActivity
                // with the matching file and title; for example, position 9 sends cmpakabar.txt
                // with the title अकबर-बीरबल.
                if (position == 3) {
                    Intent cmpintent = new Intent(cmpcategoryActivity.this, cmpramayanActivity.class);
                    startActivity(cmpintent);
                }
                if (position == 11) {
                    Intent rateintent = new Intent(Intent.ACTION_VIEW);
                    rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateintent);
                }
                if (position != 3 && position != 11) {
                    Intent cmpintent = new Intent(cmpcategoryActivity.this, cmpmainActivity.class);
                    cmpintent.putExtra("file_name", cmpfile_name[position]);
                    cmpintent.putExtra("sub_title", cmpsub_title[position]);
                    startActivity(cmpintent);
                }
            }
        });

    }

    @SuppressLint("Recycle")
    private ArrayList<cmpimageItem> getcmpData() {
        final ArrayList<cmpimageItem> imageItems = new ArrayList<>();
        // Each entry is decoded to a full bitmap up front, and its title comes from cmpsub_title
        // at the same index, so the resource array's order has to match the titles.
        TypedArray imgs = getResources().obtainTypedArray(R.array.grid_image_ids);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            imageItems.add(new cmpimageItem(bitmap, cmpsub_title[i]));
        }
        return imageItems;
    }

    @Override
    public void onBackPressed() {

        // The flag changes only when OK is pressed, so after Remind me later the dialog returns on
        // every later back press until OK is chosen.
        if (isFirstRun) {
            open();
        } else {
            showInterstitial = false;
            finish();
        }
    }

    public void open() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!").setTitle("Rate App").setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // commit writes synchronously before the store opens, so the next onCreate reads
                // false and back then simply closes the screen.
                getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();

                Intent rateintent = new Intent(Intent.ACTION_VIEW);
                rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rateintent);
                finish();
            }
        }).setNegativeButton("Remind me later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Clears the ad flag so a late interstitial is not shown as the screen closes.
                showInterstitial = false;
                finish();
            }
        }).show();
    }

}
