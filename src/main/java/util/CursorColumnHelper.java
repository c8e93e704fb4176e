package util;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/** Holds the Google sign-in client, built once per process by the sign-up screen. */
public final class CursorColumnHelper {

    public static GoogleSignInClient googleSignInClient;

    private CursorColumnHelper() {
    }
}
