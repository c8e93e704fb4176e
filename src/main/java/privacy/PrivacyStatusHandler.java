package privacy;

import app.api.ApiManager;
import app.api.SettingsStore;
import app.util5.ProtocolUtils;
import app.util7.AppUtils;

import com.solnetro.base.data.common.CommonData;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyResponse;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Profile picture privacy over the signalling link, the way ProtocolUtils does status privacy:
 * the request asks the server for a nonce, and the SET_PRIVACY_STATUS answer carrying it is
 * followed by the privacy packets for the choice stored under PROFILE_PICTURE_PRIVACY
 * (0 everyone, 1 subscribers in groups of 50, 2 nobody).
 */
public final class PrivacyStatusHandler {

    public static void sendProfilePicturePrivacyRequest() {
        ProtocolUtils.sendPrivacyRequest();
    }

    public static void handleResponse(byte[] resp) {
        if (!SettingsStore.getInstance().isEnabled) {
            Timber.e("changePrivacy: %s", "Privacy Module is not enable. Cause : " + SettingsStore.getInstance().cause);
            return;
        }
        String nonce = null;
        int respLen = (resp[2] & 255) << 8 | (resp[3] & 255);
        int index = 4;
        while (index < respLen) {
            int attrType = (resp[index] & 255) << 8 | (resp[index + 1] & 255);
            int attrLen = (resp[index + 2] & 255) << 8 | (resp[index + 3] & 255);
            index += 4;
            if (attrType == 5 && attrLen > 0) {
                nonce = new ByteArray(resp, index, attrLen).toString();
            }
            index += attrLen;
        }
        if (nonce == null) {
            return;
        }
        int privacy = AppUtils.preferences.getInt("PROFILE_PICTURE_PRIVACY", 0);
        Timber.d("changePrivacy: profile picture privacy = " + privacy);
        if (privacy == 1) {
            ArrayList subscribers = new ArrayList(CommonData.subscriberPhoneNumberToLookUpKey.keySet());
            for (int i = 0; i < subscribers.size(); i += 50) {
                ArrayList<String> group = new ArrayList<>();
                for (int j = i; j < i + 50 && j < subscribers.size(); j++) {
                    group.add((String) subscribers.get(j));
                }
                send(nonce, group, true);
            }
        } else if (privacy == 0 || privacy == 2) {
            send(nonce, null, privacy == 0);
        }
    }

    /**
     * The IM server's answer to a privacy update (WsPrivacyUpdate, rType 19): its subject is the key
     * the choice is stored under, and a 200 keeps there the restriction the server holds.
     */
    public static void handleResponse(WsPrivacyResponse response) {
        if (!SettingsStore.getInstance().isEnabled) {
            Timber.e("changePrivacy: %s", "Privacy Module is not enable. Cause : " + SettingsStore.getInstance().cause);
            return;
        }
        Timber.d("changePrivacy: %s answered %s", response.getSubject(), response.getStatus());
        if (response.getStatus() == 200 && response.getSubject() != null) {
            AppUtils.putIntPref(response.getBody().getRestriction(), response.getSubject());
        }
    }

    private static void send(String nonce, ArrayList<String> users, boolean me) {
        byte[] requestMessage = new byte[1000];
        int len = ProtocolUtils.buildPrivacyPacket(requestMessage, nonce, users, me);
        ApiManager.getInstance().sendPacketRequest(len, requestMessage);
    }
}
