package callback;

/**
 * The check-change receiver of a binding, under the name some bindings give it.
 */
public interface CheckedChangeCallback extends AfterTextChangedCallback {
}
