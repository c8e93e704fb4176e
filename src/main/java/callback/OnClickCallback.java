package callback;

/**
 * The click receiver of a binding, under the name some bindings give it.
 */
public interface OnClickCallback extends ClickHandler {
}
