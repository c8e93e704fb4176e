/*
 * Plain holder for one account's SIP login details, with a getter only for the username.
 */
package app.config2;

public final class AccountInfo {
    public String username;
    public String authorizationId;
    public String password;
    public String domain;
    public String realm;
    public String proxyAddress;

    public final String getUsername() {
        return this.username;
    }
}
