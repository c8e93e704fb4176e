/*
 * A named task whose kind number selects one action on its payload: invoke a callback, call write
 * on a transport connection's writer, or call d on a session's connection.
 */
package taskqueue;

import kotlin.jvm.internal.Intrinsics;

import callback.Callback;

import java.io.IOException;

import okhttp3.internal.connection.h_2;

import session.SessionHolder;

import transport.TransportConnection;

public final class ActionTask extends NamedTask {
    public final int kind;
    public final Object payload;


    @Override
    public final long execute() {
        // Every branch returns -1.
        switch (this.kind){
            case 0:{
                ((Callback) this.payload).invoke();
                return -1L;
            }
            case 1:{
                TransportConnection connection = (TransportConnection) this.payload;
                connection.getClass();
                try {
                    // An IOException from the write is passed to the connection's fail method
                    // instead of propagating.
                    connection.writer.write(2, 0, false);
                } catch (IOException e) {
                    connection.fail(e);
                }
                return -1L;
            }
            default:{
                h_2 call = ((SessionHolder) this.payload).connection;
                // Throws if the session holds no connection.
                Intrinsics.checkNotNull(call);
                call.d();
                return -1L;
            }
        }
    }

    public ActionTask(int kind, Object it, String name) {
        // Every action task is created with the daemon flag set.
        super(name, true);
        this.kind = kind;
        this.payload = it;
    }

}
