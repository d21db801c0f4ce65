package com.allevan.android.goevent.derivation.volunteer;

import com.allevan.android.goevent.goframework.util.GOPushTargetHelper;

/**
 * The role of a logged-in volunteer. Each role has its own push target bit, apart from
 * {@link GOPushTargetHelper.PushTargetEnum#ALL}, so that pushes can be sent to one role.
 */
public enum VolunteerRole {
    ALL_YEAR_VOLUNTEER(GOPushTargetHelper.PushTargetEnum.ALL.getTargetValue() << 1),
    LEADER(GOPushTargetHelper.PushTargetEnum.ALL.getTargetValue() << 2),
    FESTIVAL_VOLUNTEER(GOPushTargetHelper.PushTargetEnum.ALL.getTargetValue() << 3);

    private final int pushTarget;

    VolunteerRole(int pushTarget) {
        this.pushTarget = pushTarget;
    }

    public int getPushTarget() {
        return pushTarget;
    }
}
