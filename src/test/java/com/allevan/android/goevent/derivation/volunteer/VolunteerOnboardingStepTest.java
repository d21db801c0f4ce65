/*
 * Checks the onboarding step that offers the volunteer login: its texts, the login screen its
 * positive button starts, and how a finished login ends the step. The step ends through the
 * observer it registers with VolunteerHelper. The negative button finishes the step without a
 * login, and tearing the activity down unregisters that observer.
 */
package com.allevan.android.goevent.derivation.volunteer;

import static com.allevan.android.goevent.derivation.volunteer.VolunteerTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.derivation.FeatureHelper;
import com.allevan.android.goevent.derivation.volunteer.server.VolunteerLoginServer;
import com.allevan.android.goevent.goframework.GOFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VolunteerOnboardingStepTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private GOFragmentActivity openStep() {
        return startStep().get();
    }

    /**
     * The step takes no arguments, so null is passed as the fragment bundle; idling afterwards
     * runs the posted fragment work.
     */
    private ActivityController<GOFragmentActivity> startStep() {
        ActivityController<GOFragmentActivity> controller = Robolectric.buildActivity(GOFragmentActivity.class,
                FeatureHelper.INSTANCE.createModalFragmentActivity(context, VolunteerOnBoardingStepFragment.class, null)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void positiveButtonOpensLoginAndLoginMovesTheStepOn() throws Exception {
        // Only this test logs in, so it starts the stub server itself and stops it at the end.
        VolunteerLoginServer server = startServer(context);
        GOFragmentActivity activity = openStep();
        VolunteerOnBoardingStepFragment step = (VolunteerOnBoardingStepFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        assertEquals(context.getString(R.string.onboarding_volunteer_title_explanation, appName),
                ((TextView) activity.findViewById(R.id.onboarding_step_title)).getText().toString());
        assertEquals(context.getString(R.string.onboarding_volunteer_body_explanation),
                ((TextView) activity.findViewById(R.id.onboarding_step_body)).getText().toString());
        // hasPermission is false before the login below and true after it.
        assertFalse(step.hasPermission(context));

        TextView positive = activity.findViewById(R.id.onboarding_step_positive_button);
        assertEquals(context.getString(R.string.onboarding_volunteer_cta_button), positive.getText().toString());
        positive.performClick();
        // The login screen is started as a new GOFragmentActivity that names the fragment class
        // and carries the onboarding flag, so it behaves as in the onboarding login test.
        Intent login = shadowOf(context).getNextStartedActivity();
        assertEquals(GOFragmentActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(VolunteerLoginFragment.class.getName(), login.getStringExtra(GOFragmentActivity.EXTRA_FRAGMENT_CLASS));
        Bundle args = login.getBundleExtra(GOFragmentActivity.EXTRA_FRAGMENT_ARGS);
        assertTrue(args.getBoolean(VolunteerLoginFragment.IS_ONBOARDING_KEY));

        // The login (here without its screen) notifies the step, which ends.
        VolunteerHelper.getInstance().login(context, LEADER, PASSWORD, new LoginCallback() {
            public void onError(String error) {
            }

            public void onSuccess() {
            }
        });
        // The step's activity finishing shows that its observer saw the login.
        waitFor(activity::isFinishing);
        assertTrue(step.hasPermission(context));
        server.stop();
    }

    @Test
    public void negativeButtonSkipsTheStep() {
        ActivityController<GOFragmentActivity> controller = startStep();
        GOFragmentActivity activity = controller.get();
        TextView negative = activity.findViewById(R.id.onboarding_step_negative_button);
        assertEquals(context.getString(R.string.onboarding_volunteer_cta_button_disable), negative.getText().toString());
        negative.performClick();
        assertTrue(activity.isFinishing());
        // The step ended without a login no longer waits for one.
        int observers = VolunteerHelper.getInstance().countObservers();
        controller.pause().stop().destroy();
        assertEquals(observers - 1, VolunteerHelper.getInstance().countObservers());
    }
}
