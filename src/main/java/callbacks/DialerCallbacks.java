package callbacks;

import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.File;

/**
 * What the signalling engine asks of the dialer service: the listeners SIPProvider holds in
 * featureListeners (DialerSignalHandler is the one the service registers).
 */
public interface DialerCallbacks {

    void addSubscriber(String id);

    void fetchDidDetails(String id);

    void updateOwnProfilePic(String picId);

    void sendCallRecordingBroadcast(File file, String callId);

    void processSmsResponse(ByteArray byteArray);

    void observeWssState();

    void updatePresenceState(long timestamp, PresenceState state, String id, String infoText);
}
