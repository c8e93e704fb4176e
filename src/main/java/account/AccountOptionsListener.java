package account;

/**
 * The account options screen's bound view model: the account options activity, which the binding
 * asks to start the screen of the option that was clicked.
 */
public interface AccountOptionsListener {
}
