/*
 * Holds device identifiers as plain strings. Most fields are public and assigned directly, while
 * the second IMEI is reached only through its getter and setter. No value is checked or converted,
 * so any field stays null until something sets it.
 */
package app.deviceinfo;

/**
 * The identifiers that DeviceInfoCollector reads and MainActivity shows.
 */
public class DeviceInfo {
    public String imei;
    public String buildFingerprint;
    public String deviceModel;
    public String macAddress;
    public String processor;
    public String androidId;
    public String subscriberId;
    public String simSerial;
    public String localIpAddress;
    private String secondImei;

    public String getImei() {
        return imei;
    }

    public String getSecondImei() {
        return secondImei;
    }

    public void setSecondImei(String secondImei) {
        this.secondImei = secondImei;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public void setLocalIpAddress(String localIpAddress) {
        this.localIpAddress = localIpAddress;
    }
}
