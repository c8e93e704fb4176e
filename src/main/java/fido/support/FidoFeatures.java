/*
 * Declares three Play services Feature descriptors, each pairing a capability name with a version
 * (1, 1 and 2), for checking availability by name.
 */
package fido.support;

import com.google.android.gms.common.Feature;

public abstract class FidoFeatures {

    public static final Feature CREDENTIAL_VERIFYING_FEATURE = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final Feature PLATFORM_AUTHENTICATOR_FEATURE = new Feature("is_user_verifying_platform_authenticator_available", 1L);
    public static final Feature PRIVILEGED_LIST_FEATURE = new Feature("privileged_api_list_credentials", 2L);
}
