package listeners;

/**
 * A listener the signalling engine takes through {@code SIPProvider.addListener}; its kinds add
 * their own callbacks.
 */
public interface CallEventListener2 {
}
