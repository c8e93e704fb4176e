package callback;

/**
 * Receives the text changes that a {@link CallbackRowListener} forwards, with the source id that
 * tells the text views apart.
 */
public interface CallbackFieldListener {
    void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
}
