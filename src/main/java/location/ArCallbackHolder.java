/*
 * Wraps an ARCallback in a CallbackHolder so that holders can be matched by the callback they
 * carry.
 */
package location;

import com.huawei.location.base.activity.callback.ARCallback;

public final class ArCallbackHolder extends CallbackHolder {
    public ARCallback arCallback;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ArCallbackHolder) {
            // Two holders match when their callbacks are equal, so arCallback must be non-null
            // here or this throws NullPointerException.
            if (this.arCallback.equals(((ArCallbackHolder) obj).arCallback)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
