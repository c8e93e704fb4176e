package androidx.camera.core;

/**
 * Receives each image proxy delivered by the image pipeline.
 */
public interface t_2
{
  
  public void onImageReceived(ImageProxy image);
}
