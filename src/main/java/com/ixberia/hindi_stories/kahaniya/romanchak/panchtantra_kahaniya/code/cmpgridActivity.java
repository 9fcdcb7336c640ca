/*
 * Category screen built from a fixed layout in which each cell has its own handler. The first
 * seven handlers open cmpmainActivity with the story file and title at one index of two parallel
 * arrays. The eighth opens this app's store web page. The arrays hold only seven categories, so
 * each handler's hard-coded index must stay in step with both arrays.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

public class cmpgridActivity extends Activity {

    /**
     * Index N-1 belongs to onClick_cellN, for N from 1 to 7, so reordering this array changes
     * which file each cell opens.
     */
    private String[] cmpfile_name = {
            "cmpgod.txt",
            "cmpgoddess.txt",
            "cmpmoral.txt",
            "cmptenaliraman.txt",
            "cmpsinghasan.txt",
            "cmpakabar.txt",
            "cmppanchatantra.txt"
    };

    /**
     * Must keep the same order as cmpfile_name, since both are read with the same fixed index.
     */
    String[] cmpsub_title = {"पौराणिक कथाएं",
            "आध्यात्मिक कथाएँ",
            "प्रेरणादायक कहानियां",
            "तेनालीराम",
            "सिंहासन बत्तीसी",
            "अकबर-बीरबल",
            "पंचतन्त्र कहानियां"};

    /**
     * Public, void and taking one View, which is the form a layout's android:onClick attribute
     * requires.
     */
    public void onClick_cell1(View v) {
        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[0]);
            cmpintent.putExtra("sub_title", cmpsub_title[0]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell2(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[1]);
            cmpintent.putExtra("sub_title", cmpsub_title[1]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell3(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[2]);
            cmpintent.putExtra("sub_title", cmpsub_title[2]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell4(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[3]);
            cmpintent.putExtra("sub_title", cmpsub_title[3]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell5(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[4]);
            cmpintent.putExtra("sub_title", cmpsub_title[4]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell6(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[5]);
            cmpintent.putExtra("sub_title", cmpsub_title[5]);
            startActivity(cmpintent);
        }
    }

    public void onClick_cell7(View v) {

        {
            Intent cmpintent = new Intent(this, cmpmainActivity.class);
            cmpintent.putExtra("file_name", cmpfile_name[6]);
            cmpintent.putExtra("sub_title", cmpsub_title[6]);
            startActivity(cmpintent);
        }
    }

    /**
     * Uses the https store URL rather than a market: URI, so a browser can also handle the intent.
     */
    public void onClick_cell8(View v) {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

        startActivity(intent);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar shows the app name instead of the activity label.
        getActionBar().setTitle(R.string.app_name);
        setContentView(R.layout.cmpgrid);

    }
}
