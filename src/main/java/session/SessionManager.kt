package session

import timber.log.Timber

/**
 * Told when a contact's chat history has been cleared. No chat session state is kept per number in
 * the tree, so the event is only logged.
 */
object SessionManager {

    fun onChatCleared(number: String) {
        Timber.i("chat cleared for %s", number)
    }
}
