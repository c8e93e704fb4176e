/*
 * Reports either a saved image result or a capture failure.
 */
package androidx.camera.core;

public interface r0_2
{
  
  public void onError(ImageCaptureException exc);

  
  public void onImageSaved(ImageCapture.OutputFileResults output);
}
