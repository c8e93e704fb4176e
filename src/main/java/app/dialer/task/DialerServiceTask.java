/*
 * Runs one of several service jobs, chosen by the kind number given at construction. Kind 0 builds
 * and starts the WebSocket IM connection, kind 2 hands pending messages to a DidListTask, and kind
 * 3 wakes SIP registration and presence after a push. Kind 4 restarts downloads for file messages
 * the repository lists as lacking storage permission, and every other kind downloads pending
 * files. The jobs read shared static state on DialerService, such as the SIP provider and the
 * WebSocket manager; kinds 0, 3 and the default catch their own exceptions.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.apputil.Util;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketUserConfiguration;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileTransferViaHTTPHelper;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import app.gps.GpsServiceProvider;
import app.helper.AppUtils;
import app.message.DidListTask;
import app.state.FeatureFlags2;

import java.io.File;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import timber.log.Timber;

public final class DialerServiceTask implements Runnable {

  /**
   * Selects the branch of run; any value other than 0, 2, 3 or 4 takes the default branch.
   */
  public final int kind;
  public final DialerService service;


  public DialerServiceTask(DialerService service, int kind) {
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        final DialerService dialerService = service;
        // The socket is set up only when there is a network connection, no mandatory update is
        // pending, and a username and password are saved. If any check fails, the current manager
        // is left untouched.
        if (Util.hasConnection(dialerService) && !AppUtils.isMandatoryUpdateRequired()) {
          if (!TextUtils.isEmpty(PreferenceDataManager.getUserName())) {
            if (!TextUtils.isEmpty(PreferenceDataManager.getUserPassword())) {
              if (SIPProvider.getInstance().isWebSocketIMEnabled()) {
                final WebSocketUserConfiguration.Builder builder = new WebSocketUserConfiguration.Builder();
                builder.setUsername(PreferenceDataManager.getUserName());
                builder.setPassword(PreferenceDataManager.getUserPassword());
                builder.setImei(ContextKeyProvider.provideSerial(dialerService));
                builder.setE2eFeature(FeatureFlags2.isE2eEnabled());
                builder.setDynamicDataHook(dialerService.dynamicDataHook);
                // The new manager replaces the static one that other code reads, so the callbacks
                // below are attached to this instance before any connect.
                DialerService.webSocketManager = WebSocketManager.Companion.getManager(builder.build());
                DialerService.webSocketManager.addHistoryFetchCallBack(dialerService.historyFetchCallback);
                // The service hears the socket's events; DialerServiceTask2 removes it before a disconnect.
                DialerService.webSocketManager.addCallBacks(dialerService);
                WebSocketManager.Companion.setContext(dialerService);
                try {
                  DialerService.webSocketManager.initialize(SIPProvider.getInstance().imServerInfo.toString());
                  DialerService.webSocketManager.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                  final TrustManagerFactory trustManagerFactory =
                      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                  // A null KeyStore makes the factory use the platform's default trusted
                  // certificates.
                  trustManagerFactory.init((KeyStore) null);
                  final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                  DialerService.webSocketManager.setTrustManagers(trustManagers);
                  // When location is not skipped, the manager is initialized and configured but
                  // not connected, and the burn-notice sender keeps its previous manager.
                  if (GpsServiceProvider.isLocationSkipped()) {
                    DialerService.webSocketManager.connect(SIPProvider.getInstance().imServerInfo.toString());
                    BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
                    burnNoticeSender.webSocketManager = DialerService.webSocketManager;
                    burnNoticeSender.webSocketManager.setE2ECallBacks(burnNoticeSender.e2eCallBacks);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
        break;
      }
      case 2: {
        final DialerService dialerService2 = service;
        List<Message> allPendingMessages = MessageRepo.get().getAllPendingMessages();
        // The pending list is read now, on this thread, and given to a DidListTask that is posted
        // one second later on the service handler.
        dialerService2.serviceHandler.postDelayed(
            new DidListTask(allPendingMessages, 7),
            1000L);
        break;
      }
      case 3: {
        final DialerService dialerService3 = service;
        try {
          // Set first so that other code, such as GroupInfoTask, can tell a push arrived and
          // choose reconnect over restart.
          SIPProvider.gotPush = true;
          // Registration and publish are each sent only if not yet done and the switch address and
          // port are valid. The publish uses the saved presence while the dialer runs and
          // Invisible otherwise.
          if (DialerService.sipProvider != null && !SIPProvider.getInstance().isSwitchIpIntAndPortInvalid() && !SIPProvider.registered) {
            final SIPProvider provider = DialerService.sipProvider;
            Timber.i("GOT_PUSH sending registration");
            provider.sendRegistration(60);
          }
          if (DialerService.sipProvider != null && !SIPProvider.getInstance().isSwitchIpIntAndPortInvalid() && !SIPProvider.published) {
            final SIPProvider provider2 = DialerService.sipProvider;
            Timber.i("GOT_PUSH sending Publish");
            if (PreferenceDataManager.isDialerRunning()) {
              provider2.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
            }
            else {
              provider2.sendPublish(PresenceState.Invisible, PreferenceDataManager.getPresenceNote());
            }
          }
          final SIPProvider provider3 = DialerService.sipProvider;
          // A started provider with paused registration is resumed, and a missing provider is
          // rebuilt. A provider that exists but is not paused is left as it is.
          if (provider3 != null && provider3.isStarted() && DialerService.sipProvider.isRegistrationPaused()) {
            Timber.i("GOT_PUSH resuming registration");
            DialerService.sipProvider.resumeRegistration();
          }
          else if (DialerService.sipProvider == null) {
            Timber.i("GOT_PUSH restarting SIPProvider");
            dialerService3.restartSipProvider();
          }
        } catch (Exception e2) {
          e2.printStackTrace();
        }
        break;
      }
      case 4: {
        final DialerService dialerService4 = service;
        boolean hasFileType = false;
        List<Message> pendingFileMMessagesLackOfStoragePermission = MessageRepo.get().getPendingFileMMessagesLackOfStoragePermission();
        // The list was read before this repository update, so the loop downloads the messages
        // fetched above.
        MessageRepo.get().makeUnDownloadedReceivingDownloadLakeOfStoragePermission();
        for (final Message message2 : pendingFileMMessagesLackOfStoragePermission) {
          // Reassigned for each message, so the flag and the 3 or 1 passed below follow that
          // message's own content.
          hasFileType = message2.content.contains(",fileType");
          final String fileNameFromIncomingMessage = FileTransferViaHTTPHelper.getFileNameFromIncomingMessage(message2.content);
          final boolean empty = TextUtils.isEmpty(message2.groupId);
          final File file = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(),
              fileNameFromIncomingMessage.toLowerCase());
          DialerService service3 = dialerService4;
          FileTransferHelper.startDownload(fileNameFromIncomingMessage, file, message2.callerId,
              empty, service3, service3, hasFileType, hasFileType ? 3 : 1
          );
        }
        break;
      }
      default: {
        final DialerService dialerService5 = service;
        try {
          // Kind 5 from BillingUrlUpdater arrives here; a failure is logged and not rethrown.
          OutgoingMessageDispatcher.downloadPendingFiles(dialerService5, dialerService5);
        } catch (Exception e3) {
          Timber.e(e3, "DB Error fetchAndDownloadDataRestrictedFiles");
        }
        break;
      }
    }
  }
}
