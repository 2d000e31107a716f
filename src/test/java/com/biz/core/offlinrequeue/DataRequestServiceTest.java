package com.biz.core.offlinrequeue;

import static com.biz.crm.ui.Steps.lastValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRequestServiceTest extends AppHarness {

    private static final String METHOD = "tsFoemanSituationController:saveTsFoemanSituationShare";

    @Test
    public void sendsTheRequestSavedOfflineWhenTheNetworkComesBack() throws Exception {
        RequestDao dao = new RequestDao(RuntimeEnvironment.getApplication());
        dao.getDao().deleteBuilder().delete(); // a device whose offline queue holds nothing else
        Activity main = login("sales", "123456");
        network(false);
        Request.<GsonResponseBean>builder().method(METHOD).addBody("receiveUser", "sales,supervisor")
                .priorityType(PriorityType.offline).toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType()).requestPI(main).subscribe(b -> { }, t -> { });

        // The app starts the service (after MainActivity's ImageService); Android creates it. It
        // finds no network and stops polling, the request kept.
        Intent[] start = new Intent[1];
        await(() -> (start[0] = started()) != null);
        ServiceController<DataRequestService> service = Robolectric.buildService(DataRequestService.class, start[0])
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(METHOD, queued(dao).get(0).getMethod());

        // NetConnectReceiver starts it again when the network comes back; Android hands the start
        // to the running service.
        network(true);
        assertNotNull(started());
        service.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> queued(dao).isEmpty());
        assertEquals("sales,supervisor", lastValue(server, METHOD, "receiveUser"));
    }

    /** The last start of DataRequestService among the services started since the last look. */
    private static Intent started() {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            found = DataRequestService.class.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        return found;
    }

    private static List<Requests> queued(RequestDao dao) {
        try {
            return dao.queryAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
