/*
 * Takes a new billing base URL from the signalling layer, stores it, and builds the
 * profile-picture, attachment, upload and country endpoints from it. It then restarts media upload
 * and queues a pending-file download when auto download is on. Next it publishes the stored base
 * to the dialpad. When a SIP server address is known, it gives the saved user credentials and that
 * server's host to the top-up connector.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialer.DialerServiceValues;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.media.MediaUploadManager;
import app.signalling.CallEventListener2;
import timber.log.Timber;
import util.StringUtil;

public final class BillingUrlUpdater
    implements CallEventListener2 {

  public final DialerService service;


  public BillingUrlUpdater(DialerService service) {
    this.service = service;
  }

  public static void onProvisioningComplete() {
    Timber.d("onProvisioningComplete called");
  }

  @Override
  public final void updateBillingUrls(String url) {
    Timber.d("updateBillingURLS: stunInfo.orgVoiceGain = " + SIPProvider.getInstance().orgVoiceGain);
    Timber.d("updateBillingURLS: stunInfo.terVoiceGain = " + SIPProvider.getInstance().terVoiceGain);
    Timber.d("updateBillingURLS: stunInfo.billingUrlBase = " + url);
    final DialerService dialerService = service;
    // An empty URL or the literal "null" leaves the previous base in place. Only this field is
    // guarded, so the base published below still carries the old value in that case.
    if (!TextUtils.isEmpty(url) && !url.equals("null")) {
      DialerService.billingUrlBase = url;
    }
    ProfilePicUploadDownloadHelper.mPictureServerUri = StringUtil.concat(url, "/profilePictureHandler.do");
    ProfilePicUploadDownloadHelper.mBroadcastFileDownloadUri = StringUtil.concat(url, "/api/downloadAttachment.jsp");
    ProfilePicUploadDownloadHelper.mUploadDownloadFIleUploadUri = StringUtil.concat(url, "/UploadDownloadFile.do");
    ProfilePicUploadDownloadHelper.mCountryUri = StringUtil.concat(url, "/api/signupPin.jsp?type=country");
    ProfilePicUploadDownloadHelper.mCountryUriNew = StringUtil.concat(url, "/api/country.jsp");
    MediaUploadManager.initMediaUpload();
    if (Util.isFileAutoDownloadEnabled(dialerService)) {
      // Kind 5 takes the default branch of DialerServiceTask, which downloads pending files.
      Executor.ex(new DialerServiceTask(dialerService, 5));
    }
    DialerServiceValues.BILLING_URL = DialerService.billingUrlBase;
    dialerService.sendDialpadIntent("updateBillingURLS", DialerService.billingUrlBase);
    final SIPProvider provider = DialerService.sipProvider;
    // The connector needs a resolved host, so credentials are set only when both the provider and
    // its server address exist.
    if (provider != null && provider.serverAddress != null) {
      Connector.setCredential(
          PreferenceDataManager.getUserName(),
          PreferenceDataManager.getUserPassword(),
          DialerService.sipProvider.serverAddress.getAddress().getHostAddress(),
          SIPProvider.getInstance().mobileTopUpServerPort
      );
    }
  }
}
