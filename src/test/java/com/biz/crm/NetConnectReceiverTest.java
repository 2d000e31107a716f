package com.biz.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.biz.core.utils.ImageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetConnectReceiverTest extends AppHarness {

    @Test
    public void startsThePhotoUploadWhenTheNetworkComesBack() {
        network(false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        network(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ImageService.class.getName(), started.getComponent().getClassName());
    }
}
