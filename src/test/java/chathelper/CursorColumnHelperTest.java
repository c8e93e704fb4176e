package chathelper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solnetro.base.data.db.entities.message.Message;

import dashboard.DashboardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorColumnHelperTest {

    private static Message message(String callerId) {
        Message message = new Message();
        message.callerId = callerId;
        return message;
    }

    @Test
    public void aRowReusedForAnotherMessageIsNoLongerTheEarlierMessagesRow() {
        DashboardBinding row = () -> { };
        CursorColumnHelper.register("doc-1", row);
        // The user scrolls, and the row now shows another message.
        CursorColumnHelper.register("doc-2", row);

        assertSame(row, CursorColumnHelper.getViewHolder(message("doc-2")));
        assertNull(CursorColumnHelper.getViewHolder(message("doc-1")));
    }
}
