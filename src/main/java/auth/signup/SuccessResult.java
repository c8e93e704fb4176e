package auth.signup;

import androidx.camera.core.impl.utils.executor.h_2;

import app.chat.util.ChatCoreUtils;

public final class SuccessResult extends h_2 {

    public final Object data;

    public SuccessResult(Object data) {
        super();
        // Data must be non-null, which lets hashCode call data.hashCode without a null check.
        ChatCoreUtils.checkNotNullParam(data, "data");
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) obj;
        if (!ChatCoreUtils.equalsNullable(this.data, other.data)) return false;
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
