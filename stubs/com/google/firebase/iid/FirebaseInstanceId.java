// Stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId). The real token
// comes from Google Play services and the Firebase servers, which cannot run here, so there is no
// token: getToken() gives null, as the real one does before a token has been issued.
package com.google.firebase.iid;

import androidx.annotation.Nullable;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String getToken() {
        return null;
    }
}
