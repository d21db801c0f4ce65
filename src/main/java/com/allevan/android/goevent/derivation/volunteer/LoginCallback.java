package com.allevan.android.goevent.derivation.volunteer;

/**
 * The result of {@link VolunteerHelper#login}. Both methods may be called off the main thread.
 */
public interface LoginCallback {
    void onError(String error);

    void onSuccess();
}
