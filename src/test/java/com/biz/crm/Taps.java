package com.biz.crm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import java.io.IOException;
import java.util.List;

import stubserver.CrmServer;

/**
 * Taps that the screen tests share: lay a screen out as a phone would, and tap the row or
 * button that shows a text.
 */
public final class Taps {

    private Taps() {
    }

    /** Lays the window out at a tall phone size, so that lists create all their rows. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    /** What the screen shows once laid out (AppHarness.texts of its window). */
    public static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        return AppHarness.texts(root);
    }

    /** Taps the view that shows text (or its nearest ancestor that takes clicks). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view under root that shows text (or its nearest ancestor that takes clicks). */
    public static void tap(View root, String text) {
        layout(root);
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    /** Clicks view, or its nearest ancestor that takes clicks, as a touch on it would (a check box or radio button takes its own). */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the image (a view with no word) with the id under root, as a user can: where it shows, laid out above 0 px. */
    public static void tapImage(View root, int id) {
        layout(root.getRootView());
        View image = root.findViewById(id);
        assertTrue("nothing shows at " + root.getResources().getResourceEntryName(id),
                image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
        click(image);
    }

    public static void tapImage(Activity activity, int id) {
        tapImage(activity.getWindow().getDecorView(), id);
    }

    /** The first shown TextView whose text equals text. */
    public static TextView find(View view, String text) {
        return find(view, text, false);
    }

    /** The shown field whose hint is hint: the word an empty field shows a user. */
    public static TextView hinted(View view, String hint) {
        TextView field = find(view, hint, true);
        assertNotNull("no field shows the hint " + hint, field);
        return field;
    }

    private static TextView find(View view, String text, boolean hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView
                && text.equals(String.valueOf(hint ? ((TextView) view).getHint() : ((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A fresh stand-in of the test's own, which the app is pointed at: for tests whose saves
     * (a clock-in, a leave) the other tests in the run must not see.
     */
    public static CrmServer ownServer() throws IOException {
        CrmServer own = CrmServer.start(0);
        Global.setHost("127.0.0.1:" + own.port());
        return own;
    }

    /** A network fix at the given address, as the location service gives it. */
    public static BDLocation fix(String address) {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        location.setRadius(30);
        location.setProvince("上海市");
        location.setCity("上海市");
        location.setDistrict("黄浦区");
        location.setAddrStr(address);
        return location;
    }
}
