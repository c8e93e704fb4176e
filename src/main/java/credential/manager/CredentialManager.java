/*
 * Issues a credential for the component's key alias and key id, first through v0_2 and, if that
 * throws anything, through CredentialFallbackOperation. On the fallback path it first refreshes
 * component data through the Encoder. When the stored last-query time is stale, the data comes
 * from the server. Otherwise it comes from a local file, or from the server if the local load
 * fails. keyStoreType records which path ran: "AndroidKS" or "Kid".
 */
package credential.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.camera.core.impl.v0_2;

import app.common.MiscUtils;

import app.firebase.core.FileStorage;

import app.misc.BuildConfig;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import prefs.ActivityRouter;

import listeners.LogListener;

import components.Encoder;

import logging.Logger;

import util.StringUtil;

public final class CredentialManager {

    public Context context;
    public CredentialClient credentialClient;
    public NetworkCapability capability;
    public String keyStoreType;
    public Encoder componentManager;
    public KeyComponent keyComponent;
    public String keyId;


    /**
     * str and str2 are passed unchanged, after the alias and key id, to whichever path runs. If
     * keyComponent is null, the call throws inside the try, is caught, and throws again at the
     * final apply call.
     */
    public final Credential applyCredential(String str, String str2) throws UcsException {

        String keyId = this.keyId;
        KeyComponent keyComponent = this.keyComponent;
        NetworkCapability networkCapability = this.capability;
        Context context = this.context;
        CredentialClient credentialClient = this.credentialClient;
        try {
            // Set before the attempt, so that after a successful return the field reports the
            // AndroidKS path.
            this.keyStoreType = "AndroidKS";
            return new v0_2(credentialClient, context, networkCapability).b(keyComponent.getKeyAlias(), keyId, str, str2);

        } catch (Throwable throwable) {
            // Catching Throwable means errors as well as exceptions switch to the fallback path.
            this.keyStoreType = "Kid";
            Logger.warning("CredentialManager", MiscUtils.newStringBuilder("applyCredential use KeyStoreHandler get exception: ").append(throwable.getMessage()).toString());
            Encoder encoder = this.componentManager;
            // fromServer and encoder are set here, before the refresh and before apply at the end.
            CredentialFallbackOperation fallback = new CredentialFallbackOperation(credentialClient, context, networkCapability);
            fallback.fromServer = true;
            fallback.encoder = encoder;
            BuildConfig config= new BuildConfig(21);
            Context context2 = (Context) encoder.context;
            SharedPreferences getpreferences = ActivityRouter.preferences(context2);
            // Defaults to 0 when nothing is stored, so elapsed equals the current epoch
            // milliseconds and a first run takes the server branch.
            long lastQueryTime = getpreferences.getLong("Last-Query-Time_ucscomponent_" + "ucscomponent.jws", 0L);
            Logger.info("LocalCDNFile", StringUtil.concat("lastQueryTime is ", lastQueryTime));
            long elapsed = System.currentTimeMillis() - lastQueryTime;
            // reload from the server when the last query is more than five days old
            if (elapsed > 432000000L) {
                encoder.load(false,config);
            } else
            {
                try {
                    FileStorage.initFromLocalFile((Context) encoder.context);

                } catch (UcsException exception) {
                    // The code and message fill {0} and {1} in the format. The warning is sent
                    // only when a listener is registered.
                    Object[] arrayOfObject= { exception.getErrorCode(), exception.getMessage()};
                    LogListener listener = Logger.listener;
                    if (listener != null)
                    {
                        String tag = Logger.tag("KeyComponentManger");
                        listener.warning(tag, Logger.format("KeyComponentManger", "Init using local file failed, code = {0}, msg = {1}", arrayOfObject));
                    }
                    Logger.info("KeyComponentManger", "Try update data = componnet from server");
                    encoder.load(true,config); }
            }

            // Runs after whichever refresh branch was taken, and any exception it throws reaches
            // the caller.
            return fallback.apply(keyComponent.getKeyAlias(), keyId, str, str2);
        }
    }

}
