package a.h.e;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx core's permission check (ContextCompat.checkSelfPermission): asks the
 * Context whether this process holds the permission.
 */
public final class a_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
