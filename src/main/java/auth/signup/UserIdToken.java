/*
 * Holds the user id, phone and auth token returned after a successful Huawei verification, with
 * value equality over all three fields.
 */
package auth.signup;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdToken {

    public final String uid;
    public final String phone;
    public final String authToken;

    public UserIdToken(String uid, String phone, String auth) {
        this.uid = uid;
        this.phone = phone;
        this.authToken = auth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserIdToken)) return false;
        UserIdToken other = (UserIdToken) obj;
        if (!Intrinsics.areEqual(this.uid, other.uid)) return false;
        if (!Intrinsics.areEqual(this.phone, other.phone)) return false;
        if (!Intrinsics.areEqual(this.authToken, other.authToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the multiplier 31. Only phone is treated as nullable, so
        // a null uid or token throws here.
        return (((this.uid.hashCode() * 31) + (this.phone == null ? 0 : this.phone.hashCode())) * 31) + this.authToken.hashCode();
    }

    @Override
    public String toString() {
        // Labels the phone field as number and prints the token in full.
        return "UserIDToken(uid=" + this.uid + ", number=" + this.phone + ", authToken=" + this.authToken + ")";
    }

}
