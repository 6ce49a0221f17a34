/*
 * Gathers device and app facts for tracking reports, such as build strings, screen size, SIM
 * carrier, battery, storage, memory, CPU usage and network traffic, each from its own static
 * method. Most methods read a platform service or Build field and return a string, with formatByte
 * and the shared MB constant turning byte counts into megabyte text. getCpuUsage calls
 * getCpuRateInfo twice around a one-second sleep, so it blocks its calling thread for about a
 * second. Several methods catch exceptions and return empty, zero, null or "UNKNOWN" values rather
 * than throwing.
 */
package com.prilania.fed.sdk.track.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.service.models.TrafficStats;
import com.prilania.fed.sdk.track.service.models.UidStat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {
    /**
     * Bytes per megabyte (1,048,576), used by formatByte and getAppMemory for their conversions.
     */
    private static long MB = 1024 * 1024;

    /**
     * Canonical manufacturer spellings that getManufacturer returns when the device reports the
     * same name in any letter case.
     */
    private static final List<String> sManufacturer = new ArrayList<String>() {
        {
            add("HUAWEI");
            add("OPPO");
            add("vivo");
        }
    };

    public static String getOS() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * Returns null when the telephony service lookup or getDeviceId throws, because the exception
     * is caught and only printed.
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context ctx) {
        String imei = null;
        try {
            TelephonyManager tm =
                    (TelephonyManager)
                            ctx.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static String getProduct() {
        return Build.PRODUCT == null ? "" : Build.PRODUCT;
    }

    public static String getManufacturer() {
        // Trimming first means a reported value with stray spaces still matches a list entry
        // below.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();

        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                for (String manu : sManufacturer) {
                    // A case-insensitive match returns the list's own spelling, so differently
                    // cased reports of one maker come out as one value; names not in the list are
                    // returned trimmed but otherwise as reported.
                    if (manu.equalsIgnoreCase(manufacturer)) {
                        return manu;
                    }
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }

        return manufacturer;
    }

    public static String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.trim();
    }

    /**
     * Returns {width, height} in pixels in the display's natural orientation, so a phone held
     * sideways still reports portrait-style dimensions.
     */
    public static int[] getDeviceSize(Context context) {
        int[] size = new int[2];
        try {
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int widthPixels = 0;
            int heightPixels = 0;
            int rotation = display.getRotation();

            Point point = new Point();
            // Newer API levels give the full physical size through getRealSize, older ones use
            // getSize, and the oldest use the deprecated width and height getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            } else {
                widthPixels = display.getWidth();
                heightPixels = display.getHeight();
            }
            size[0] = getNaturalWidth(rotation, widthPixels, heightPixels);
            size[1] = getNaturalHeight(rotation, widthPixels, heightPixels);
        } catch (Exception e) {
            // Fallback when the window path throws: DisplayMetrics gives the current, unrotated
            // dimensions, and without resources both entries stay 0.
            if (context.getResources() != null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                size[0] = metrics.widthPixels;
                size[1] = metrics.heightPixels;
            }
        }
        return size;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "UNKNOWN" : Build.BRAND;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getCpuName() {
        return Build.HARDWARE;
    }

    public static String[] getCpu_ABI() {
        return Build.SUPPORTED_ABIS;
    }

    public static String getProvidersName(Context context) {
        String provider = "UNKNOWN";
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getSimOperator returns the SIM's MCC plus MNC digits, and only four prefixes are
            // mapped to carrier labels; any other code, or an exception such as a null telephony
            // service, leaves "UNKNOWN".
            String IMSI = telephonyManager.getSimOperator();
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                provider = "中国移动";
            } else if (IMSI.startsWith("46001")) {
                provider = "中国联通";
            } else if (IMSI.startsWith("46003")) {
                provider = "中国电信";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FedLog.e("ProvidersName---", provider);
        return provider;
    }

    /**
     * Gives an empty string below Lollipop; otherwise a capacity of 57 becomes "57%".
     */
    public static String getBattery_Capacity(Context context) {
        String battery_Capacity = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager mBatteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            int battery = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            battery_Capacity = battery + "%";
        }
        return battery_Capacity;
    }

    public static String getRomFreeSpace() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Free bytes on the data partition are block size times available blocks, e.g. 4096 ×
        // 262,144 = 1,073,741,824 bytes, formatted as "1024.00".
        long blockSize = stat.getBlockSizeLong();
        long availBlocks = stat.getAvailableBlocksLong();
        return formatByte(blockSize * availBlocks, 0);
    }

    public static String getRamFreeSpace(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(mi);
        // availMem is reported in bytes, so formatByte type 0 converts it to megabytes.
        return formatByte(mi.availMem, 0);
    }

    public static String getCpuUsage() {
        CpuRateInfo cpuRateInfo1 = getCpuRateInfo();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        CpuRateInfo cpuRateInfo2 = getCpuRateInfo();
        // Usage is the change in busy time divided by the change in total time between the two
        // samples, e.g. 50 busy ticks out of 400 gives 12.5%, which restrictPercentage then clamps
        // into 0 to 100.
        double nonidle = cpuRateInfo2.nonIdleTime - cpuRateInfo1.nonIdleTime;
        double cpu = nonidle / (cpuRateInfo2.totalCpuTime - cpuRateInfo1.totalCpuTime);
        return (restrictPercentage(cpu * 100)) + "%";
    }

    public static String getAppMemory(Context context) {
        // Heap in use is total minus free Java heap in megabytes, e.g. 64.00 − 16.50 gives
        // "47.50".
        float total = (float) (Runtime.getRuntime().totalMemory() * 1.0 / MB);
        float free = (float) (Runtime.getRuntime().freeMemory() * 1.0 / MB);
        float usedMemory = total - free;
        return new DecimalFormat("0.00").format(usedMemory);
    }

    public static String getAppFlow(Context context) {
        String flow = null;
        try {
            // Only the first UidStat in the list is used, and its sent plus received TCP bytes are
            // formatted as megabytes.
            List<UidStat> all = TrafficStats.getStats(context);
            if (all != null && all.size() > 0) {
                UidStat app = all.get(0);
                flow = formatByte(app.tcp_snd + app.tcp_rcv, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When no stats are found or reading fails, flow stays null and the JSON value becomes the
        // text "null".
        return "{\"flow\":\"" + flow + "\"}";
    }

    public static String getAndroidId(Context context) {
        String android_id =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Reads the context from the LiTrack shared instance, so that instance must hold a context
     * before this is called; it returns true only when both read and write storage permissions are
     * granted.
     */
    public static boolean checkPermission() {
        boolean permission = false;
        Context context = LiTrack.sharedInstance().getContext();
        PackageManager pm = context.getPackageManager();
        boolean permission_read =
                (pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName())
                        == PackageManager.PERMISSION_GRANTED);
        boolean permission_write =
                (pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName())
                        == PackageManager.PERMISSION_GRANTED);
        if (permission_read && permission_write) {
            permission = true;
        }
        return permission;
    }

    /** 根据屏幕rotation值，获取屏幕的自然方向 */
    private static int getNaturalWidth(int rotation, int width, int height) {
        // A 90 or 270 degree rotation swaps the axes, so for rotation 90 with width 2340 and
        // height 1080 the natural width is 1080; unknown rotation values are treated as rotated
        // too.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                return width;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                return height;
            default:
                return height;
        }
    }

    /** 根据屏幕rotation值，获取屏幕的自然方向 */
    private static int getNaturalHeight(int rotation, int width, int height) {
        // Mirror of getNaturalWidth: for rotation 90 with width 2340 and height 1080 the natural
        // height is 2340.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                return height;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                return width;
            default:
                return width;
        }
    }

    /**
     * Type 0 divides by MB, so 3,145,728 bytes give "3.00"; type 2 formats the raw count with two
     * decimals; any other type yields "UNKNOWN".
     */
    private static String formatByte(long byteNum, int type) {
        DecimalFormat ft = new DecimalFormat("0.00");
        switch (type) {
            case 0:
                return ft.format((float) byteNum / MB);
            case 2:
                return ft.format(byteNum);
            default:
                return "UNKNOWN";
        }
    }

    public static String getDeviceId(Context context) {
        return new ImplFedApiPreferencesHelper(context).getDeviceId();
    }

    private static double restrictPercentage(double cpu) {
        if (cpu > 100) {
            return 100.00;
        }
        if (cpu < 0) {
            return 0.00;
        }
        return cpu;
    }

    /**
     * Holds one CPU sample in clock ticks; only the differences between two samples are
     * meaningful, not the absolute values.
     */
    static class CpuRateInfo {
        double totalCpuTime;
        double idleTime;
        double nonIdleTime;
    }

    public static CpuRateInfo getCpuRateInfo() {
        CpuRateInfo cpuRateInfo = new CpuRateInfo();
        try {
            // From Android O on, only this process's own stat file is read, so getCpuUsage then
            // measures this app's CPU share rather than the whole system's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BufferedReader cpuInfoReader =
                        new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/stat"));
                String[] cpuInfos = cpuInfoReader.readLine().split("[ ]+", 18);
                // Total available ticks are seconds since boot times ticks per second times
                // processor count, e.g. 1000 s × 100 × 8 = 800,000.
                cpuRateInfo.totalCpuTime =
                        SystemClock.elapsedRealtime() / 1000.0
                                * Os.sysconf(OsConstants._SC_CLK_TCK)
                                * Runtime.getRuntime().availableProcessors();
                // Fields 13 and 14 of the process stat line are user and system time in ticks, and
                // their sum is the process's busy time.
                cpuRateInfo.nonIdleTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]);
                cpuRateInfo.idleTime = cpuRateInfo.totalCpuTime - cpuRateInfo.nonIdleTime;
                cpuInfoReader.close();
            } else {
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/stat"));
                // The first line of /proc/stat holds the aggregate cpu counters; fields 1 to 7 are
                // summed as total time, and field 4 is idle time.
                String[] arrayOfString = localBufferedReader.readLine().split("[ ]+", 9);
                cpuRateInfo.totalCpuTime =
                        Long.parseLong(arrayOfString[1])
                                + Long.parseLong(arrayOfString[2])
                                + Long.parseLong(arrayOfString[3])
                                + Long.parseLong(arrayOfString[4])
                                + Long.parseLong(arrayOfString[5])
                                + Long.parseLong(arrayOfString[6])
                                + Long.parseLong(arrayOfString[7]);
                cpuRateInfo.idleTime = Long.parseLong(arrayOfString[4]);
                cpuRateInfo.nonIdleTime = cpuRateInfo.totalCpuTime - cpuRateInfo.idleTime;
                localBufferedReader.close();
            }
        } catch (Exception localIOException) {
            localIOException.printStackTrace();
        }
        return cpuRateInfo;
    }
}
