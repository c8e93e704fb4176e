/*
 * Declares a SimpleFuture subclass that adds no members of its own.
 */
package app.network.ion;

import com.koushikdutta.async.future.SimpleFuture;

public final class DownloadFuture extends SimpleFuture {
}
