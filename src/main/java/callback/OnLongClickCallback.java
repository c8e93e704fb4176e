package callback;

/**
 * The long-click receiver of a binding, under the name some bindings give it.
 */
public interface OnLongClickCallback extends CallbackTextListener {
}
