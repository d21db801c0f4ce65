// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

/** The outcome of a successful sign-in or token refresh. */
public interface IAuthenticationResult {
    IAccount getAccount();
}
