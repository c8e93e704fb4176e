package callback;

/**
 * Receives the long clicks that a {@link LongClickListener} forwards, with the source id that
 * tells the views apart; its answer tells whether the long click was consumed.
 */
public interface CallbackTextListener {
    boolean onLongClick(int sourceId);
}
