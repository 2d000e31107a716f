package com.biz.crm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.core.cmd.CommandExecutorServiceFactory;
import com.biz.core.cmd.PriorityType;
import com.biz.core.utils.ImageService;
import com.biz.crm.ui.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.BooleanSupplier;

import stubserver.CrmServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once on a free port.
 */
public abstract class AppHarness {

    protected static CrmServer server;

    @Before
    public void startServer() throws Exception {
        // Bugly's crash handler would end the test JVM on an uncaught exception in any thread.
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (server == null) {
            server = CrmServer.start(0);
        }
        Global.setHost("127.0.0.1:" + server.port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** Lets the main looper and the background threads run until cond holds (10 s at most). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits as a user waits for a screen to finish loading: until the app's command queue has sent
     * every immediate request (what screens load with) and the answers have been handled.
     */
    @SuppressWarnings("unchecked")
    public static void loaded() {
        try {
            Object service = CommandExecutorServiceFactory.getCommandExecutorService();
            Field queues = service.getClass().getDeclaredField("cmdQueues");
            queues.setAccessible(true);
            Queue<?> immediate = ((List<Queue<?>>) queues.get(service)).get(PriorityType.immediate.ordinal());
            await(immediate::isEmpty);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the app's activity that from starts (system screens aside), and starts it as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> {
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null && (started[0].getComponent() == null
                    || !started[0].getComponent().getPackageName().equals(from.getPackageName()))) {
            }
            return started[0] != null;
        });
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return start(cls, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and returns the screen it opens. */
    public static Activity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.etUserName)).setText(user);
        ((TextView) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return next(login);
    }

    /** The texts that the screen shows, in the order of its view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The app fixes its folders (Global.FILE_SAVE_DIR) once per run, under the external storage of
     * the test that first loaded Global, while the camera's FileProvider reads each test's own:
     * external storage is pointed back at the app's, one place as on a device.
     */
    public static void storage() {
        ShadowEnvironment.setExternalStorageDirectory(new File(Global.FILE_SAVE_DIR).getParentFile().toPath());
    }

    /** Binding the app's photo upload service gets its binder, as Android would hand it over. */
    public static void bindPhotoService() {
        Application app = RuntimeEnvironment.getApplication();
        ImageService service = Robolectric.buildService(ImageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImageService.class),
                service.onBind(new Intent(app, ImageService.class)));
    }

    /** A system camera app that answers ACTION_IMAGE_CAPTURE, as a phone has. */
    public static void systemCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.android.camera";
        camera.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Takes Wi-Fi, the only network, down or brings it back, with the broadcast Android sends. */
    public static void network(boolean up) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(up ? wifi : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> true);
    }

    /** Clicks the toolbar's right button. */
    public static void clickRight(Activity screen) {
        ((ViewGroup) screen.findViewById(R.id.right_layout)).getChildAt(0).performClick();
    }

    /** Runs action and returns the businessObject of the call of method that it makes. */
    public static JsonObject call(String method, Runnable action) {
        int before = server.received(method).size();
        action.run();
        await(() -> server.received(method).size() > before);
        List<JsonElement> calls = server.received(method);
        return calls.get(calls.size() - 1).getAsJsonObject();
    }
}
