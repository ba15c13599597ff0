/*
 * Builds an empty detail list, then runs the READ_PHONE_STATE permission flow with a
 * DeviceInfoCollector as the callback. Rows appear only after that callback runs; if the
 * permission is denied, the list stays empty. addDetailRow is the public hook that appends one
 * TextView per detail.
 */
package com.sharon.deviceiddetails;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.deviceinfo.DeviceInfo;
import app.deviceinfo.DeviceInfoCollector;
import app.permission.PermissionHelper;

public class MainActivity extends Activity {
    public DeviceInfo helper;
    private LinearLayout detailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up before check(), because when the permission is already held, check() calls the
        // collector synchronously and rows can be added right away.
        detailList = findViewById(R.id.detail_list);
        helper = new DeviceInfo();

        PermissionHelper.createBuilder(this)
                .setPermissionListener(new DeviceInfoCollector(this))
                .setRationaleMessage(getString(R.string.rationale_message))
                .setDeniedMessage(getString(R.string.denied_message))
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }

    /**
     * Appends the title with its value below it, and the second value beside the first when it is
     * not null.
     */
    public void addDetailRow(String title, String value, String secondValue) {
        TextView row = new TextView(this);
        row.setPadding(0, 0, 0, 24);
        // For title IMEI, value A and second value B, the text is "IMEI\nA    B". A null value
        // prints as "null", because string concatenation turns it into that.
        row.setText(title + "\n" + value + (secondValue != null ? "    " + secondValue : ""));
        detailList.addView(row);
    }
}
