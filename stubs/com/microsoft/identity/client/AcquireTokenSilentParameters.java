// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import java.util.List;

/** What a silent token request asks for, and whom it answers. */
public class AcquireTokenSilentParameters {
    final boolean forceRefresh;
    final IAccount account;
    final List<String> scopes;
    final String authority;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder builder) {
        forceRefresh = builder.forceRefresh;
        account = builder.account;
        scopes = builder.scopes;
        authority = builder.authority;
        callback = builder.callback;
    }

    public static class Builder {
        private boolean forceRefresh;
        private IAccount account;
        private List<String> scopes;
        private String authority;
        private SilentAuthenticationCallback callback;

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
