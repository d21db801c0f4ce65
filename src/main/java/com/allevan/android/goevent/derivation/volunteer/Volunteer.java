/*
 * Holds a volunteer's name and numeric role id, and maps that id to a VolunteerRole and then to a
 * metrics label. Instances come either from stored values through the public constructor or from a
 * parsed login reply through the package-private one.
 */
package com.allevan.android.goevent.derivation.volunteer;

import androidx.annotation.Nullable;

public class Volunteer {
    public final String name;
    protected final int roleValue;

    /**
     * @param name      Name of the volunteer.
     * @param roleValue Id of the role of the volunteer.
     */
    public Volunteer(String name, int roleValue) {
        this.name = name;
        this.roleValue = roleValue;
    }

    Volunteer(VolunteerLoginResponse response) {
        name = response.MemberName;
        roleValue = response.MemberPrimaryTitleId;
    }

    /**
     * Any id not listed below falls back to FESTIVAL_VOLUNTEER, so the result is never null; for
     * example 190 gives LEADER, 197 gives ALL_YEAR_VOLUNTEER and 42 gives FESTIVAL_VOLUNTEER.
     */
    public VolunteerRole getRole() {
        switch (roleValue) {
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 199:
            case 197:
                return VolunteerRole.ALL_YEAR_VOLUNTEER;
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
                return VolunteerRole.LEADER;
            default:
                return VolunteerRole.FESTIVAL_VOLUNTEER;
        }
    }

    /**
     * Each of the three roles maps to its own label, so null comes back only for a role constant
     * other than those three.
     */
    @Nullable
    protected String getMetric() {
        switch (getRole()) {
            case LEADER:
                return "leader";
            case ALL_YEAR_VOLUNTEER:
                return "allyear";
            case FESTIVAL_VOLUNTEER:
                return "festival";
            default:
                return null;
        }
    }
}
