/*
 * Keeps one process-wide ARCallbackManager, built with argument 8 on first use, using
 * double-checked locking on a shared lock array. The volatile field lets other threads see the
 * finished instance.
 */
package location;

import manager.CallbackManager;

public final class ARCallbackManager extends CallbackManager {
    public static final byte[] lock = new byte[0];
    public static volatile ARCallbackManager instance;

    public ARCallbackManager(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "ARCallbackManager";
    }

    public static ARCallbackManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The check is repeated inside the lock so that two threads racing past the first
                // test still create only one instance.
                if (instance == null) {
                    instance = new ARCallbackManager(8);
                }
            }
        }
        return instance;
    }
}
