/*
 * Shows a list of stories read from one text asset and opens the tapped story in cmpstoryActivity.
 * onCreate takes the asset name and action-bar title from the launching intent. setTextDisplay
 * then splits the asset into the parallel titles, categories and stories arrays before the adapter
 * is attached, because the adapter's count and rows read those arrays directly. A tap passes
 * stories[position] and titles[position] as the "story" and "title" extras, so all three arrays
 * must hold the same record at the same index.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import java.io.InputStream;

@SuppressLint("NewApi")
public class cmpmainActivity extends AppCompatActivity {
	private String textFile[];
	private cmpEfficientAdapter adapter;
	/**
	 * These 1000-slot arrays are replaced by record-sized ones in setTextDisplay, and they stay in
	 * place only if reading the asset fails before that point.
	 */
	private String[] categories = new String[1000];
	private String[] titles = new String[1000];
	private String[] stories = new String[1000];
	private ListView list;
	String fileName;
	String subTitle;
	private Context context;
	AssetManager assetManager;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmpmain);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);	
		// getExtras() needs the launching intent to carry extras; cmpramayanActivity sets both
		// "file_name" and "sub_title".
		fileName = getIntent().getExtras().getString("file_name");
		subTitle= getIntent().getExtras().getString("sub_title");
		getSupportActionBar().setTitle(subTitle);
		assetManager = getAssets();
		// Must run before the adapter is created so that getCount sees the parsed record count.
		setTextDisplay();
		list = findViewById(R.id.list);
		adapter = new cmpEfficientAdapter(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(cmpmainActivity.this, cmpstoryActivity.class);
				i.putExtra("story", stories[position]);
				i.putExtra("title", titles[position]);
				startActivity(i);
			}
		});
	}

	// The asset holds "@xyz@"-separated records of title, category and story.
	private void setTextDisplay() {
		try {
			InputStream input;
			input = assetManager.open(fileName);
			// available() is taken as the whole asset length and read in a single call, and the
			// bytes are decoded with the platform default charset.
			int size = input.available();
			byte[] buffer = new byte[size];

			input.read(buffer);
			input.close();
			String text = new String(buffer);
			textFile = text.split("@xyz@");
			// Each record uses three consecutive pieces, so 9 pieces give 9 / 3 = 3 records.
			titles = new String[textFile.length / 3];
			categories = new String[textFile.length / 3];
			stories = new String[textFile.length / 3];
			// The body advances i itself. From a multiple of 3 it stores the title, steps to the
			// category, steps to the story, and the loop's own i++ moves to the next title. For
			// example, i = 3 fills titles[1], categories[1] and stories[1] from textFile[3], [4]
			// and [5].
			for (int i = 0; i < textFile.length; i++) {
				if (i % 3 == 0) {
					titles[i / 3] = textFile[i];
					i++;
				}
				if (i % 3 == 1) {
					categories[i / 3] = textFile[i];
					i++;
				}
				if (i % 3 == 2) {
					stories[i / 3] = textFile[i];
				}
			}
		} catch (Exception ex) {
			// A failure is only printed, and the activity carries on with whatever arrays had been
			// assigned.
			System.out.println("excepton occur" + ex);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Rows are built straight from the outer activity's titles and categories arrays, and the
	 * constructor's context argument is not kept.
	 */
	public class cmpEfficientAdapter extends BaseAdapter {
		public cmpEfficientAdapter(Context context) {
		}

		public int getCount() {
			return titles.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled convertView and its tagged ViewHolder are reused, and cmplistrow is inflated
		 * only for new rows. Every bound row, recycled or not, replays the cmppush_left_in
		 * animation as it appears.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.cmplistrow,
						parent, false);

				holder = new ViewHolder();

				holder.title = convertView
						.findViewById(R.id.txt_title1);
				holder.name = convertView
						.findViewById(R.id.txt_title2);
				holder.date = convertView
						.findViewById(R.id.txt_title3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.title.setText(titles[position]);
			holder.name.setText(categories[position]);
			Animation animation = AnimationUtils.loadAnimation(cmpmainActivity.this,
					R.anim.cmppush_left_in);
			convertView.startAnimation(animation);
			return convertView;
		}

		class ViewHolder {
			TextView title;
			TextView name;
			TextView date;
		}
	}
}
