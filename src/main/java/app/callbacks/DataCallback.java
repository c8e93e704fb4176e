/*
 * Receives a buffer of bytes together with the emitter that produced it.
 */
package app.callbacks;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

public interface DataCallback {
    void onData(DataEmitter source, ByteBufferList data);
}
