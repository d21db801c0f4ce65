package com.allevan.android.goevent.goframework.util

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.iid.FirebaseInstanceId
import com.allevan.android.goevent.goframework.firebase.messaging.GOMessagingRegistrationService
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences

/**
 * GOPushTargetHelper is used to set the different targets at which a push notification
 * will show, for example [PushTargetEnum.ALL]
 */
class GOPushTargetHelper
{
    // Values are bit flags, combined with or and cleared with and-not, so each new entry needs its
    // own bit.
    enum class PushTargetEnum(val targetValue: Int)
    {
        ALL(1);
    }

    private var pushTarget = defaultPushTarget
    val context: Context
    var prefs: SharedPreferences? = null

    constructor(context: Context)
    {
        this.context = context
        prefs = SecureSharedPreferences("goevent", context)
        // A missing key or missing prefs both fall back to ALL.
        pushTarget = prefs?.getInt(GOUtils.getPushTargetKey(), defaultPushTarget) ?: defaultPushTarget
    }

    /**
     * Add a push target and return the updated push target
     *
     * @param target push target value to be added
     */
    fun add(target: Int): Int
    {
        // Or keeps the bits already set, so adding the same target twice changes nothing. For
        // example, 0 or 1 gives 1.
        pushTarget = target or pushTarget
        prefs?.edit()?.putInt(GOUtils.getPushTargetKey(), pushTarget)?.apply()
        updatePushTargetNotification()
        return pushTarget
    }

    /**
     * Returns true if any of the bits of the specified push target are set.
     *
     * @param target push target from [PushTargetEnum]
     */
    fun contains(target: Int): Boolean
    {
        return (pushTarget and target) != 0
    }

    /**
     * Remove a push target [target] and return the updated push target
     *
     * @param target [PushTargetEnum] to be removed
     */
    fun minus(target: Int): Int
    {
        // Only the bits of target are cleared. For example, 1 and inv(1) gives 0.
        pushTarget = (pushTarget).and(target.inv())
        prefs?.edit()?.putInt(GOUtils.getPushTargetKey(), pushTarget)?.apply()
        updatePushTargetNotification()
        return pushTarget
    }

    /**
     * Remove all  push targets
     */
    fun removeAll()
    {
        pushTarget = 0
        prefs?.edit()?.putInt(GOUtils.getPushTargetKey(), pushTarget)?.apply()
        updatePushTargetNotification()
    }

    /**
     * Start service [GOMessagingRegistrationService] to register push keys
     */
    fun updatePushTargetNotification()
    {
        val registrationState =
            prefs?.getInt(GOUtils.getMessagingRegistrationStateKey(), -1)
        // Nothing is enqueued when the stored state is exactly 1. A missing key reads as -1 and
        // goes on.
        if (registrationState != null && registrationState == 1) return

        // A null token becomes an empty string, so the intent is still built and enqueued.
        var instanceToken = FirebaseInstanceId.getInstance().token ?: ""
        val intent = GOMessagingRegistrationService
            .newRegisterIntent(context.applicationContext, instanceToken)
        GOMessagingRegistrationService.enqueueWork(context, intent)
    }

    companion object
    {
        val defaultPushTarget = PushTargetEnum.ALL.targetValue
    }
}
