package share;

import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.util.ShareTarget;

/** Sends one shared item to the share's target as a chat message. */
public final class ShareItemTask implements Runnable {
    public final int kind;
    public final ShareTarget target;
    public final String item;

    public ShareItemTask(int kind, ShareTarget target, String item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void run() {
        ChatRefresher refresher = ChatRefresher.getInstance();
        ForwardCallback callback = refresher.obtainCallback();
        callback.target = target.target;
        callback.isGroup = target.isGroup;
        callback.apply();
        refresher.sendText(item);
    }
}
