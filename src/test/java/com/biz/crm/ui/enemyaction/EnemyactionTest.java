package com.biz.crm.ui.enemyaction;

import static com.biz.crm.Taps.tap;
import static com.biz.crm.Taps.tapImage;
import static com.biz.crm.ui.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.ReceiverInfo;
import com.biz.crm.ui.Steps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnemyactionTest extends AppHarness {

    @Before
    public void device() {
        Steps.device();
    }

    @After
    public void release() {
        Steps.release();
    }

    @Test
    public void addsAReportWithAPhotoThenListsItAndShowsItsDetails() throws Exception {
        Activity tab = login("manager", "123456");
        ActivityController<? extends Activity> listScreen = openMenu(tab, tab.getString(R.string.enemyaction));
        Activity list = listScreen.get();
        clickRight(list);
        Activity add = next(list);
        await(() -> text(add, R.id.address).contains("南京东路"));
        ((TextView) add.findViewById(R.id.tv_name)).setText("对手降价");
        ((TextView) add.findViewById(R.id.et_content)).setText("竞品A在本区降价一成");

        tap(add, "Type");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView types = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        types.performItemClick(types.getChildAt(1), 1, 1);
        assertEquals("促销活动", text(add, R.id.tv_type));

        tap(add, "Receiver");
        Activity users = next(add);
        RecyclerView userList = users.findViewById(R.id.swipe_target);
        await(() -> rows(userList).contains("李销售"));
        clickRow(userList, "李销售");
        users.findViewById(R.id.btnSubmit).performClick();
        returnResult(add, users);
        assertEquals("李销售", text(add, R.id.tv_receiver));

        RecyclerView photos = ((ViewGroup) add.findViewById(R.id.viewPhoto)).findViewById(R.id.list);
        layout(photos);
        tapImage(photos, R.id.addButton);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the photo where it was told (the app's FileProvider file).
        try (OutputStream os = new FileOutputStream(new File(Global.FILE_SAVE_PHOTO_TEMP_DIR, out.getLastPathSegment()))) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        await(() -> photos.getAdapter().getItemViewType(0) != 99);

        add.findViewById(R.id.btnSubmit).performClick();
        await(add::isFinishing);
        JsonObject report = last(server, "tsFoemanSituationController:saveTsFoemanSituation");
        assertEquals("对手降价", report.get("title").getAsString());
        assertEquals("2", report.get("type").getAsString());
        assertEquals("sales", report.get("receiveUser").getAsString());
        assertEquals(1, report.getAsJsonArray("picVoList").size());

        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows(rows).contains("对手降价"));
        clickRow(rows, "对手降价");
        Activity detail = next(list);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("竞品A在本区降价一成"));
        assertEquals("上海市黄浦区南京东路1号", text(detail, R.id.tv_submit_location));
    }

    @Test
    public void sharesASharedReportWithTheUsersOfAChosenOrganisation() {
        Activity tab = login("manager", "123456");
        Activity list = openMenu(tab, tab.getString(R.string.enemyaction_share)).get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows(rows).contains("竞品新店开业"));
        clickRow(rows, "竞品新店开业");
        Activity detail = next(list);
        assertEquals("竞品新店开业", text(detail, R.id.tv_name));
        assertEquals("上海市徐汇区漕溪北路88号", text(detail, R.id.tv_submit_location));

        tap(detail, "Receiver");
        Activity users = next(detail);
        RecyclerView userList = users.findViewById(R.id.swipe_target);
        await(() -> rows(userList).contains("王经理"));
        clickRight(users);
        Activity orgs = next(users);
        await(() -> texts(orgs.getWindow().getDecorView()).contains("上海办事处"));
        checkBoxBeside(orgs.getWindow().getDecorView(), "上海办事处").performClick();
        clickRight(orgs);
        returnResult(users, orgs);
        await(() -> "D0002".equals(lastValue(server, "tsFoemanSituationController:findRecevieUserInfo", "orgId")));
        loaded();
        clickRow(userList, "李销售");
        users.findViewById(R.id.btnSubmit).performClick();
        returnResult(detail, users);

        detail.findViewById(R.id.btnSubmit).performClick();
        await(detail::isFinishing);
        JsonObject share = last(server, "tsFoemanSituationController:saveTsFoemanSituationShare");
        assertEquals("E9001", share.get("id").getAsString());
        assertEquals("sales", share.get("receiveUser").getAsString());
    }

    /** SelectReceiverActivity, which no screen opens: started as Android would, with a receiver already chosen. */
    @Test
    public void choosesReceiversFromTheStandInsUsers() {
        login("manager", "123456");
        ReceiverInfo chosen = new Gson().fromJson("{\"userName\":\"manager\",\"fullName\":\"王经理\"}", ReceiverInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectReceiverActivity.class)
                .putParcelableArrayListExtra("activity_key", new ArrayList<>(List.of(chosen)));
        Activity select = start(SelectReceiverActivity.class, intent);
        RecyclerView rows = select.findViewById(R.id.swipe_target);
        await(() -> rows(rows).contains("李销售"));
        clickRow(rows, "李销售");
        clickRight(select);
        List<ReceiverInfo> result = shadowOf(select).getResultIntent().getParcelableArrayListExtra("activity_key");
        assertEquals(List.of("manager", "sales"), List.of(result.get(0).getUserName(), result.get(1).getUserName()));
    }

    /** The check box on the row that shows text. */
    static View checkBoxBeside(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            boolean row = false;
            for (int i = 0; i < g.getChildCount(); i++) {
                row |= g.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) g.getChildAt(i)).getText());
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                if (row && g.getChildAt(i) instanceof CheckBox) {
                    return g.getChildAt(i);
                }
                View found = checkBoxBeside(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
