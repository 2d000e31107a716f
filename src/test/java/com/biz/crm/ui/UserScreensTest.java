package com.biz.crm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.CommandExecutorServiceFactory;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.model.UserModel;
import com.biz.crm.ui.forgetpassword.ForgetPasswordActivity;
import com.biz.crm.ui.main.MainActivity;
import com.biz.crm.ui.main.TabMainActivity;
import com.biz.crm.ui.register.RegisterActivity;
import com.biz.crm.ui.user.CmdQueueActivity;
import com.biz.crm.ui.user.PasswordActivity;
import com.biz.crm.ui.user.PersonalFilesActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends AppHarness {

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        TabMainActivity main = (TabMainActivity) login("supervisor", "123456");
        try {
            Taps.tap(Screens.tab(main, 4).getView(), "Change password");
            Activity password = next(main);
            assertTrue(password instanceof PasswordActivity);
            type(password, R.id.et_oldpassword, "123456");
            type(password, R.id.editPwd1, "abc12345");
            type(password, R.id.editPwd2, "abc12345");
            password.findViewById(R.id.btnSubmit).performClick();
            LoginActivity login = (LoginActivity) next(password);

            type(login, R.id.etUserName, "supervisor");
            type(login, R.id.etPwd, "123456");
            login.findViewById(R.id.btnLogin).performClick();
            await(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(login("supervisor", "abc12345") instanceof TabMainActivity);
        } finally {
            UserModel.updatePwd("U0003", "abc12345", "123456").toBlocking().first();
        }
    }

    @Test
    public void forgottenPasswordIsResetByUserNameAndEmail() {
        try {
            reset("sales", "new12345");
            assertTrue(login("sales", "new12345") instanceof MainActivity);
        } finally {
            reset("sales", "123456");
        }
    }

    /** Login screen, forget password: asks the code for the e-mail, then sets the password. */
    private static void reset(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_forget_password).performClick();
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.etUserName, user);
        type(forget, R.id.etEmail, user + "@example.com");
        forget.findViewById(R.id.btnSendVerify).performClick();
        await(() -> ((TextView) forget.findViewById(R.id.btnSendVerify)).getText().toString().startsWith("Resend ("));
        type(forget, R.id.etVerfyCode, "483920");
        type(forget, R.id.etPwd, password);
        type(forget, R.id.etPwd2, password);
        forget.findViewById(R.id.btnLogin).performClick();
        await(forget::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationReachesTheServer() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.registerBtn).performClick();
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.etEmail, "shop@example.com");
        register.findViewById(R.id.btnSendVerify).performClick();
        await(() -> ((TextView) register.findViewById(R.id.btnSendVerify)).getText().toString().startsWith("Resend ("));
        type(register, R.id.etVerfyCode, "117302");
        type(register, R.id.etFullName, "周店长");
        type(register, R.id.etPhone, "13800000009");
        type(register, R.id.etPwd, "shop2024");
        type(register, R.id.etPwd2, "shop2024");
        type(register, R.id.etBusinessLicense, "91310000MA1K000000");
        register.findViewById(R.id.btnLogin).performClick();
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        List<JsonElement> kept = server.kept("tsAdvComRegController:saveAdvComAccRegInfo");
        JsonObject sent = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("周店长", sent.get("fullName").getAsString());
        assertEquals("13800000009", sent.get("userName").getAsString());
        assertEquals("shop2024", sent.get("password").getAsString());
        assertEquals("91310000MA1K000000", sent.get("extChar2").getAsString());
        assertEquals("shop@example.com", sent.get("email").getAsString());
        assertEquals("117302", sent.get("extChar9").getAsString());
    }

    @Test
    public void personalFileShowsTheLoggedInUser() {
        MainActivity main = (MainActivity) login("sales", "123456");
        drawer(main, 4);
        Activity file = next(main);
        assertTrue(file instanceof PersonalFilesActivity);
        assertEquals(List.of("Personal file", "李销售", "13800000002", "上海办事处", "业务代表"),
                texts(file.getWindow().getDecorView()));
        assertFalse(file.findViewById(R.id.text1).isEnabled());
    }

    @Test
    public void commandQueueListsWhatWaitsForTheServer() {
        MainActivity main = (MainActivity) login("sales", "123456");
        String method = "tsVisitDetailController:saveCustInfoFromPhone";
        int before = server.kept(method).size();
        Global.setHost("127.0.0.1:1");
        Request.builder().method(method).actionType(ActionType.visit_in).addBody("customerName", "宏达商行")
                .priorityType(PriorityType.normal).toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType()).requestPI().subscribe();
        drawer(main, 1);
        CmdQueueActivity queue = (CmdQueueActivity) next(main);
        await(() -> rows(queue).contains("Type: Store visit in"));

        Global.setHost("127.0.0.1:" + server.port());
        CommandExecutorServiceFactory.getCommandExecutorService().pull();
        await(() -> server.kept(method).size() > before);
        assertEquals("宏达商行", server.kept(method).get(before).getAsJsonObject().get("customerName").getAsString());
    }

    @Test
    public void switchedPositionBringsItsMenus() {
        TabMainActivity main = (TabMainActivity) login("supervisor", "123456");
        loaded();
        Fragment mine = Screens.tab(main, 4);
        Taps.tap(mine.getView(), "Change position");
        await(() -> true);
        ListView positions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("城市主管", positions.getAdapter().getItem(1).toString());
        positions.performItemClick(positions.getAdapter().getView(1, null, positions), 1, 1);
        await(() -> Screens.titles(main).equals(List.of("Leave approval", "Work calendar")));
        assertEquals("P0005", Global.getCurrentPosId());
        Screens.tab(main, 0);
        await(() -> texts(main.getWindow().getDecorView()).containsAll(List.of("城市主管", "杭州办事处")));
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        TabMainActivity main = (TabMainActivity) login("supervisor", "123456");
        Screens.tab(main, 4).getView().findViewById(R.id.btnLogout).performClick();
        await(() -> true);
        Screens.clickInDialog("Yes");
        assertTrue(next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertFalse(Global.isLogin());
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the drawer entry of the menu id. */
    private static void drawer(MainActivity main, int id) {
        ListView drawer = main.findViewById(R.id.listView);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((MenuInfo) drawer.getAdapter().getItem(i)).getMenuId() == id) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
        await(() -> true);
    }

    private static List<String> rows(CmdQueueActivity queue) {
        ListView list = queue.findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }
}
