/*
 * Fluent builder that gathers the permissions, the two dialog messages and the callback. check()
 * then either calls the callback at once, when nothing is denied, or hands everything to
 * TedPermissionActivity. The self-typed parameter T lets each setter return the concrete subclass,
 * so chained calls keep that subclass's type.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

/**
 * Collects what to ask for, then asks through TedPermissionActivity unless all is granted.
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    private final Context context;
    private DeviceInfoCallback listener;
    private String[] permissions;
    private String rationaleMessage;
    private String deniedMessage;

    public BaseBuilder(Context context) {
        this.context = context;
    }

    public T setPermissionListener(DeviceInfoCallback listener) {
        this.listener = listener;
        // Unchecked cast, which holds as long as each subclass names itself as T.
        return (T) this;
    }

    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return (T) this;
    }

    public T setRationaleMessage(String rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
        return (T) this;
    }

    public T setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return (T) this;
    }

    public void check() {
        // A listener must be set before check(), because the already-granted path calls it
        // directly on this thread.
        if (TedPermissionActivity.deniedPermissions(context, permissions).isEmpty()) {
            listener.collectDeviceInfo();
            return;
        }
        // Stored in the static field before the activity starts so that activity can find it; a
        // later check() overwrites it for any flow still open.
        TedPermissionActivity.listener = listener;
        context.startActivity(new Intent(context, TedPermissionActivity.class)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, permissions)
                .putExtra(TedPermissionActivity.EXTRA_RATIONALE_MESSAGE, rationaleMessage)
                .putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage));
    }
}
