/*
 * Looks up the device maker in a fixed table and starts that maker's own settings screen. One
 * table covers auto-start and one covers power saving. The first row whose maker matches and whose
 * component resolves on this device is started in a new task. If none does, an exception is
 * thrown, and this also happens for makers absent from the table.
 */
package com.zalmevex.promotersdk.app.permissionutil.managers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * Opens the maker's own settings page that lets an app start by itself or run without power
 * saving. Throws ActivityNotFoundException when the device has no such page, so callers can open
 * the app settings instead.
 */
public class KillerManager {

    /** Per maker: package, activity. */
    private static final String[][] AUTO_START = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    /**
     * Same row layout as the auto-start table; each row must have at least three entries, or open
     * fails with ArrayIndexOutOfBoundsException.
     */
    private static final String[][] POWER_SAVING = {
            {"xiaomi", "com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"},
            {"oppo", "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"samsung", "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings"},
    };

    public static void doActionAutoStart(Context context) {
        open(context, AUTO_START);
    }

    public static void doActionPowerSaving(Context context) {
        open(context, POWER_SAVING);
    }

    private static void open(Context context, String[][] pages) {
        // Lowercasing with Locale.ROOT makes the match independent of the device language, such as
        // the Turkish dotless i; table keys must therefore be lowercase.
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String[] page : pages) {
            if (maker.equals(page[0])) {
                Intent intent = new Intent().setComponent(new ComponentName(page[1], page[2]));
                // The existence of the component is checked before starting it, so a screen
                // missing on this device falls through to the throw at the end instead of failing
                // inside startActivity.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // NEW_TASK lets a non-Activity context, such as an application or service
                    // context, start the screen.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
        }
        // ActivityNotFoundException is unchecked, so callers compile without catching it, but they
        // must catch it to fall back to another page.
        throw new ActivityNotFoundException("No settings page of " + maker);
    }
}
