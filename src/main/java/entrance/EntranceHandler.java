package entrance;

/**
 * The receiver of the entrance screen's bound item: the sign-up entrance activity, to which the
 * binding sends the login and sign-up clicks.
 */
public interface EntranceHandler {
}
