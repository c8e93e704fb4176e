/*
 * Wraps the payload of a successful verification, which the Huawei flow fills with a UserIdToken.
 * The constructor rejects a null payload, so hashCode can call it directly; equality follows the
 * payload.
 */
package auth.signup;


import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult {

    public final Object data;

    public SuccessResult(Object data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }

}
