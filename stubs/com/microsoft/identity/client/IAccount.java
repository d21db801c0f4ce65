// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import java.util.Map;

/** A signed-in account: its id, user name, id token and the token's claims. */
public interface IAccount {
    String getId();

    String getUsername();

    String getIdToken();

    Map<String, ?> getClaims();
}
