/*
 * Wraps the exception behind a failed OTP request or verification so listeners receive it as a
 * value; equality and hash code follow the wrapped exception, and a null exception hashes to 0.
 */
package auth.signup;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult {

    public final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ErrorResult)) return false;
        ErrorResult other = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.exception, other.exception)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Error(exception=" + exception + ")";
    }

}
