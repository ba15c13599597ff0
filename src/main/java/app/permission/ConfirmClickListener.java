/*
 * A dialog click listener that asks the stored TedPermissionActivity to request the stored
 * permission list, whatever button index the click reports.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    /**
     * Kept as a raw List and handed unchanged to requestPermissions.
     */
    public final List permissions;

    public ConfirmClickListener(TedPermissionActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(permissions);
    }
}
