package request;

import android.content.Context;

/**
 * The presence subscription for a contact who has just joined (PushNotifier fills it when it tells
 * of the join): the number, the caller id whose buddy info is fetched, and the push's text.
 */
public final class SubscribeRequest {
    public Context context;
    public String number;
    public String callerId;
    public String message;
}
