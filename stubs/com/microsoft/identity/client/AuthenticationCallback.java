// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

/** Callback of an interactive sign-in, which the user can also cancel. */
public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
