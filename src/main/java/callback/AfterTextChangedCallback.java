package callback;

/**
 * Receives the check changes that a {@link CheckedChangeListener} forwards, with the source id
 * that tells the compound buttons apart.
 */
public interface AfterTextChangedCallback {
    void onCheckedChanged(int sourceId, boolean checked);
}
