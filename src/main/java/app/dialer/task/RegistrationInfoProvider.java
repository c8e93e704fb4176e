/*
 * Supplies the signalling layer with device data, account data and startup gates, and handles
 * referral check results. The push token and provider are chosen from the saved HMS and GCM
 * registration ids, based on device make and Play Services availability. Account info is built
 * from saved preferences with fallbacks, and startup is allowed or blocked by update and location
 * rules. A referral success clears the saved id and starts a referral task on the executor.
 */
package app.dialer.task;

import android.os.Build;
import android.text.TextUtils;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.IP2CountryServiceApi;
import com.solnetro.base.data.api.referral.ReferralAPIListener;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.ApiConfig;
import com.elvalio.api.fileApi.FileApiConfig;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.config2.AccountInfo;
import app.dashboard.ReferralTask;
import app.gps.GpsServiceProvider;
import app.helper.AppUtils;
import app.signalling.DynamicDataHook;
import app.state.AppGlobals;
import app.startup.AppSpecificChecks;
import app.state.FeatureFlags2;

import java.util.LinkedHashSet;

import timber.log.Timber;

public final class RegistrationInfoProvider
    implements DynamicDataHook, ReferralAPIListener {

  /**
   * Must be a DialerService when the push methods run on a Huawei device, because it is cast to
   * one there. The int constructor stores a set or null here.
   */
  public final Object context;


  public RegistrationInfoProvider(Object context) {
    this.context = context;
  }

  // Kind 3 holds a new set; any other kind holds nothing.
  public RegistrationInfoProvider(int kind) {
    this(kind == 3 ? new LinkedHashSet<>() : null);
  }

  @Override
  public final String getPushToken() {
    String deviceMake = Build.MANUFACTURER;
    Timber.w("Device MANUFACTURER: " + deviceMake);

    String token = PreferenceDataManager.quickGet("hms_registration_id", "");
    final String token2 = PreferenceDataManager.quickGet("gcm_registration_id", "");

    // Only Huawei devices without Play Services consider the HMS token; the availability check,
    // and so the cast, runs only on Huawei.
    if (deviceMake.equalsIgnoreCase("huawei")
        && !Util.isGooglePlayServicesAvailable((DialerService) context)) {
      // An HMS token longer than 32 characters wins. Otherwise a non-empty GCM token is used, and
      // failing that the HMS token, which may be empty. getPushProvider follows the same order, so
      // its label matches the token returned here.
      if (!TextUtils.isEmpty(token) && token.length() > 32) return token;
      if (!TextUtils.isEmpty(token2)) return token2;
      return token;
    }
    return PreferenceDataManager.quickGet("gcm_registration_id", "");
  }

  @Override
  public final String getPushProvider() {
    String deviceMake = Build.MANUFACTURER;
    Timber.w("Device MANUFACTURER: " + deviceMake);

    String token = PreferenceDataManager.quickGet("hms_registration_id", "");
    final String token2 = PreferenceDataManager.quickGet("gcm_registration_id", "");

    if (deviceMake.equalsIgnoreCase("huawei")
        && !Util.isGooglePlayServicesAvailable((DialerService) context)) {
      if (!TextUtils.isEmpty(token) && token.length() > 32) return "HMS";
      if (!TextUtils.isEmpty(token2)) return "GMS";
      return "HMS";
    }

    return "GMS";
  }

  @Override
  public final boolean isServiceReady() {
    return DialerService.serviceReady;
  }

  @Override
  public final boolean isSubscribeReady() {
    return PreferenceDataManager.getIsReadyToSendSubscribe();
  }

  @Override
  public final void readVariant() {
    // Only reads the variant holder; the value itself is not used.
    DialerService.DialerVariant dialerVariant = AppSpecificChecks.dialerVariant;
  }

  @Override
  public final AccountInfo buildAccountInfo() {
    app.config2.AccountInfo accountInfo = new app.config2.AccountInfo();
    accountInfo.username = PreferenceDataManager.getUserName();
    accountInfo.password = PreferenceDataManager.getUserPassword();

    if (!TextUtils.isEmpty(PreferenceDataManager.getAuthUserName()))
      accountInfo.authorizationId = PreferenceDataManager.getAuthUserName();

    accountInfo.proxyAddress = PreferenceDataManager.getUserName();
    accountInfo.realm = PreferenceDataManager.getUserPhoneNo();

    // Copies the values into a second instance; domain is never set above, so it carries the
    // class's default.
    AccountInfo accountInfo2 = new AccountInfo();
    accountInfo2.password = accountInfo.password;
    accountInfo2.username = accountInfo.username;
    accountInfo2.domain = accountInfo.domain;
    accountInfo2.authorizationId = accountInfo.authorizationId;
    accountInfo2.proxyAddress = accountInfo.proxyAddress;
    accountInfo2.realm = accountInfo.realm;

    // An empty password becomes the username, and an empty realm, taken from the phone number,
    // becomes the proxy address. With username u1 and no phone number, the realm is u1.
    if (TextUtils.isEmpty(accountInfo2.password))
      accountInfo2.password = accountInfo2.username;

    if (TextUtils.isEmpty(accountInfo2.proxyAddress))
      accountInfo2.proxyAddress = accountInfo2.username;

    if (TextUtils.isEmpty(accountInfo2.realm))
      accountInfo2.realm = accountInfo2.proxyAddress;

    return accountInfo2;
  }

  @Override
  public final boolean canContinueStartup() {
    Timber.d("isMandatoryUpdateEnable: " + AppUtils.isMandatoryUpdateRequired());
    // The checks run in order and the first that applies decides: a mandatory update blocks
    // startup, then the IP-country rule is checked, then the GPS rule. With none of them enabled,
    // startup continues.
    if (AppUtils.isMandatoryUpdateRequired()) {
      Timber.e("Mandatory Update Found........ Returnning");

      final ApiConfig baseConfig = new ApiConfig(0);
      baseConfig.url = "";
      baseConfig.urlOverridden = true;
      // Both API clients get the same config with an empty, overridden URL, and an existing
      // WebSocket is disconnected before false is returned.
      final ApiConfig emptyConfigs = new ApiConfig(baseConfig, 0);

      FileApiConfig.applyConfig(emptyConfigs);
      ApiClient.applyConfig(emptyConfigs);

      Timber.d("getUrl: %s", new Object[]{emptyConfigs.url});

      if (DialerService.webSocketManager != null) {
        DialerService.webSocketManager.disconnectWebSocket(true);
      }
      return false;
    }
    else if (AppGlobals.ipCountryRestrictionEnabled) {
      // Startup continues only once IP-to-country data is present.
      return IP2CountryServiceApi.INSTANCE.hasPiP2CountryServiceData();
    }
    else if (FeatureFlags2.gpsLocationRestrictionEnabled) {
      Timber.e("GPSLocationRestriction shouldShowImReply: " + GpsServiceProvider.isLocationSkipped());
      return GpsServiceProvider.isLocationSkipped();
    }
    return true;
  }

  @Override
  public final void onFail() {
    Timber.i("checkReferral failed");
  }

  @Override
  public final void onSuccess() {
    Timber.i("checkReferral onSuccess");
    // The saved referral id is cleared before the sender is read. Then a ReferralTask, given this
    // object, is queued on the executor.
    PreferenceDataManager.setReferralId("");

    var url = PreferenceDataManager.getReferralSender();

    Executor.ex(new ReferralTask(this, url, 0));
  }
}
