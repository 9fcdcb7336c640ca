/*
 * Makes sure external storage read and write permissions are granted before moving on to
 * cmpSplashActivity. Before Android 6.0 those permissions are granted at install time, so it
 * forwards at once; otherwise checkAndRequestPermissions asks only for the ones still missing. The
 * system's answer arrives in onRequestPermissionsResult. When both permissions are granted, that
 * method forwards. When a rationale may be shown, it offers a retry dialog; otherwise it shows a
 * toast and stays on this screen. Every path that forwards also finishes this activity, so back
 * navigation from the splash does not return here.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class cmpPermissionActivity extends AppCompatActivity {

    /**
     * Links the request below to its answer in onRequestPermissionsResult.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            Intent i = new Intent(cmpPermissionActivity.this, cmpSplashActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Returns true after forwarding when both permissions are already held. Returns false after
     * launching the system request, whose outcome arrives asynchronously; the shown callers ignore
     * the return value.
     */
    private boolean checkAndRequestPermissions() {

        int writePermission = ContextCompat.checkSelfPermission(
                cmpPermissionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(
                cmpPermissionActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        Intent in = new Intent(cmpPermissionActivity.this, cmpSplashActivity.class);
        startActivity(in);
        finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // Both entries start as granted, so a permission left out of the request because
                // it was already held still counts as granted. For example, if only READ was
                // requested and then allowed, WRITE is granted by default and READ by the result.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // An empty result means the request was interrupted; nothing happens and this
                // activity stays on screen.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            &&perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(cmpPermissionActivity.this, cmpSplashActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The rationale check is true only when the user refused without choosing
                        // not to be asked again. In that case the dialog offers another request;
                        // otherwise only the toast appears, because a new request would be refused
                        // without any prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                )
                        {
                            showDialogOK("Storage Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                // Positive re-runs the check, which requests only
                                                // what is still missing; negative closes this
                                                // activity without forwarding.
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    //Again check permissions
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    finish();
                                                    break;
                                            }
                                        }
                                    });
                        }
                        else {
                            Toast.makeText(cmpPermissionActivity.this, R.string.per_requirer, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }

    }
    /**
     * One listener serves both buttons and tells them apart by its which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(cmpPermissionActivity.this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, okListener)
                .create()
                .show();
    }
}
