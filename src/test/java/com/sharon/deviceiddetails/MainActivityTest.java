/*
 * Robolectric tests that start MainActivity and read the detail list's TextViews to check each
 * permission path: held up front, telephony reads failing, granted after the rationale dialog, and
 * denied with either the settings or the close button. Permission state is driven through the
 * shadow application, telephony values through a shadow TelephonyManager, and dialogs through
 * ShadowAlertDialog's latest dialog. Each step relies on the dialog or started intent that the
 * step before it left in place.
 */
package com.sharon.deviceiddetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Starts the app as its launcher does: MainActivity, then the permission flow when needed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Values set on this shadow before an activity starts are the ones that activity's telephony
     * rows show.
     */
    private final ShadowTelephonyManager telephony =
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

    /**
     * Returns each row's text in display order, with the title and value joined by a newline, as
     * addDetailRow writes them.
     */
    private static List<String> rows(MainActivity activity) {
        LinearLayout list = activity.findViewById(R.id.detail_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** Clicks a dialog button and runs the click, which the dialog posts to the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionShowsTheRowsInOrder() {
        // Granted before setup, so check() finds nothing denied and calls the collector directly
        // without starting TedPermissionActivity; the last two asserts confirm no dialog and no
        // started activity.
        shadowOf(app).grantPermissions(PHONE_STATE);
        telephony.setImei(0, "490154203237518");
        // Slot 1 holds the second IMEI, which the IMEI row shows four spaces after the slot 0
        // value.
        telephony.setImei(1, "356938035643809");
        telephony.setSubscriberId("310260000000000");
        telephony.setSimSerialNumber("89014103211118510720");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        List<String> rows = rows(activity);
        // Expected order of the nine rows. Each row is matched only by its title and the newline
        // after it, since the test doesn't set the model, processor, MAC, IP or fingerprint
        // values.
        String[] titles = {"Device Model", "Android ID", "Processor Architecture", "IMEI",
                "SIM Subscriber ID", "SIM Serial", "WiFi MAC Address", "Local IP Address",
                "Device Build FingerPrints"};
        assertEquals(titles.length, rows.size());
        for (int i = 0; i < titles.length; i++) {
            assertTrue(rows.get(i).startsWith(titles[i] + "\n"));
        }
        // Rows 1, 3, 4 and 5 must show exactly the values set above. For example, row 3 is
        // "IMEI\n", then the slot 0 IMEI, four spaces and the slot 1 IMEI.
        assertEquals(Arrays.asList("Android ID\n9774d56d682e549c", "IMEI\n490154203237518    356938035643809",
                "SIM Subscriber ID\n310260000000000", "SIM Serial\n89014103211118510720"),
                Arrays.asList(rows.get(1), rows.get(3), rows.get(4), rows.get(5)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedTelephonyReadsShowError() {
        shadowOf(app).grantPermissions(PHONE_STATE);
        // The app still holds the permission, but the shadow's phone-state reads now fail, so the
        // collector's failure path is taken.
        telephony.setReadPhoneStatePermission(false);

        List<String> rows = rows(Robolectric.setupActivity(MainActivity.class));

        // subList's end index is exclusive, so this takes rows 3 to 5, the three telephony rows,
        // each showing Error instead of a value.
        assertEquals(Arrays.asList("IMEI\nError", "SIM Subscriber ID\nError", "SIM Serial\nError"),
                rows.subList(3, 6));
    }

    /** Follows MainActivity, started without the permission, to the request after the rationale. */
    private static TedPermissionActivity askAfterRationale(MainActivity main) {
        // MainActivity started this intent because the permission was not held; it carries the
        // permissions and both messages as extras.
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup() runs onCreate, which finds the permission denied and, since a rationale message
        // was sent, shows the rationale dialog.
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, started).setup().get();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.rationale_message), shadowOf(rationale).getMessage().toString());
        // Confirming leads to the system request; the shadow records that request instead of
        // showing a prompt, and the next assert reads it.
        click(rationale, AlertDialog.BUTTON_POSITIVE);
        assertEquals(PHONE_STATE, shadowOf(ted).getLastRequestedPermission().requestedPermissions[0]);
        return ted;
    }

    @Test
    public void grantingAfterTheRationaleFillsTheRows() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // No rows yet: without the permission, check() only started the permission activity.
        assertEquals(0, rows(main).size());
        TedPermissionActivity ted = askAfterRationale(main);

        // The grant must come before the result, because the result handler checks which
        // permissions are held rather than reading the grant results.
        shadowOf(app).grantPermissions(PHONE_STATE);
        // 0 is PERMISSION_GRANTED, but the outcome follows from the grant made on the line above.
        ted.onRequestPermissionsResult(0, new String[] {PHONE_STATE}, new int[] {0});

        // All nine rows now appear on main, because the callback reached its collector through the
        // static listener.
        assertEquals(9, rows(main).size());
        assertTrue(ted.isFinishing());
    }

    @Test
    public void denyingOffersTheSettingsPageOrCloses() {
        TedPermissionActivity ted = askAfterRationale(Robolectric.setupActivity(MainActivity.class));
        // -1 is PERMISSION_DENIED; the permission was never granted, so the denied-message dialog
        // appears.
        ted.onRequestPermissionsResult(0, new String[] {PHONE_STATE}, new int[] {-1});
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ted.getString(R.string.denied_message), shadowOf(denied).getMessage().toString());
        click(denied, AlertDialog.BUTTON_POSITIVE);

        // The positive button opens this app's details page in system settings, addressed by the
        // package name, and then finishes the activity.
        Intent settings = shadowOf(ted).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.sharon.deviceiddetails", settings.getDataString());
        assertTrue(ted.isFinishing());

        // A fresh MainActivity repeats the flow, this time choosing the negative (close) button.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ted = askAfterRationale(main);
        ted.onRequestPermissionsResult(0, new String[] {PHONE_STATE}, new int[] {-1});
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

        assertTrue(ted.isFinishing());
        // Closing leaves main with no rows, because the callback is never called on denial.
        assertEquals(0, rows(main).size());
    }
}
