package service;

import android.os.Handler;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;

/** The dialer service's handler (DialerService.serviceHandler): runs on the service's thread, for that service. */
public class ServiceHandler extends Handler {
    public final DialerService dialerService;

    public ServiceHandler(Looper looper, DialerService dialerService) {
        super(looper);
        this.dialerService = dialerService;
    }
}
