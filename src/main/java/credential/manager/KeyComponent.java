/*
 * Supplies a key alias, a service URL and a token, but CredentialManager reads only the alias.
 */
package credential.manager;

public interface KeyComponent {
    String getKeyAlias();

    String getServiceUrl();

    String getToken();
}
