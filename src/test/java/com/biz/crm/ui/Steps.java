package com.biz.crm.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import stubserver.CrmServer;

/** Finding and clicking what a person would. */
public final class Steps {

    private Steps() {
    }

    /** A network fix on 上海市黄浦区南京东路1号 (31.2304, 121.4737). */
    public static BDLocation fix() {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setRadius(30);
        fix.setAddrStr("上海市黄浦区南京东路1号");
        return fix;
    }

    /** The device: its storage, a location fix, a system camera, and the photo service that screens bind. */
    public static void device() {
        AppHarness.storage();
        LocationClient.setLastKnownLocation(fix());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        ActivityInfo info = pm.addActivityIfNotPresent(camera);
        info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        pm.addIntentFilterForActivity(camera, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        AppHarness.bindPhotoService();
    }

    /** Takes back what device() and a recording gave, so later tests start without them. */
    public static void release() {
        LocationClient.setLastKnownLocation(null);
        MediaRecorderActivity.setRecordedVideo(null, null);
    }

    /**
     * Clicks the home cell titled title: in TabMainActivity's pages (manager) or MainActivity's
     * grid (sales). Returns the screen it opens, started as Android would.
     */
    public static ActivityController<? extends Activity> openMenu(Activity home, String title) {
        if (home instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseMainFragment && click(((BaseMainFragment) f).superRecyclerView.getRecyclerView(), title)) {
                    return started(home);
                }
            }
        }
        View grid = home.findViewById(R.id.list);
        if (grid != null && click(find(grid), title)) {
            return started(home);
        }
        throw new AssertionError("no menu " + title);
    }

    /** The first RecyclerView in v. */
    public static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static boolean click(View list, String title) {
        RecyclerView rv = (RecyclerView) list;
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHarness.texts(rv.getChildAt(i)).contains(title)) {
                rv.getChildAt(i).performClick();
                return true;
            }
        }
        return false;
    }

    /** The app activity that from started last, started as Android would; its controller kept. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> started(Activity from) {
        AppHarness.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The texts of the recycler view's rows (laid out first). */
    public static List<String> rows(RecyclerView rv) {
        layout(rv);
        return AppHarness.texts(rv);
    }

    /** Clicks the row showing text in the recycler view (laid out first). */
    public static void clickRow(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHarness.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHarness.texts(rv));
    }

    /** Hands the finished child's result back to the screen that started it, as Android does. */
    public static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The value of key in what the stand-in last received for method ("" if none). */
    public static String lastValue(CrmServer server, String method, String key) {
        JsonObject last = last(server, method);
        return last.has(key) && last.get(key).isJsonPrimitive() ? last.get(key).getAsString() : "";
    }

    /** What the stand-in last received for method ({} if nothing). */
    public static JsonObject last(CrmServer server, String method) {
        List<JsonElement> all = server.received(method);
        return all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }
}
