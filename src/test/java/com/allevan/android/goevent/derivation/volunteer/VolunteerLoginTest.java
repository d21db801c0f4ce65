/*
 * Drives the volunteer login screen against a local stub login server, which is started before
 * each test and stopped after it. Helpers open the screen in a GOFragmentActivity and fill in and
 * submit the form. The answer arrives off the main thread, so the helpers wait for it by idling
 * the main looper until a view changes. The tests cover a login and the page that follows, the
 * onboarding variant that returns a result and closes, input checks, error texts and role push
 * targets.
 */
package com.allevan.android.goevent.derivation.volunteer;

import static com.allevan.android.goevent.derivation.volunteer.VolunteerTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.derivation.FeatureHelper;
import com.allevan.android.goevent.derivation.volunteer.server.VolunteerLoginServer;
import com.allevan.android.goevent.goframework.GOFragmentActivity;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOPushTargetHelper;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VolunteerLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private VolunteerLoginServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server holding the two volunteers and the texts the screens read;
        // tearDown stops it again.
        server = startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GOFragmentActivity open(boolean onboarding) {
        return start(onboarding).get();
    }

    /**
     * The intent names VolunteerLoginFragment and carries the onboarding flag in its arguments.
     * setup() takes the activity through create, start and resume, and idling then runs work the
     * fragment posted to the main looper.
     */
    private ActivityController<GOFragmentActivity> start(boolean onboarding) {
        Bundle args = new Bundle();
        args.putBoolean(VolunteerLoginFragment.IS_ONBOARDING_KEY, onboarding);
        ActivityController<GOFragmentActivity> controller = Robolectric.buildActivity(GOFragmentActivity.class,
                FeatureHelper.INSTANCE.createModalFragmentActivity(context, VolunteerLoginFragment.class, args)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Input errors appear during this call, but a server answer does not, so callers that expect
     * one wait for it afterwards.
     */
    private static void submit(GOFragmentActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.volunteer_login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.volunteer_login_password)).setText(password);
        activity.findViewById(R.id.volunteer_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the error text once the error view is visible; waitFor throws if it never becomes
     * so.
     */
    private static String errorAfter(GOFragmentActivity activity, String email, String password) throws Exception {
        submit(activity, email, password);
        TextView error = activity.findViewById(R.id.volunteer_login_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        return error.getText().toString();
    }

    @Test
    public void loginShowsTheVolunteerPage() throws Exception {
        // Texts 600100 and 600101 give the URLs that the forgot and more buttons open, read back
        // from the intent each click starts.
        putText(context, 600100, 0, "https://example.org/forgot");
        putText(context, 600101, 0, "https://example.org/more");
        GOFragmentActivity activity = open(false);
        activity.findViewById(R.id.volunteer_login_forgot_button).performClick();
        assertEquals("https://example.org/forgot", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.volunteer_login_more_button).performClick();
        assertEquals("https://example.org/more", shadowOf(activity).getNextStartedActivity().getDataString());

        // LEADER has role number 186 on the stub server, which the push-target check below shows
        // is treated as a leader.
        submit(activity, LEADER, PASSWORD);
        View thanks = activity.findViewById(R.id.volunteer_login_thanks);
        waitFor(() -> thanks.getVisibility() == View.VISIBLE);
        assertEquals("text 120013", ((TextView) thanks).getText().toString());

        // The switch from the thanks text to the volunteer page is delayed; advancing the main
        // looper's clock by two seconds runs it without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.volunteer_login_container).getVisibility());
        TextView page = activity.findViewById(R.id.html_content);
        assertTrue(page.isShown());
        // The page is the HTML stored in the texts table, shown here without its tags.
        assertEquals("Volunteer page", page.getText().toString().trim());
        assertEquals("Lea Leader", VolunteerHelper.getInstance().getVolunteer(context).name);
        // A successful login also adds the role's push-target bit to the stored targets.
        assertTrue(new GOPushTargetHelper(context).contains(VolunteerRole.LEADER.getPushTarget()));

        // Opened again, the screen shows the page straight away.
        assertEquals(View.GONE, open(false).findViewById(R.id.volunteer_login_container).getVisibility());
    }

    @Test
    public void onboardingLoginReturns111AndCloses() throws Exception {
        // With the onboarding flag set, the screen ends itself after the thanks text instead of
        // showing the page.
        GOFragmentActivity activity = open(true);
        submit(activity, FESTIVAL, PASSWORD);
        waitFor(() -> VolunteerHelper.getInstance().isLogin(context));
        waitFor(() -> activity.findViewById(R.id.volunteer_login_thanks).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The test pins the exact result code that the onboarding caller receives.
        assertEquals(111, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(VolunteerRole.FESTIVAL_VOLUNTEER, VolunteerHelper.getInstance().getVolunteer(context).getRole());

        // Closed within the two seconds after a login, the screen is left alone.
        VolunteerHelper.getInstance().logout(context);
        ActivityController<GOFragmentActivity> closed = start(true);
        submit(closed.get(), FESTIVAL, PASSWORD);
        waitFor(() -> closed.get().findViewById(R.id.volunteer_login_thanks).getVisibility() == View.VISIBLE);
        // The activity is destroyed before the two-second delay runs, so when the looper reaches
        // that delay no finish may happen on the dead screen.
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(closed.get().isFinishing());
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        GOFragmentActivity activity = open(false);
        EditText email = activity.findViewById(R.id.volunteer_login_email);
        EditText password = activity.findViewById(R.id.volunteer_login_password);

        // Each case differs from a valid submission in one field, so the error lands on that
        // field. Empty values give 120014, an email lacking the @ gives 120015, and the
        // three-letter password gives 120016.
        submit(activity, "", PASSWORD);
        assertEquals("text 120014", email.getError().toString());
        submit(activity, LEADER, "");
        assertEquals("text 120014", password.getError().toString());
        submit(activity, "leader.example.org", PASSWORD);
        assertEquals("text 120015", email.getError().toString());
        submit(activity, LEADER, "abc");
        assertEquals("text 120016", password.getError().toString());
        // The form is still shown and no login was stored, so every rejection happened before a
        // request.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.volunteer_login_body_container).getVisibility());
        assertFalse(VolunteerHelper.getInstance().isLogin(context));
    }

    @Test
    public void errorAnswersAreShown() throws Exception {
        GOFragmentActivity activity = open(false);
        // The stub server's own error messages are shown word for word.
        assertEquals("Wrong username or password.", errorAfter(activity, LEADER, "wrong-password"));
        // The stored API key no longer matches the server's "test-key", so the server rejects the
        // request.
        putText(context, 600103, 0, "other-key");
        assertEquals("Invalid API key.", errorAfter(activity, LEADER, PASSWORD));

        // A one-element array lets the handler lambda record the request it received.
        String[] request = new String[1];
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // This server answers every path with HTML instead of a login reply; only /down gets a 503
        // status.
        html.createContext("/", exchange -> {
            request[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            byte[] body = "<html>maintenance</html>".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/down") ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + html.getAddress().getPort() + "/";
        putText(context, 600102, 0, url);
        // A 200 answer that is not a login reply gives 120020, unlike the connection errors below.
        assertEquals("text 120020", errorAfter(activity, LEADER, PASSWORD));
        // The credentials are sent in the body, not in the URL.
        assertEquals("POST /", request[0]);
        // An error status is shown as a failed connection.
        putText(context, 600102, 0, url + "down");
        assertEquals("text 120018", errorAfter(activity, LEADER, PASSWORD));

        // With the server stopped, the refused connection gives the same 120018 as the 503.
        html.stop(0);
        assertEquals("text 120018", errorAfter(activity, LEADER, PASSWORD));
        assertFalse(VolunteerHelper.getInstance().isLogin(context));
    }

    @Test
    public void rolesMapToOwnPushTargetsAndLogoutRemovesThem() throws Exception {
        // Role numbers 181, 196 and 180 give the all-year, leader and festival roles; only these
        // three mappings are fixed here.
        assertEquals(VolunteerRole.ALL_YEAR_VOLUNTEER, new Volunteer("a", 181).getRole());
        assertEquals(VolunteerRole.LEADER, new Volunteer("b", 196).getRole());
        assertEquals(VolunteerRole.FESTIVAL_VOLUNTEER, new Volunteer("c", 180).getRole());
        int all = GOPushTargetHelper.PushTargetEnum.ALL.getTargetValue();
        // Because seen starts from ALL, the loop requires each role's target to be one bit that is
        // clear of ALL and of every earlier role's bit.
        int seen = all;
        for (VolunteerRole role : VolunteerRole.values()) {
            assertEquals(1, Integer.bitCount(role.getPushTarget()));
            assertEquals(0, seen & role.getPushTarget());
            seen |= role.getPushTarget();
        }

        // The callback's results are ignored; the test watches isLogin instead.
        LoginCallback ignored = new LoginCallback() {
            public void onError(String error) {
            }

            public void onSuccess() {
            }
        };
        VolunteerHelper.getInstance().login(context, LEADER, PASSWORD, ignored);
        waitFor(() -> VolunteerHelper.getInstance().isLogin(context));
        // After the login, the stored target integer is exactly ALL plus the leader's bit.
        assertEquals(all | VolunteerRole.LEADER.getPushTarget(),
                new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).getInt(GOUtils.getPushTargetKey(), 0));

        VolunteerHelper.getInstance().logout(context);
        assertFalse(VolunteerHelper.getInstance().isLogin(context));
        assertFalse(new GOPushTargetHelper(context).contains(VolunteerRole.LEADER.getPushTarget()));
        // Logout removes only the role's bit, and ALL stays set.
        assertTrue(new GOPushTargetHelper(context).contains(all));
    }
}
