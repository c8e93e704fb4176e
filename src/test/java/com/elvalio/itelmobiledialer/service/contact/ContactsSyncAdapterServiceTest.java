package com.elvalio.itelmobiledialer.service.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsSyncAdapterServiceTest {

    @Test
    public void everyBindGetsTheOneSyncAdapter() throws Exception {
        Intent bind = new Intent("android.content.SyncAdapter");
        IBinder first = Robolectric.buildService(ContactsSyncAdapterService.class, bind).create().bind().get().onBind(bind);
        IBinder second = Robolectric.buildService(ContactsSyncAdapterService.class, bind).create().bind().get().onBind(bind);

        assertEquals("android.content.ISyncAdapter", first.getInterfaceDescriptor());
        assertSame(first, second);
    }
}
