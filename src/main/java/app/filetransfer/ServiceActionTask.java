/*
 * A Runnable that, when run, passes its two strings to the active SIP session's message listener
 * through onMessageAction. Every action value reaches the same call, and the listener is cast to
 * MessageService, so a listener of another type throws ClassCastException.
 */
package app.filetransfer;

import com.elvalio.itelmobiledialer.service.MessageService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

public final class ServiceActionTask implements Runnable {
  public final int action;
  public final String firstArg;
  public final String secondArg;

  public ServiceActionTask(String firstArg, int action, String secondArg, boolean isEncrypted) {
    this.action = action;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        {
          ((MessageService) SIPProvider.activeSession.messageListener).onMessageAction(this.firstArg, this.secondArg);
          break;
        }
      default:
        {
          ((MessageService) SIPProvider.activeSession.messageListener).onMessageAction(this.firstArg, this.secondArg);
          break;
        }
    }
  }
}
