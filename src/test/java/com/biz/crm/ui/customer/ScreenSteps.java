package com.biz.crm.ui.customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.ui.Steps;
import com.biz.crm.widget.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Steps the customer, store and ad screens share: opening a home-screen menu entry, clicking list
 * rows, dialogs and the toolbar's right button, handing results back, feeding the location, camera
 * and recorder stand-ins, and reading what the server stand-in received.
 */
public abstract class ScreenSteps extends AppHarness {

    /** The app's external storage and its photo queue service (see AppHarness). */
    @Before
    public void photoStorageAndQueue() {
        storage();
        bindPhotoService();
    }

    @After
    public void noDevices() {
        Steps.release();
    }

    /** A network fix, as the Baidu client delivers it. */
    protected static void locate(double lat, double lng, String address) {
        BDLocation l = Taps.fix(address);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setDistrict("浦东新区");
        LocationClient.setLastKnownLocation(l);
    }

    /** Clicks the home screen's menu cell titled title and returns the screen it opens. */
    protected static Activity openMenu(Activity home, int title) {
        View cell = row(home.getWindow().getDecorView(), home.getString(title));
        assertNotNull(home.getString(title), cell);
        cell.performClick();
        return next(home);
    }

    /** The row of a list on screen that shows text, the list laid out first (null if none). */
    protected static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 40000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays out the lists under root, so that their rows exist. */
    protected static void layOut(View root) {
        row(root, "");
    }

    /** Waits until a list on screen shows a row with text, and returns that row. */
    protected static View awaitRow(Activity screen, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = row(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Picks the item at index in the wheel dialog that is showing, and confirms it. */
    protected static void pick(int index) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wvFirst)).setSeletion(index);
        dialog.findViewById(R.id.tvOk).performClick();
    }

    /**
     * Takes a photo with the add tile inside container (answering "take a photo" if the screen
     * asks how): the system camera it starts writes a picture to the file it was given and comes
     * back with RESULT_OK. Waits until the photo is shown.
     */
    protected static void takePhoto(Activity screen, View container) {
        systemCamera();
        layOut(container);
        Taps.tapImage(container, R.id.addButton);
        Intent[] shot = new Intent[1];
        await(() -> {
            Dialog ask = ShadowDialog.getLatestDialog();
            if (ask instanceof AlertDialog && ask.isShowing() && ((AlertDialog) ask).getListView() != null) {
                ((AlertDialog) ask).getListView().performItemClick(null, 0, 0);
            }
            return (shot[0] = shadowOf(screen).getNextStartedActivity()) != null;
        });
        File[] files = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR).listFiles((dir, name) -> name.endsWith(".jpg"));
        File newest = files[0];
        for (File f : files) {
            if (f.lastModified() >= newest.lastModified()) {
                newest = f;
            }
        }
        picture(newest);
        shadowOf(screen).receiveResult(shot[0], Activity.RESULT_OK, null);
        await(() -> {
            layOut(container);
            return container.findViewById(R.id.img) != null;
        });
    }

    /** Answers the item dialog that is showing with its item at index. */
    protected static void chooseItem(int index) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /** Ticks the item that shows text in the multi-choice dialog that is showing, and confirms it. */
    protected static void tick(String text) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (text.equals(String.valueOf(dialog.getListView().getItemAtPosition(i)))) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The recorder that screen has just started records a short video, which comes back to screen. */
    protected static void recordVideo(Activity screen) {
        try {
            File video = File.createTempFile("video", ".mp4");
            Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
            File thumbnail = File.createTempFile("video", ".jpg");
            picture(thumbnail);
            MediaRecorderActivity.setRecordedVideo(video.getPath(), thumbnail.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        returnResult(screen, next(screen));
    }

    private static void picture(File file) {
        try {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the image view (as it shows), picks the row showing text in the list it opens for a result, and hands it back. */
    protected static void pickFrom(Activity screen, int view, String text) {
        Taps.tapImage(screen, view);
        Activity list = next(screen);
        awaitRow(list, text).performClick();
        returnResult(screen, list);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** How many calls of method the stand-in has had. */
    protected static int calls(String method) {
        return server.received(method).size();
    }

    /** Waits for a call of method after the first before ones, and returns what the last call sent. */
    protected static JsonObject sent(String method, int before) {
        await(() -> calls(method) > before);
        List<JsonElement> all = server.received(method);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** What the screen shows. */
    protected static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Brings a screen back to the front after the one it opened has closed, as Android does. */
    protected static void back(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }
}
