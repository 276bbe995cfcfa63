/*
 * Reads this app's version data from the package manager and builds device identifiers from Wi-Fi,
 * telephony, system settings and stored preferences. The MAC address is cached in a static field
 * and in a hidden file under the directory chosen by getRootDirPath, so later calls, and later
 * processes that find the file, reuse the first value seen. GetDeviceId tries the IMEI, then the
 * secure Android ID, then a preference entry, then the build serial, and finally a random UUID,
 * and it stores only the UUID.
 */
package com.mr.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class HConfigUtil {
    private static String UniqueID = "";
    /**
     * Process-wide MAC cache; once non-empty, getMacAddress returns it without touching Wi-Fi or
     * the file.
     */
    private static String Mac = "";
    private static String GPU = "";
    private static String CpuType;

    /**
     * 获取版本号
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(final Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a failed lookup of this app's own package, which callers cannot tell
            // apart from a real version code of 0.
            return 0;
        }
    }

    /**
     * 获取版本名称
     */
    @SuppressWarnings("deprecation")
    public static String getVersionName(final Context context) {
        String version = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return version;
    }

    /**
     * 获得Mac地址，首次获取后缓存到文件
     */
    public static String getMacAddress(Context context) {

        // The in-memory value wins over the file, so a file changed after the first successful
        // call is not reread in this process.
        if (!TextUtils.isEmpty(Mac))
            return Mac;
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            // getRootDirPath already ends in a slash, so with an external root of /sdcard/ this
            // gives /sdcard//data/.systemmac.
            final String filePath = getRootDirPath(context) + "/data/.systemmac";
            final File file = new File(filePath);
            if (!file.exists()) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                // The assignment inside the condition stores the Wi-Fi MAC in the cache before any
                // file is written, and the file is only created for a non-empty value.
                if (wifiinfo != null && !TextUtils.isEmpty(Mac = wifiinfo.getMacAddress())) {
                    final File parentDir = file.getParentFile();
                    if (!parentDir.exists())
                        parentDir.mkdirs();
                    fos = new FileOutputStream(file);
                }
                // fos stays null when no MAC was found, so nothing is written and the possibly
                // empty Mac is returned.
                if (fos != null) {
                    fos.write(Mac.getBytes("UTF-8"));
                }
            } else {
                fis = new FileInputStream(file);
                // The buffer is sized from the file length, and the file holds only the UTF-8 MAC
                // text written in the branch above.
                byte[] bs = new byte[(int) file.length()];
                fis.read(bs);
                Mac = new String(bs, "UTF-8");
            }
            return Mac;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here, and closeCloseable skips whichever one was never
            // opened.
            closeCloseable(fos);
            closeCloseable(fis);
        }
        return null;
    }

    public static String getRootDirPath(Context context) {
        final String appPath;
        // When external storage is mounted, the shared external root is used; otherwise an MH
        // folder in app-private storage is used, and either result ends in a slash.
        if (isSDCardMounted() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        } else {
            appPath = context.getFilesDir().getAbsolutePath() + "/" + "MH" + "/";
        }
        return appPath;
    }

    /**
     * 返回当前的SDCard是否已挂载
     */
    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取IMEI号
     */
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            // An empty or all-zero id is turned into an empty string, so GetDeviceId moves on to
            // its fallbacks.
            if (TextUtils.isEmpty(imei) || "000000000000000".equals(imei))
                imei = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 获取设备唯一标识
     */
    public static String GetDeviceId(Context context) {
        String deviceId = getImei(context);
        // Each stage runs only when the previous one gave an empty value or one of the listed
        // placeholder values.
        if (TextUtils.isEmpty(deviceId)
                || "0".equals(deviceId)
                || "000000000000000".equals(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)
                    || "unknown".equals(deviceId)
                    || "9774d56d682e549c".equals(deviceId)) {
                // Rejected Android IDs lead to a private preference file that may hold an id
                // generated on an earlier run.
                SharedPreferences prefs = context.getSharedPreferences(
                        "lib_device_id", Context.MODE_PRIVATE);
                deviceId = prefs.getString("device_id", null);
                if (deviceId == null) {
                    // The build serial is returned without being stored, so it is used for as long
                    // as it stays readable.
                    deviceId = Build.SERIAL;
                    if (TextUtils.isEmpty(deviceId)
                            || "unknown".equals(deviceId)) {
                        deviceId = prefs.getString("device_id", null);
                        if (deviceId == null) {
                            // As the last resort, a random UUID is saved with apply(), which
                            // writes in the background, so later calls find it under device_id.
                            deviceId = UUID.randomUUID().toString();
                            prefs.edit().putString("device_id", deviceId).apply();
                        }
                    }
                }
            }
        }
        return deviceId;
    }

    /**
     * 转换IP地址
     */
    public static String intIP2StringIP(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    static public void closeCloseable(Closeable closeable) {

        // Closing accepts null and logs instead of rethrowing, so it can run in finally blocks
        // without replacing the method's result.
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
