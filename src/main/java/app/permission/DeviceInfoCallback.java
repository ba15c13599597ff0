/*
 * Single-method callback that both the builder and the permission activity call once nothing
 * requested is denied.
 */
package app.permission;

/**
 * Told once the requested permissions are granted.
 */
public interface DeviceInfoCallback {

    void collectDeviceInfo();
}
