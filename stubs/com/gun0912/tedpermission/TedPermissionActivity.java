/*
 * Reads the permissions and messages from its intent and shows the rationale when one was sent. It
 * then asks for whatever is still denied and calls the static listener once all are held.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.permission.ConfirmClickListener;
import app.permission.DeviceInfoCallback;
import app.permission.PermissionChecker;
import app.permission.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TedPermission library's activity, with the members that app.permission calls:
 * it explains, asks the system for the permissions that are still denied, and reports the result.
 */
public class TedPermissionActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    public static final String EXTRA_DENIED_MESSAGE = "denied_message";

    /** Set by BaseBuilder before it starts this activity, as a listener can't go in an Intent. */
    public static DeviceInfoCallback listener;

    private String[] permissions;
    private String deniedMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        deniedMessage = getIntent().getStringExtra(EXTRA_DENIED_MESSAGE);
        String rationaleMessage = getIntent().getStringExtra(EXTRA_RATIONALE_MESSAGE);

        List<String> denied = deniedPermissions(this, permissions);
        if (denied.isEmpty()) {
            listener.collectDeviceInfo();
            finish();
        } else if (rationaleMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(rationaleMessage)
                    .setCancelable(false)
                    .setPositiveButton(StringResources.tedpermission_confirm,
                            new ConfirmClickListener(this, denied))
                    .show();
        } else {
            requestPermissions(denied);
        }
    }

    /** Asks the system for the given permissions. */
    public void requestPermissions(List<String> permissions) {
        requestPermissions(permissions.toArray(new String[0]), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (deniedPermissions(this, permissions).isEmpty()) {
            listener.collectDeviceInfo();
            finish();
        } else if (deniedMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(deniedMessage)
                    .setCancelable(false)
                    .setNegativeButton(StringResources.tedpermission_close, (dialog, which) -> finish())
                    .setPositiveButton(StringResources.tedpermission_setting, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())));
                        finish();
                    })
                    .show();
        } else {
            finish();
        }
    }

    /** The given permissions that the context doesn't hold yet. */
    public static List<String> deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.isPermissionDenied(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
