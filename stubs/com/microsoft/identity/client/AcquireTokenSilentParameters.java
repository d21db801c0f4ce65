// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import java.util.List;

/**
 * A silent token request: for which account, and whom it answers. The stand-in's tokens are refreshed
 * for any signed-in account, so the refresh flag, scopes and authority are taken and not used.
 */
public class AcquireTokenSilentParameters {
    final IAccount account;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder builder) {
        account = builder.account;
        callback = builder.callback;
    }

    public static class Builder {
        private IAccount account;
        private SilentAuthenticationCallback callback;

        public Builder forceRefresh(boolean forceRefresh) {
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            return this;
        }

        public Builder fromAuthority(String authority) {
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
