package manager;

/** Base of the location callback managers: each is made with its capacity and reports its name. */
public abstract class CallbackManager {

    public final int capacity;

    public CallbackManager(int capacity) {
        this.capacity = capacity;
    }

    public abstract String getName();
}
