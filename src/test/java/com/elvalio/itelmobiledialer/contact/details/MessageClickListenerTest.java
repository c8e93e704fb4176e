package com.elvalio.itelmobiledialer.contact.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.entities.GroupNameNumber;
import com.solnetro.base.data.util.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageClickListenerTest {

    @Test
    public void aGroupsMoreMediaTileOpensTheMediaDetailsUnderTheGroupsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        GroupNameNumber friends = new GroupNameNumber();
        friends.setGroupID("g1");
        friends.setGroupName("Friends");
        NameResolver.onGroupNameNumberPairChanged(List.of(friends));
        for (int i = 0; i < 200 && NameResolver.getGroupName("g1").isEmpty(); i++) {
            Thread.sleep(10);
        }
        MatrixCursor row = new MatrixCursor(new String[]{"callerid", "groupid", "number"});
        row.addRow(new Object[]{"m-1", "g1", "8801722222222"});
        row.moveToFirst();
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();

        new MessageClickListener(0, new Message(row)).onClick(new View(details));

        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals("g1", opened.getStringExtra("CONTACT_NUMBER"));
        assertEquals("Friends", opened.getStringExtra("CONTACT_NAME"));
    }
}
