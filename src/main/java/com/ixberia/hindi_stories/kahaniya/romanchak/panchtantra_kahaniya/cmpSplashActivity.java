/*
 * Shows the splash layout, then after a two-second delay on the main thread starts the home grid
 * activity and finishes itself, so Back from the home grid does not return here.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code.cmpcategoryActivity;

/**
 * Shows the app's name for a moment, then opens the home grid and finishes.
 */
public class cmpSplashActivity extends Activity {

    /**
     * Delay in milliseconds before the home grid opens.
     */
    private static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmpsplash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(cmpSplashActivity.this, cmpcategoryActivity.class));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
