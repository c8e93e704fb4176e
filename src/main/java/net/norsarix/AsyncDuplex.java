package net.norsarix;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;

/**
 * Joins DataSink and DataEmitter into one type and declares no members of its own.
 */
public interface AsyncDuplex extends DataSink, DataEmitter {
}
