/*
 * Gson model for the error object nested in a login reply, holding a numeric id and a message.
 */
package com.allevan.android.goevent.derivation.volunteer;

import com.google.gson.annotations.SerializedName;

public class VolunteerLoginError {
    @SerializedName("ErrorId")
    public int ErrorId;
    @SerializedName("ErrorMessage")
    public String ErrorMessage;
}
