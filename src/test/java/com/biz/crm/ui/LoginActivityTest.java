package com.biz.crm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.ui.main.MainActivity;
import com.biz.crm.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppHarness {

    @Test
    public void logsInWithTheGrantedMenusAndRemembersThePassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        TextView name = login.findViewById(R.id.etUserName);
        TextView password = login.findViewById(R.id.etPwd);
        Button button = login.findViewById(R.id.btnLogin);
        assertEquals("版本号：1.0", ((TextView) login.findViewById(R.id.tv_login_versionname)).getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.icon_delete).getVisibility());
        name.setText("someone");
        Taps.tapImage(login, R.id.icon_delete);
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.icon_delete).getVisibility());
        name.setText("supervisor");
        assertFalse(button.isEnabled());
        password.setText("654321");
        assertTrue(button.isEnabled());

        button.performClick();
        await(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNull("only system screens", started.getComponent());
        }
        assertFalse(login.isFinishing());

        // supervisor is of user type "0" and holds three menus, two of the work tab, one of the
        // journey tab.
        password.setText("123456");
        button.performClick();
        TabMainActivity main = (TabMainActivity) next(login);
        assertEquals(List.of("Signed in", "Leave", "Information"), Screens.titles(main));

        LoginActivity again = start(LoginActivity.class, new Intent());
        assertEquals("supervisor", ((TextView) again.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.etPwd)).getText().toString());

        assertTrue(login("sales", "123456") instanceof MainActivity);
    }
}
