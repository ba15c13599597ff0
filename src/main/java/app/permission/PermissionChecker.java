/*
 * Wraps ContextCompat.checkSelfPermission so callers can ask whether a permission is missing.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class PermissionChecker {

    /**
     * Check if permission is denied
     * */
    public static boolean isPermissionDenied(Context context, String permission) {

        // Any result other than PERMISSION_GRANTED counts as denied.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
