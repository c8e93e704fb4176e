/*
 * Describes where a captured image is saved: a file, a content resolver with a URI and values, or
 * an output stream. A q0_2 built with index 0 stands in when no metadata is given.
 */
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public final class s0_2
{
  public final File file;
  public final ContentResolver resolver;
  public final Uri uri;
  public final ContentValues values;
  public final OutputStream outputStream;
  public final q0_2 metadata;

  public s0_2(File file,
              ContentResolver resolver, Uri uri, ContentValues values, OutputStream os, q0_2 metadata)
  {
    this.file = file;
    this.resolver = resolver;
    this.uri = uri;
    this.values = values;
    this.outputStream = os;
    this.metadata = metadata == null ? new q0_2(0) : metadata;
  }
}
