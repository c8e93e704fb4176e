package options;

/**
 * A work queue's size and whether it is used.
 */
public class QueueConfig {

    public final int size;
    public boolean enabled;

    public QueueConfig(int size) {
        this.size = size;
    }
}
