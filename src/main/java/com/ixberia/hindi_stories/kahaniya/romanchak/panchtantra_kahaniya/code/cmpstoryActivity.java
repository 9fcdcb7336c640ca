/*
 * Displays one story body, with its title in the action bar, taken from the "story" and "title"
 * extras set by cmpmainActivity. When the options item with id MENU_HELP is selected,
 * cmpuserSettingActivity is started with request code RESULT_SETTINGS.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

public class cmpstoryActivity extends AppCompatActivity {

	private String storyTitleNew;
	private String storyNew;
	private TextView storyText;
	/**
	 * The request code given to startActivityForResult when the settings screen is opened.
	 */
	private static final int RESULT_SETTINGS = 1;
	private AdView mAdView;
	private static final int MENU_ABOUT = Menu.FIRST;
	private static final int MENU_HELP = Menu.FIRST + 1;
	private static final int MENU_SEARCH = Menu.FIRST + 2;
	private TextView storyTitle;
	@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.HONEYCOMB) public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmpseries);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		storyTitleNew = getIntent().getStringExtra("title");
		storyNew = getIntent().getStringExtra("story");
		storyText = findViewById(R.id.story);
		getSupportActionBar().setTitle(storyTitleNew);
		// Requires the "story" extra to be present. trim strips whitespace left around the piece
		// by the "@xyz@" split of the asset.
		storyText.setText(storyNew.trim());
		cmpapplySettings();
	}

	/**
	 * Applies the reader settings to the story text: "prefsize" its size, "prefcolor" the colour
	 * behind it.
	 */
	private void cmpapplySettings() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String size = prefs.getString("prefsize", "Small");
		storyText.setTextSize(size.equals("Large") ? 24 : size.equals("Medium") ? 20 : 16);
		storyText.setBackgroundColor(Color.parseColor(prefs.getString("prefcolor", "White")));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_SETTINGS) {
			cmpapplySettings();
		}
	}

	/**
	 * Always returns false, so normal menu handling still continues after the settings screen has
	 * been started.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_HELP:
			Intent i = new Intent(this, cmpuserSettingActivity.class);
			startActivityForResult(i, RESULT_SETTINGS);
			break;
		}

		return false;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HELP, Menu.NONE, "Settings");
		return true;
	}

}
