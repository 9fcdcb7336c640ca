/*
 * Checks four paths through cmpPermissionActivity: permissions already held, requested then
 * granted, denied while a rationale is due, and denied with no rationale. Each test builds the
 * activity, calls onRequestPermissionsResult directly and reads the outcome from Robolectric's
 * shadows: started intents, the last permission request, and the latest dialog or toast. Because
 * getNextStartedActivity consumes what it returns, openedSplash only sees activities started since
 * its previous call.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class cmpPermissionActivityTest {

    /**
     * Order matters: assertArrayEquals compares this array with the requested permissions, write
     * first.
     */
    private static final String[] BOTH = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PERMISSION_DENIED, PERMISSION_DENIED};

    private cmpPermissionActivity start() {
        return Robolectric.buildActivity(cmpPermissionActivity.class).setup().get();
    }

    /** Whether the splash is among the activities started so far (a permission request is one too). */
    private static boolean openedSplash(Activity activity) {
        // Drains the started-activity queue until it returns null; whatever is drained here is
        // gone for later checks in the same test.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped rather than dereferenced.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cmpSplashActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void heldPermissionsOpenSplash() {
        // Granted before start, so the activity has nothing to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        cmpPermissionActivity activity = start();
        assertTrue(openedSplash(activity) && activity.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedThenGrantOpensSplash() {
        cmpPermissionActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(cmpPermissionActivity.REQUEST_ID_MULTIPLE_PERMISSIONS, request.requestCode);
        assertArrayEquals(BOTH, request.requestedPermissions);
        // Until a result arrives the splash must not open.
        assertFalse(openedSplash(activity));

        activity.onRequestPermissionsResult(request.requestCode, BOTH,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(openedSplash(activity) && activity.isFinishing());
    }

    @Test
    public void denialWithRationaleShowsDialogWhoseOkAsksAgainAndCancelFinishes() {
        cmpPermissionActivity activity = start();
        // The rationale flag is set after start, so the first request is unaffected and only the
        // denials below see it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(1, BOTH, DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK on the rationale dialog issues a fresh request, so the last request is a different
        // object from the first.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());

        // A second denial shows a new dialog, and its cancel button finishes the activity without
        // opening the splash.
        activity.onRequestPermissionsResult(1, BOTH, DENIED);
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(openedSplash(activity));
    }

    @Test
    public void denialForGoodShowsToast() {
        cmpPermissionActivity activity = start();
        // One grant and one denial with no rationale set counts as denial for good: a toast
        // appears and no dialog does.
        activity.onRequestPermissionsResult(1, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.per_requirer), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(openedSplash(activity));
    }

    /**
     * Clicks a dialog button, then idles the main looper so any work the click posts has run
     * before the test asserts; other test classes reuse this helper.
     */
    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
