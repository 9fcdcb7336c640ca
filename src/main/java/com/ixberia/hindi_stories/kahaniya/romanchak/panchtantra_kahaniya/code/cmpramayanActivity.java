/*
 * Shows a grid of images, each captioned with one of the seven subTitle entries, and opens
 * cmpmainActivity for the tapped cell. getData pairs the i-th drawable of R.array.grid_ram_ids
 * with subTitle[i]. The click handler uses the same position to choose fileName[position] and
 * subTitle[position] as the "file_name" and "sub_title" extras. The resource array, both string
 * arrays and the grid order must therefore stay aligned index for index.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import java.util.ArrayList;

@SuppressLint("Recycle") public class cmpramayanActivity extends AppCompatActivity{
   private GridView gridView;
   private cmpgridViewAdapter gridAdapter;
   /**
    * Indexed by grid position; each entry names an asset that cmpmainActivity splits into stories.
    */
   private String[] fileName= {"cmprama_1.txt","cmprama_2.txt","cmprama_3.txt",
    		           "cmprama_4.txt", "cmprama_5.txt","cmprama_6.txt","cmprama_7.txt"
    		         };
   /**
    * Each entry serves both as the grid caption and as the action-bar title of the story list
    * opened from that position.
    */
   String[] subTitle = {"\u092c\u093e\u0932\u0915\u093e\u0923\u094d\u0921 ","\u0905\u092f\u094b\u0927\u094d\u092f\u093e\u0915\u093e\u0923\u094d\u0921 ",
		                "\u0905\u0930\u0923\u094d\u092f\u0915\u093e\u0923\u094d\u0921 ","\u0915\u093f\u0937\u094d\u0915\u093f\u0928\u094d\u0927\u093e\u0915\u093e\u0923\u094d\u0921 ",
		                "\u0938\u0941\u0928\u094d\u0926\u0930\u0915\u093e\u0923\u094d\u0921","\u092f\u0941\u0926\u094d\u0927\u0915\u093e\u0923\u094d\u0921",
		                 "\u0909\u0924\u094d\u0924\u0930\u0915\u093e\u0923\u094d\u0921"}
;
   Boolean isFirstRun;
   @SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.cmpactmain);
           AdView adView = findViewById(R.id.adView);
         // The request registers two test devices before the banner is loaded.
         AdRequest adRequest = new    
           AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
           .addTestDevice("4704D0796C109E3B6348991DD1399E03")
              .build();
           adView.loadAd(adRequest);
           gridView = findViewById(R.id.gridView);
           gridAdapter = new cmpgridViewAdapter(this, R.layout.cmpgriditem, getData());
           gridView.setAdapter(gridAdapter);
           // check if this is the first time run.
           SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
           isFirstRun = settings.getBoolean("isFirstRun", true);
           gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                          Intent i = new Intent(cmpramayanActivity.this,cmpmainActivity.class);
                          // The position indexes fileName and subTitle directly, so the grid must
                          // never have more cells than these arrays have entries.
                          i.putExtra("file_name",fileName[position]);
                          i.putExtra("sub_title", subTitle[position]);
                          startActivity(i);
               }
          });
          
   }

   @SuppressLint("Recycle") private ArrayList<cmpimageItem> getData() {
           final ArrayList<cmpimageItem> imageItems = new ArrayList<cmpimageItem>();
           // Drawable ids are read in their declared order, and getResourceId gives -1 for a slot
           // that holds no resource id.
           TypedArray imgs = getResources().obtainTypedArray(R.array.grid_ram_ids);
           for (int i = 0; i < imgs.length(); i++) {
       // Each image is decoded from its resource at full size. Pairing it with subTitle[i] needs
       // grid_ram_ids to have no more than seven entries.
       Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
                   imageItems.add(new cmpimageItem(bitmap, subTitle[i]));
           }
           return imageItems;
   }
	@Override
	public void onResume() {
		super.onResume();
	}
}
