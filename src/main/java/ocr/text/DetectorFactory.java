/*
 * Creates OnDeviceTextDetector instances that all share the one h_2 given to this factory, each
 * built with the options passed to create.
 */
package ocr.text;

public final class DetectorFactory extends com.google.mlkit.common.sdkinternal.f_2 {
    public final com.google.mlkit.common.sdkinternal.h_2 sdkComponent;

    public DetectorFactory(com.google.mlkit.common.sdkinternal.h_2 sdkComponent) {
        this.sdkComponent = sdkComponent;
    }

    @Override // com.google.mlkit.common.sdkinternal.f_2
    public final Object create(Object obj) {
        // The argument must be a textrecognition.ModelOptions, or a ClassCastException is thrown;
        // OnDeviceTextDetector then casts it further to LocalModelOptions.
        textrecognition.ModelOptions options = (textrecognition.ModelOptions) obj;
        return new OnDeviceTextDetector(this.sdkComponent, options);
    }
}
