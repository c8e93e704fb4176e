package account;

/**
 * The delete-account screen's bound handler: the activity that asks for confirmation and then
 * deletes the account.
 */
public interface DeleteAccountHandler {
}
