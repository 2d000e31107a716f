package com.biz.sq.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.Taps;


import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Field work on the stand-in: the devices a salesman's phone has (a location fix, the camera and
 * the photo upload service), taps on what a screen shows, and what the stand-in received.
 */
public abstract class FieldWork extends AppHarness {

    public static final double LAT = 31.23;
    public static final double LNG = 121.47;
    public static final String ADDRESS = "上海市黄浦区南京东路1号";

    /** The phone's location fix, its system camera and the photo upload service the screens bind. */
    @Before
    public void devices() {
        BDLocation fix = Taps.fix(ADDRESS);
        fix.setRadius(10);
        LocationClient.setLastKnownLocation(fix);

        bindPhotoService();
        systemCamera();
        // Global fixed its photo folder under the storage of the first test that ran; the camera's
        // file provider resolves against the device's storage, so both are made the same.
        storage();
    }

    @After
    public void noFix() {
        LocationClient.setLastKnownLocation(null);
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static View root(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        return root;
    }

    /** What the screen shows, laid out. */
    public static List<String> shows(Activity activity) {
        return texts(root(activity));
    }

    /** Waits until the screen shows text. */
    public static void awaitShown(Activity activity, String text) {
        await(() -> shows(activity).contains(text));
    }

    /** Taps the list row (or else the view) that shows text. */
    public static void tap(Activity activity, String text) {
        View row = rowView(activity, text);
        View view = row != null ? row : withText(root(activity), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + shows(activity));
        }
        view.performClick();
    }

    /** What the list row that shows text shows. */
    public static List<String> row(Activity activity, String text) {
        return texts(rowView(activity, text));
    }

    /** The list row that shows text (null if none). */
    public static View rowView(Activity activity, String text) {
        View root = root(activity);
        for (RecyclerView list : lists(root)) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                layout(root);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && texts(row.itemView).contains(text)) {
                    return row.itemView;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Takes a photo with the add tile at index (one tile a photo group): the camera writes a JPEG. */
    public static void photo(Activity activity, int index) throws Exception {
        List<View> tiles = new ArrayList<>();
        collect(root(activity), R.id.addButton, tiles);
        int before = photos(activity);
        tiles.get(index).performClick();
        ShadowActivity.IntentForResult[] shot = new ShadowActivity.IntentForResult[1];
        await(() -> (shot[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        shadowOf(activity).getNextStartedActivity();
        Uri output = shot[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(Global.FILE_SAVE_PHOTO_TEMP_DIR,
                output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shot[0].intent, Activity.RESULT_OK, new Intent());
        await(() -> photos(activity) > before);
    }

    private static int photos(Activity activity) {
        List<View> photos = new ArrayList<>();
        collect(root(activity), R.id.img, photos);
        return photos.size();
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
