package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

/**
 * The reader's settings: "prefsize" and "prefcolor", kept in the default shared preferences.
 */
public class cmpuserSettingActivity extends PreferenceActivity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.cmpsettings);
    }
}
