/*
 * Follows the real launch chain in Robolectric: the package manager's launch intent builds the
 * first activity, and each later activity is built from the intent its predecessor recorded as
 * started. The main looper is advanced by hand between the splash and the home grid, because the
 * splash's hand-off is a delayed task that never runs otherwise.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code.cmpcategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a user does: the manifest's launcher, both storage permissions granted, through
 * the splash to the home grid; prints the screen it reached and its titles (the README's start).
 */
@RunWith(RobolectricTestRunner.class)
public class cmpLaunchTest {

    @Test
    public void launcherOpensSplashThenHomeGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both before the first activity is built lets the permission screen go straight
        // on to the splash instead of requesting them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(launcher instanceof cmpPermissionActivity);
        Activity splash = start(shadowOf(launcher).getNextStartedActivity());
        assertTrue(splash instanceof cmpSplashActivity);
        // Three seconds of looper time passes the splash's two-second delay, which runs the task
        // that starts the home grid and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launcher.isFinishing() && splash.isFinishing());
        Activity home = start(shadowOf(splash).getNextStartedActivity());

        GridView grid = (GridView) home.findViewById(R.id.gridView);
        String[] titles = new String[grid.getCount()];
        for (int i = 0; i < titles.length; i++) {
            // Each cell is built through the adapter with a null convertView, so its text is read
            // without the grid having laid out any children.
            TextView text = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text);
            titles[i] = text.getText().toString();
        }
        System.out.println("Reached " + home.getClass().getSimpleName() + ": " + String.join(" | ", titles));
        assertEquals(cmpcategoryActivity.class, home.getClass());
        assertArrayEquals(new String[]{"पौराणिक कथाएं", "आध्यात्मिक कथाएँ", "प्रेरणादायक कहानियां",
                "रामायण कथा", "महाभारत कथा", "विष्णु पुराण", "बेताल पच्चीसी", "तेनालीराम",
                "सिंहासन बत्तीसी", "अकबर-बीरबल", "पंचतन्त्र कहानियां", "Rate us"}, titles);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class the intent's component names; asSubclass throws ClassCastException if it
        // is not an Activity, and setup() then takes the activity through create, start and
        // resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
