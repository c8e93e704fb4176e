package app.network.ion;

import com.koushikdutta.async.future.k_2;

/**
 * Adds no members of its own; all behaviour comes from the superclass.
 */
public final class DownloadFuture extends k_2 {
}
