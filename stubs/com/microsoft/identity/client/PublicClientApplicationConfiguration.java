// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import java.net.URL;

/** The client id and authority read from the app's configuration resource. */
public class PublicClientApplicationConfiguration {
    private final String clientId;
    private final Authority defaultAuthority;

    PublicClientApplicationConfiguration(String clientId, URL authority) {
        this.clientId = clientId;
        this.defaultAuthority = new Authority(authority);
    }

    public String getClientId() {
        return clientId;
    }

    public Authority getDefaultAuthority() {
        return defaultAuthority;
    }

    public static class Authority {
        private final URL authorityURL;

        Authority(URL authorityURL) {
            this.authorityURL = authorityURL;
        }

        public URL getAuthorityURL() {
            return authorityURL;
        }
    }
}
