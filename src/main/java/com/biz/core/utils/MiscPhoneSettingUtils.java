package com.biz.core.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.biz.core.BaseApplication;

import java.util.WeakHashMap;

/**
 * One instance per Context, cached in instancesMap.
 */
public class MiscPhoneSettingUtils {

    private static String TAG = MiscPhoneSettingUtils.class.getSimpleName();
    private static int DEFAULT_NOTIFICATION_ID = 1;

    private static WeakHashMap<Context, MiscPhoneSettingUtils> instancesMap = new WeakHashMap<Context, MiscPhoneSettingUtils>();

    private Context context;

    private MiscPhoneSettingUtils(Context context) {
        super();
        this.context = context;
    }

    /**
     * The second lookup inside the lock keeps two threads from both creating an instance for the
     * same context.
     */
    public static MiscPhoneSettingUtils getInstance(Context context) {
        MiscPhoneSettingUtils utilInst = instancesMap.get(context);
        if (utilInst == null) {
            synchronized (instancesMap) {
                utilInst = instancesMap.get(context);
                if (utilInst == null) {
                    utilInst = new MiscPhoneSettingUtils(context);
                    instancesMap.put(context, utilInst);
                }
            }
        }
        return utilInst;
    }

    public static MiscPhoneSettingUtils getDefaultInstance() {
        return getInstance(BaseApplication.getAppContext());
    }

    /**
     * The same broadcast is sent to switch on and off. Checking the current state first means it
     * is sent only when GPS is not already in the wanted state.
     */
    public void turnGPSOn() {

        String provider = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (!provider.contains("gps")) { //if gps is disabled
            Intent poke = new Intent();
            poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
            poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
            poke.setData(Uri.parse("3"));
            context.sendBroadcast(poke);
        }
    }

    public boolean isGPSOn() {
        String provider = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return provider.contains("gps");
    }

    public void turnGPSOff() {
        String provider = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (provider.contains("gps")) { //if gps is enabled
            Intent poke = new Intent();
            poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
            poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
            poke.setData(Uri.parse("3"));
            context.sendBroadcast(poke);
        }
    }

    /**
     * True only when the settings package has an exported receiver named gpsWidgetName. A missing
     * package gives false.
     */
    public boolean canToggleGPS() {

        final String gpsWidgetName = "com.android.settings.widget.SettingsAppWidgetProvider";
        boolean retVal = false;

        PackageManager pacman = context.getPackageManager();
        PackageInfo pacInfo = null;

        try {
            pacInfo = pacman.getPackageInfo("com.android.settings", PackageManager.GET_RECEIVERS);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false; //package not found
        }

        if (pacInfo != null) {
            for (ActivityInfo actInfo : pacInfo.receivers) {
                //test if receiver does the job
                if (actInfo.name.equals(gpsWidgetName) && actInfo.exported) {
                    retVal = true;
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * "1" means on. A null or any other value reads as off.
     */
    public boolean isAutoTime() {
        String iString = Settings.System.getString(this.context.getContentResolver(), Settings.System.AUTO_TIME);
        if ("1".equals(iString)) {
            return true;
        } else {
            return false;
        }
    }

    public void launchAutoTimeSetting() {
        this.context.startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
    }

    public boolean isAllowMockLocations() {
        // Defaults to 0 (not allowed) when the setting is absent.
        int allow = Settings.Secure.getInt(this.context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0);
        return allow != 0;
    }

    /**
     * auto_time_zone setting
     * Value is 0 or 1
     */
    public boolean isAutoTimeZone() {

        String iString = Settings.System.getString(this.context.getContentResolver(), Settings.System.AUTO_TIME_ZONE);

        if ("1".equals(iString)) {
            return true;
        }
        return false;
    }

    /**
     * Requests Wi-Fi on if it is off, then returns the current state, which may not yet reflect
     * the request.
     */
    public boolean isAutoWiFi(){
        WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        boolean isEnable = wifi.isWifiEnabled();
        if(!isEnable){
            wifi.setWifiEnabled(true);
        }
        return wifi.isWifiEnabled();
    }

    public void closeWiFI(){
        WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        boolean isEnable = wifi.isWifiEnabled();
        if(isEnable){
            wifi.setWifiEnabled(false);
        }
    }

    /**
     * A fixed notification id, so each call replaces the previous notification.
     * cancelBgCommandQueueNotify removes it.
     */
    public void bgCommandQueueNotify(int drawableResId, String contentTitle, String contentText, int count) {
        try {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(this.context);
            nBuilder.setSmallIcon(drawableResId).setContentTitle(contentTitle)
                    .setContentText(contentText).setNumber(count);
            NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(DEFAULT_NOTIFICATION_ID, nBuilder.build());
        } catch (RuntimeException re) {
            // Ignore unexpected exceptions from the notification service.
            Log.v(TAG, "Supress unexpected RuntimeException: " + re.getMessage());
        }
    }

    public void bgCommandQueueNotify(int count) {
    }

    public void cancelBgCommandQueueNotify() {
        try {
            NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(DEFAULT_NOTIFICATION_ID);
        } catch (RuntimeException re) {
            // Ignore unexpected exceptions from the notification service.
            Log.v(TAG, "Supress unexpected RuntimeException: " + re.getMessage());
        }
    }

    public boolean checkNoticeData() {
        return false;
    }

}
