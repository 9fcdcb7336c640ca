/*
 * Opens the reader with default preferences, then uses its one menu item to reach the settings
 * screen and changes both list preferences there. It then hands the reader a cancelled result to
 * check that the reader re-applies text size and background from the stored values.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class cmpstoryActivityTest {

    /**
     * The id that the reader's single menu item is expected to carry.
     */
    private static final int MENU_HELP = Menu.FIRST + 1;

    /**
     * Compares pixels by converting the sp size with the display metrics, and the 0.01 tolerance
     * covers float rounding. The background must be a ColorDrawable or the cast fails.
     */
    private static void assertLooks(TextView story, int sp, int colour) {
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                story.getResources().getDisplayMetrics()), story.getTextSize(), 0.01f);
        assertEquals(colour, ((ColorDrawable) story.getBackground()).getColor());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void settingsItemOpensSettingsWhoseChoicesTheReaderApplies() {
        Intent intent = new Intent().putExtra("title", "t").putExtra("story", " s ");
        cmpstoryActivity reader = Robolectric.buildActivity(cmpstoryActivity.class, intent).setup().get();
        TextView story = (TextView) reader.findViewById(R.id.story);
        // With nothing stored, the reader uses 16sp text on white.
        assertLooks(story, 16, Color.WHITE);

        RoboMenu menu = new RoboMenu(reader);
        reader.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertNotNull(menu.findItem(MENU_HELP));
        shadowOf(reader).clickMenuItem(MENU_HELP);
        ShadowActivity.IntentForResult settings = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(cmpuserSettingActivity.class.getName(), settings.intent.getComponent().getClassName());

        cmpuserSettingActivity screen = Robolectric.buildActivity(cmpuserSettingActivity.class, settings.intent)
                .setup().get();
        ((ListPreference) screen.findPreference("prefsize")).setValue("Large");
        ((ListPreference) screen.findPreference("prefcolor")).setValue("Yellow");
        // RESULT_CANCELED, which Back from a settings screen gives, still makes the reader apply
        // the new "Large" (24sp) and "Yellow" choices.
        shadowOf(reader).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertLooks(story, 24, Color.YELLOW);
    }
}
