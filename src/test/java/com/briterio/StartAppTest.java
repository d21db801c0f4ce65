package com.briterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briterio.base.CoreApp;
import com.briterio.base.IModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does: the manifest's Application, then the activity that the launcher
 * intent resolves to, and each screen that it opens in turn; prints what every screen shows.
 * The README's start command: mvn -B -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherScreenStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(CoreApp.class, app.getClass());
        // The consent module finds out in the background whether consents are still to be given.
        IModule consent = ((CoreApp) app).getModuleFeature("com.briterio.privacy.cookieinformation", IModule.class);
        CoreTestSupportKt.waitFor(() -> Boolean.TRUE.equals(consent.getData(app, "show_banner")));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest has a launcher activity", intent);
        assertEquals("com.briterio.intake.view.IntakeActivity", intent.getComponent().getClassName());

        for (int screen = 0; intent != null && screen < 4; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
