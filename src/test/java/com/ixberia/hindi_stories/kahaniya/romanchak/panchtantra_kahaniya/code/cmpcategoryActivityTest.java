/*
 * Checks the home grid's cell taps and its back-button rating prompt. tap returns the single
 * intent a click started, and a second queue read that returns null shows no extra activity was
 * launched. The rating answer is checked in the "PREFERENCE" private preferences under
 * "isFirstRun".
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.cmpPermissionActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class cmpcategoryActivityTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own freshly set-up home
     * screen.
     */
    private final cmpcategoryActivity home = Robolectric.buildActivity(cmpcategoryActivity.class).setup().get();

    /** Taps a cell of a home or Ramayan grid and returns what it started. */
    static Intent tap(android.app.Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // Uses the position as the item id as well, and builds the cell view through the adapter
        // because the grid is not laid out.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cellsOpenStoryListOrRamayanBooks() {
        // Cell 9 opens a story list and passes its file name and list title as extras.
        Intent list = tap(home, 9);
        assertEquals(cmpmainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("cmpakabar.txt", list.getStringExtra("file_name"));
        assertEquals("अकबर-बीरबल", list.getStringExtra("sub_title"));
        assertEquals(cmpramayanActivity.class.getName(), tap(home, 3).getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateUsCellOpensStorePage() {
        Intent rate = tap(home, 11);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksForRatingUntilOkThenJustFinishes() {
        // The first Back shows the rating dialog instead of finishing.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate App", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertFalse(home.isFinishing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK stores false for isFirstRun, opens the market page and finishes the activity.
        assertFalse(home.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());

        // A second home screen reads the stored answer: Back finishes at once, and the latest
        // dialog is still the earlier one, so no prompt appeared.
        cmpcategoryActivity again = Robolectric.buildActivity(cmpcategoryActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void remindMeLaterFinishesWithoutStoringAnswer() {
        home.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Remind-me-later leaves the flag unwritten, so the default true is read back and the
        // prompt can show again.
        assertTrue(home.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
    }
}
