package com.biz.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.ui.LoginActivity;
import com.biz.crm.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppHarness {

    /** The login screen asks Pgyer for an update; its stand-in has none, so no update is offered. */
    @Test
    public void loginFindsNoUpdateAndGoesOn() {
        start(LoginActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        Activity home = login("sales", "123456");
        assertEquals(MainActivity.class, home.getClass());
    }

    /** DownLoadService, which only a login answer offering an update starts: started as Android would. */
    @Test
    public void downloadsTheNewVersionFromTheStandInAndOpensTheInstaller() throws Exception {
        storage();
        login("sales", "123456");
        String url = "http://127.0.0.1:" + server.port() + "/eisp/app/crm-2.0.apk";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadService.class).putExtra("apk_path", url);
        Service service = Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Global.FILE_SAVE_TEMP_DIR, "crm-2.0.apk");
        assertTrue(install.getData().toString().endsWith("crm-2.0.apk"));
        assertEquals("stand-in file\n", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
