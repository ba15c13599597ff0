/*
 * Gathers device identifiers and hardware details into the activity's helper object, then shows
 * them as rows on that activity. collectDeviceInfo runs one step per value, most in their own try
 * block, so a failing step writes "Error" or a fallback and the later steps still run. Network
 * interfaces give the IP and MAC address, the telephony service gives the IMEI, subscriber ID and
 * SIM serial, and Build and /proc/cpuinfo give the model, fingerprint and processor. Every value
 * is stored before the first row is added, and the final block fixes the display order.
 */
package app.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.permission.DeviceInfoCallback;

import com.sharon.deviceiddetails.MainActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class DeviceInfoCollector implements DeviceInfoCallback {
    public final MainActivity activity;

    public DeviceInfoCollector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void collectDeviceInfo() {

        DeviceInfo helper = activity.helper;

        //IP
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface
                    .getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections
                    .list(enumeration)) {
                Enumeration<InetAddress> enumerationAddress = networkInterface
                        .getInetAddresses();
                for (InetAddress inetAddress : Collections
                        .list(enumerationAddress)) {
                    // Only interfaces named wlan0 or rmnet_data1 count, and each IPv4 address
                    // found overwrites the one before, so the last match wins; with no match the
                    // IP is never set.
                    if (networkInterface.getDisplayName().equals("wlan0")
                            || networkInterface.getDisplayName()
                            .equals("rmnet_data1")) {

                        if (inetAddress instanceof Inet4Address) {

                            String ipAddress = inetAddress.toString();
                            helper.setLocalIpAddress(ipAddress.substring(1));
                        }
                    }
                }
            }
        } catch (Exception exception) {
            helper.setLocalIpAddress("Error");
        }


        // getSystemService may return null; the IMEI step checks for that, while the subscriber
        // and SIM steps rely on their catch blocks to turn the resulting exception into "Error".
        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);

        //IMEI
        try {
            // From Android Q on, getImei is used per slot, and older versions use getDeviceId;
            // slot 0 fills the first IMEI and slot 1 the second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                helper.imei = telephonyManager != null ? telephonyManager.getImei(0) : "Error";
                helper.setSecondImei(telephonyManager != null ? telephonyManager.getImei(1) : "Error");
            } else {
                helper.imei = telephonyManager != null ? telephonyManager.getDeviceId(0) : "Error";
                helper.setSecondImei(telephonyManager != null ? telephonyManager.getDeviceId(1) : "Error");
            }
        } catch (Exception exception) {
            // Only the first IMEI is set here, so the second IMEI keeps whatever value the helper
            // already held.
            helper.imei = "Error";
        }

        //SIM Subscriber ID
        try {
            helper.setSubscriberId(telephonyManager.getSubscriberId());
        } catch(Exception exception){
            helper.setSubscriberId("Error");
        }

        //SIM Serial Number
        try {
            helper.setSimSerial(telephonyManager.getSimSerialNumber());

        } catch(Exception exception){
            helper.setSimSerial("Error");
        }


        //Build FingerPrint
        helper.buildFingerprint = Build.FINGERPRINT;

        //Model
        helper.deviceModel = Build.BRAND + " " + Build.MODEL;

        //WiFi MAC address
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface
                    .getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections
                    .list(enumeration)) {
                // The name is compared ignoring case, and every other interface is skipped.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    helper.macAddress = "Error";
                    continue;
                }

                StringBuilder builder = new StringBuilder();
                // Each byte becomes two upper-case hex digits and a colon, e.g. bytes 0x0A and
                // 0xFF give "0A:FF:", and the trailing colon is then removed to give "0A:FF".
                for (byte b : macBytes) {
                    builder.append(String.format("%02X:", b));
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                helper.macAddress = builder.toString();
            }
        } catch (Exception exception) {
            // A failure while listing interfaces gives this fixed address rather than "Error".
            helper.macAddress = "02:00:00:00:00:00";
        }


        //Processor, from the "Hardware" line of /proc/cpuinfo
        try {
            BufferedReader readerCPU = new BufferedReader(new FileReader(
                    "/proc/cpuinfo"));
            String strLineCPU;
            // Each "key : value" line is split on the colon and lines without one are ignored;
            // each pair other than Hardware sets "Error", so the value ends as "Error" unless a
            // Hardware line exists, and the loop stops at the first Hardware line.
            while ((strLineCPU = readerCPU.readLine()) != null) {
                String[] values = strLineCPU.split(":");
                if (values.length > 1) {
                    if (values[0].trim().equals("Hardware")) {
                        helper.processor = values[1].trim();
                        break;
                    } else {
                        helper.processor = "Error";
                    }
                }
            }
            readerCPU.close();
        } catch (Exception exception) {
            helper.processor = "Error";
        }


        //Android ID
        helper.androidId = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);


        activity.addDetailRow("Device Model", activity.helper.deviceModel, null);
        activity.addDetailRow("Android ID", activity.helper.androidId, null);
        activity.addDetailRow("Processor Architecture", activity.helper.processor, null);

        // A second IMEI goes as the third argument on the same IMEI row; otherwise that argument
        // is null.
        if (activity.helper.getSecondImei() != null) {
            activity.addDetailRow("IMEI", activity.helper.getImei(), activity.helper.getSecondImei());
        } else {
            activity.addDetailRow("IMEI", activity.helper.getImei(), null);

        }

        activity.addDetailRow("SIM Subscriber ID", activity.helper.subscriberId, null);
        activity.addDetailRow("SIM Serial", activity.helper.simSerial, null);
        activity.addDetailRow("WiFi MAC Address", activity.helper.macAddress, null);
        activity.addDetailRow("Local IP Address", activity.helper.localIpAddress, null);
        activity.addDetailRow("Device Build FingerPrints", activity.helper.buildFingerprint, null);

    }
}
