package com.biz.crm.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.role.RoleMain;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.role.UserRole;
import com.biz.crm.widget.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the travel, reimbursement, sale report and balance tests share: tapping a home menu entry,
 * list rows, the toolbar's right button and the picker dialogs, and what the server stand-in
 * received.
 */
public abstract class FlowHarness extends AppHarness {

    /** Taps the home screen's entry for the menu id (MainActivity's grid or a TabMainActivity tab). */
    protected static Activity menu(Activity home, int menuId) {
        String title = null;
        for (Field f : UserRole.class.getDeclaredFields()) {
            RoleMain role = f.getAnnotation(RoleMain.class);
            if (role != null && role.id() == menuId) {
                title = home.getString(role.title());
            }
        }
        assertNotNull("menu " + menuId, title);
        for (RecyclerView rv : recyclers(home.getWindow().getDecorView())) {
            View row = row(rv, title, true);
            if (row != null) {
                row.performClick();
                return next(home);
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** The first row of the screen's lists that shows text, once it shows. */
    protected static View row(Activity screen, String text) {
        View[] found = new View[1];
        await(() -> {
            for (RecyclerView rv : recyclers(screen.getWindow().getDecorView())) {
                found[0] = found[0] != null ? found[0] : row(rv, text, false);
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void tapRow(Activity screen, String text) {
        row(screen, text).performClick();
        await(() -> true);
    }

    /** The texts of the rows of the screen's lists (laid out first). */
    protected static List<String> rows(Activity screen) {
        List<String> out = new ArrayList<>();
        for (RecyclerView rv : recyclers(screen.getWindow().getDecorView())) {
            Steps.layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                out.addAll(texts(rv.getChildAt(i)));
            }
        }
        return out;
    }

    /** Gives caller the result that the screen it started for a result finished with, as Android does. */
    protected static void result(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        await(() -> true);
    }

    /** Waits until the screen's lists show all of items. */
    protected static void showsRows(Activity screen, String... items) {
        try {
            await(() -> rows(screen).containsAll(List.of(items)));
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rows(screen) + " lack one of " + List.of(items));
        }
    }

    protected static void right(Activity screen) {
        ((BaseTitleActivity) screen).rightView.performClick();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        await(() -> true);
    }

    /** Confirms the picker dialog showing now as it opened (a date picker opens on today). */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picker", dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.tvOk).performClick();
        await(() -> true);
    }

    /** Picks item in the list picker dialog showing now and confirms. */
    protected static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picker", dialog != null && dialog.isShowing());
        WheelView wheel = dialog.findViewById(R.id.wvFirst);
        for (int i = 0; !item.equals(wheel.getSeletedItem()); i++) {
            wheel.setSeletion(i);
            assertTrue("no " + item, !wheel.getSeletedItem().isEmpty());
        }
        dialog.findViewById(R.id.tvOk).performClick();
        await(() -> true);
    }

    /** Taps the button showing text in the dialog showing now. */
    protected static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View button = Screens.withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        await(() -> true);
    }

    /** The businessObject of the last call of method that the stand-in received. */
    protected static JsonObject last(String method) {
        List<JsonElement> got = server.received(method);
        assertTrue(method + " was not called", !got.isEmpty());
        return got.get(got.size() - 1).getAsJsonObject();
    }

    protected static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static View row(RecyclerView rv, String text, boolean exact) {
        Steps.layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (String t : texts(rv.getChildAt(i))) {
                if (exact ? t.equals(text) : t.contains(text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> recyclers(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(recyclers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
