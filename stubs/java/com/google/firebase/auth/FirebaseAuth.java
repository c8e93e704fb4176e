package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

/**
 * Stand-in for Firebase Authentication (its servers cannot be had here). A sign-in with a
 * credential is sent nowhere: the task it returns fails with a network error, as the real one
 * does when Firebase's servers cannot be reached, so no one is ever signed in.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Who is signed in: no one, since no sign-in ever succeeds. */
    private FirebaseUser currentUser;

    /** The language the messages Firebase would send (the code's SMS) are written in. */
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseNetworkException(
                "Firebase Authentication cannot be reached to sign in with " + credential.getProvider()));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().toLanguageTag();
    }

    public void signOut() {
        currentUser = null;
    }
}
