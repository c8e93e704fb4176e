package app.logging;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * Logging adaptor for ServiceVerify kit
 */
public final class ServiceVerifyLogger extends LogAdaptor {
    /**
     * Shared instance that LogHelper writes through when the AppGallery log library loads.
     */
    public static final ServiceVerifyLogger instance = new ServiceVerifyLogger();

    public ServiceVerifyLogger(){
        super("ServiceVerifyKit", 1);
    }
}
