// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import com.nimbusds.jose.PlainHeader;
import com.nimbusds.jose.shaded.json.JSONObject;
import com.nimbusds.jose.util.Base64URL;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** An account with the claims of its id token; the token is an unsigned JWT carrying those claims. */
public class MultiTenantAccount implements IAccount {
    private final String id;
    private final String username;
    private final Map<String, ?> claims;
    private final String idToken;

    public MultiTenantAccount(String id, String username, Map<String, ?> claims) {
        this.id = id;
        this.username = username;
        this.claims = Collections.unmodifiableMap(new LinkedHashMap<>(claims));
        // Dates (exp, iat) go into the token as seconds since the epoch, as JWT claims do.
        JSONObject payload = new JSONObject();
        for (Map.Entry<String, ?> claim : claims.entrySet()) {
            Object value = claim.getValue();
            payload.put(claim.getKey(), value instanceof Date ? ((Date) value).getTime() / 1000 : value);
        }
        this.idToken = new PlainHeader().toBase64URL() + "." + Base64URL.encode(payload.toJSONString()) + ".";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getIdToken() {
        return idToken;
    }

    @Override
    public Map<String, ?> getClaims() {
        return claims;
    }
}
