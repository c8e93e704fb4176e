package mlkit;

public abstract class MlKitHolder {
    /**
     * Built once at class load; the null is cast so the compiler picks one constructor overload.
     */
    public static final com.google.mlkit.common.sdkinternal.c_2 sdkInternal = new com.google.mlkit.common.sdkinternal.c_2((com.google.android.gms.internal.mlkit_vision_face.a) null);
}
