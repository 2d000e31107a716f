package com.biz.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.biz.core.bean.ImageOfflineManager;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.db.ImageDao;
import com.biz.crm.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class ImageServiceTest extends AppHarness {

    /** Photos go to the image server that the app's strings name (127.0.0.1:8080). */
    @Test
    public void uploadsThePhotoSavedOffline() throws Exception {
        CrmServer imageServer = CrmServer.start(8080);
        try {
            // A device whose photo queue holds nothing else.
            new ImageDao(RuntimeEnvironment.getApplication()).getDao().deleteBuilder().delete();
            login("sales", "123456");
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ImageService.class.getName(), start.getComponent().getClassName());
            ServiceController<ImageService> service = Robolectric.buildService(ImageService.class, start).create();
            ImageOfflineManager queue = ImageOfflineManager.Stub.asInterface(service.get().onBind(start));

            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sales_1.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImagesEntity image = new ImagesEntity();
            image.path = photo.getPath();
            image.userId = "U0002";
            image.type = "180";
            image.businessid = "ENEMY_sales1";
            image.pstime = "2026-12-17";
            image.uploadtime = "2026-12-17 09:00:00";
            queue.addQueue(image);
            await(() -> queued(queue) == 1);

            service.startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            await(() -> queued(queue) == 0);
            assertTrue(imageServer.received("uploadServlet").stream()
                    .anyMatch(u -> u.getAsJsonObject().has("businessid") && "ENEMY_sales1".equals(u.getAsJsonObject().get("businessid").getAsString())));
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> ImageService.KEY_SERVICE_UPLOADIMAGE.equals(i.getAction())));
        } finally {
            imageServer.stop();
        }
    }

    private static int queued(ImageOfflineManager queue) {
        try {
            return queue.getQueues().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
