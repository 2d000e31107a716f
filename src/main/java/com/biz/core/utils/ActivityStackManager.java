/*
 * Tracks open activities in one static list that callers fill through add and remove. It uses that
 * list to finish groups of screens at once: all of them, all but login screens, or all but main
 * screens. Writes and the finishing loops lock on the list itself, while the count, last-entry and
 * lookup reads do not.
 */
package com.biz.core.utils;

import android.app.Activity;

import com.biz.crm.ui.LoginActivity;
import com.biz.crm.ui.main.MainActivity;

import java.util.ArrayList;

public class ActivityStackManager {

    private static ArrayList<Activity> sActivityList = new ArrayList<Activity>();

    public static void remove(Activity activity) {
        synchronized (sActivityList) {
            sActivityList.remove(activity);
        }
    }

    public static void add(Activity activity) {
        synchronized (sActivityList) {
            sActivityList.add(activity);
        }
    }

    public static int getActivityCount() {
        return sActivityList.size();
    }

    /**
     * Returns the most recently added activity still in the list, or null when the list is empty.
     */
    public static Activity getTheLastActvity() {

        int lastIndex = sActivityList.size() - 1;
        if (lastIndex > -1) {
            return sActivityList.get(lastIndex);
        } else {
            return null;
        }
    }

    public static void finish() {

        synchronized (sActivityList) {
            for (Activity item : sActivityList) {
                item.finish();
            }
        }
        sActivityList.clear();
    }

    /**
     * Login screens keep running but are still dropped from the list by the clear below, so they
     * are no longer tracked.
     */
    public static void loginOut() {

        synchronized (sActivityList) {
            for (Activity item : sActivityList) {
                if(item instanceof LoginActivity)
                    continue;
                item.finish();
            }
        }
        sActivityList.clear();
    }

    public static void finishExceptMain() {

        ArrayList<Activity> mainList = new ArrayList<Activity>();
        synchronized (sActivityList) {
            for (Activity item : sActivityList) {
                // Main screens keep running and are put back into the list after the clear
                // below.
                if(item instanceof MainActivity) {
                    mainList.add(item);
                    continue;
                }
                item.finish();
            }
            sActivityList.clear();
            sActivityList.addAll(mainList);
        }
    }

    /**
     * Compares fully qualified class names, e.g. "com.biz.crm.ui.main.MainActivity", so a simple
     * class name never matches.
     */
    public static boolean isContain(String className) {

        boolean isContain = false;
        for (Activity item : sActivityList) {
            if (item.getClass().getName().equals(className)) {
                isContain = true;
                break;
            }

        }

        return isContain;
    }

}
