package com.biz.core.offlinrequeue;

import static com.biz.crm.ui.Steps.lastValue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.AppHarness;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRequestServiceTest extends AppHarness {

    private static final String METHOD = "tsFoemanSituationController:saveTsFoemanSituationShare";

    @Test
    public void sendsTheRequestSavedOfflineToTheStandIn() throws Exception {
        RequestDao dao = new RequestDao(RuntimeEnvironment.getApplication());
        dao.getDao().deleteBuilder().delete(); // a device whose offline queue holds nothing else
        Activity main = login("sales", "123456");
        Request.<GsonResponseBean>builder().method(METHOD).addBody("receiveUser", "manager")
                .priorityType(PriorityType.offline).toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType()).requestPI(main).subscribe(b -> { }, t -> { });

        // The app starts the service (after MainActivity's ImageService); Android creates it.
        Intent[] start = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                start[0] = DataRequestService.class.getName().equals(i.getComponent().getClassName()) ? i : start[0];
            }
            return start[0] != null;
        });
        assertEquals(METHOD, queued(dao).get(0).getMethod());
        Robolectric.buildService(DataRequestService.class, start[0]).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> queued(dao).isEmpty());
        assertEquals("manager", lastValue(server, METHOD, "receiveUser"));
    }

    private static List<Requests> queued(RequestDao dao) {
        try {
            return dao.queryAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
