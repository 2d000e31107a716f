package com.biz.crm.ui.workexecute;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.Taps;
import com.biz.crm.Global;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The device for the field screens: a location fix, the system camera, the photo upload service;
 * clicks by shown text; and the stand-in's own answer to a method.
 */
public abstract class FieldHarness extends AppHarness {

    @Before
    public void device() {
        BDLocation fix = Taps.fix("上海市黄浦区南京东路1号");
        fix.setRadius(20);
        LocationClient.setLastKnownLocation(fix);
        // One external storage for the whole run, as on a device: the app keeps its folders in
        // constants made at its first start.
        storage();
        // As on a device, a missing or broken picture file decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A system camera app, as a phone has.
        systemCamera();
        // The app's photo upload service, bound as Android binds it.
        bindPhotoService();
    }

    /** Clicks the view that shows text (the row of a list, or the nearest clickable view). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks text in the dialog shown last. */
    public static void clickDialog(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        target(root, text, false).performClick();
        await(() -> true);
    }

    /** The row of a list on the screen that shows text. */
    public static View row(Activity activity, String text) {
        return target(activity.getWindow().getDecorView(), text, true);
    }

    private static View target(View root, String text, boolean row) {
        await(() -> Taps.find(root, text) != null || layout(root));
        View view = Taps.find(root, text);
        if (view == null) {
            layout(root);
            view = Taps.find(root, text);
        }
        assertNotNull("no " + text + " in " + texts(root), view);
        for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView || (!row && v.hasOnClickListeners())) {
                return v;
            }
        }
        return view;
    }

    /** Lays the screen out tall, so that every row of its lists is bound. */
    private static boolean layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return false;
    }

    /** The first view of type under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows text. */
    public static void shows(Activity activity, String text) {
        await(() -> Taps.find(activity.getWindow().getDecorView(), text) != null
                || layout(activity.getWindow().getDecorView()) || Taps.find(activity.getWindow().getDecorView(), text) != null);
    }

    /** Hands what picker returned, once it is finished, to opener (which started it for a result). */
    public static void back(Activity opener, Activity picker) {
        await(picker::isFinishing);
        shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> true);
    }

    /** Takes a photo through the screen's add tile and the camera. */
    public static void photo(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        View add = root.findViewById(com.biz.crm.R.id.addButton);
        assertNotNull("no add tile", add);
        int before = count(root, com.biz.crm.R.id.img_delete);
        Taps.tapImage(root, com.biz.crm.R.id.addButton);
        shoot(activity);
        await(() -> layout(root) || count(root, com.biz.crm.R.id.img_delete) > before);
    }

    private static int count(View view, int id) {
        int n = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    /** A small picture file at path (a JPEG), as a camera or recorder leaves one. */
    public static String picture(String path) {
        new File(path).getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return path;
    }

    /** Gives the camera's answer to the photo the screen asked for: a picture written where it said. */
    public static void shoot(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(asked[0].intent.getAction()));
        File dir = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
        File newest = null;
        for (File f : dir.listFiles()) {
            if (f.length() == 0 && (newest == null || f.lastModified() >= newest.lastModified())) {
                newest = f;
            }
        }
        assertNotNull("no photo file", newest);
        picture(newest.getPath());
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent());
        await(() -> true);
    }

    /** The businessObject of the last call of method that reached the stand-in (waiting for one). */
    public static JsonObject sent(String method) {
        await(() -> !server.received(method).isEmpty());
        List<JsonElement> calls = server.received(method);
        return calls.get(calls.size() - 1).getAsJsonObject();
    }

    /** What the stand-in answers to method now (its businessObject). */
    public static JsonElement ask(String method) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/eisp/" + method)
                    .openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("businessObject");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
