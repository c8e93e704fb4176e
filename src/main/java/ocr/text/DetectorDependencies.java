/*
 * Holds what DetectorRegistrar.create pulls from the component container: the DetectorFactory and
 * the e_2 instance, stored unchanged.
 */
package ocr.text;

public final class DetectorDependencies {
    public final DetectorFactory factory;
    public final com.google.mlkit.common.sdkinternal.e_2 component;

    public DetectorDependencies(DetectorFactory detectorFactory, com.google.mlkit.common.sdkinternal.e_2 loadManager) {
        this.factory = detectorFactory;
        this.component = loadManager;
    }
}
