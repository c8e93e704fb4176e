/*
 * Contract that OnDeviceTextDetector delegates to: load a model, detect text in a SourceImage, and
 * release resources.
 */
package ocr.text;

import com.google.mlkit.common.MlKitException;

public interface TextDetector {
    textrecognition.RecognizedText detect(vision.SourceImage image) throws MlKitException;

    void loadModel() throws MlKitException;

    void release();
}
