/*
 * Sends one WebSocket acknowledgement through the static DialerService.webSocketManager. Both type
 * values take the same path: nothing is sent when the manager is unset, and any exception from
 * sendMessage is printed and dropped, so the task never rethrows it.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSAcknowledgementRequest;
import com.elvalio.itelmobiledialer.service.DialerService;

public final class WsAcknowledgementSender implements Runnable {
    public final int type;
    public final WSAcknowledgementRequest request;

    public WsAcknowledgementSender(WSAcknowledgementRequest request, int type) {
        this.type = type;
        this.request = request;
    }

    @Override
    public final void run() {
        int type = this.type;
        WSAcknowledgementRequest request = this.request;
        switch (type) {
            case 0:
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(request);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Same steps as type 0; any type other than 0 lands here.
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(request);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
