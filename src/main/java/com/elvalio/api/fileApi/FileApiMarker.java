/*
 * Empty marker interface in the file API package; it declares no methods.
 */
package com.elvalio.api.fileApi;

public interface FileApiMarker {
}
