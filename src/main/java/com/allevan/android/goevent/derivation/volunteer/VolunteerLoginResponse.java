/*
 * Gson model of the login service's JSON reply, with field names matching the JSON keys. The shown
 * code reads only MemberName, MemberPrimaryTitleId and Error: the first two build a Volunteer, and
 * a non-null Error marks a failed login.
 */
package com.allevan.android.goevent.derivation.volunteer;

import com.google.gson.annotations.SerializedName;

public class VolunteerLoginResponse {

    @SerializedName("MemberId")
    public int MemberId;
    @SerializedName("MemberNumber")
    public int MemberNumber;
    @SerializedName("MemberName")
    public String MemberName;
    @SerializedName("MemberPrimaryTeamNumber")
    public int MemberPrimaryTeamNumber;
    @SerializedName("MemberPrimaryTeamName")
    public String MemberPrimaryTeamName;
    @SerializedName("MemberPrimaryTitleId")
    public int MemberPrimaryTitleId;
    @SerializedName("MemberPrimaryTitleName")
    public String MemberPrimaryTitleName;
    @SerializedName("Authenticated")
    public boolean Authenticated;
    @SerializedName("Error")
    public VolunteerLoginError Error;

}
