/*
 * Tests the push registration path. GOPushTargetHelper stores the target bits in secure
 * preferences and enqueues GOMessagingRegistrationService work when they change. The service posts
 * the token, target and language to the register URL and records the outcome as a state. Enqueued
 * work is seen as pending JobScheduler jobs, and a local HTTP server answers at the static
 * registerUrl.
 */
package com.allevan.android.goevent.goframework.firebase.messaging;

import static org.junit.Assert.*;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOPushTargetHelper;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GOMessagingRegistrationServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context);
    private final JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Before
    public void forgetEnqueuersOfEarlierTests() {
        // JobIntentService keeps its enqueuer (and the JobScheduler of the application it met first) statically.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }

    /**
     * Counts the pending jobs and cancels them, so each call sees only the work enqueued since the
     * previous call.
     */
    private int enqueued() {
        int count = jobs.getAllPendingJobs().size();
        jobs.cancelAll();
        return count;
    }

    @Test
    public void targetChangesEnqueueTheRegistrationUnlessOneIsUnderWay() {
        GOPushTargetHelper helper = new GOPushTargetHelper(context);
        assertTrue(helper.contains(GOPushTargetHelper.PushTargetEnum.ALL.getTargetValue()));
        // add and minus return the new bit set: adding 4|8 to 1 gives 13, and removing 4 leaves 9.
        assertEquals(1 | 4 | 8, helper.add(4 | 8));
        assertEquals(1, enqueued());
        assertEquals(1 | 8, helper.minus(4));
        assertFalse(helper.contains(4));
        // contains is true when any of the given bits is set: 8|2 matches 1|8 through the 8.
        assertTrue(helper.contains(8 | 2));
        assertEquals(1, enqueued());
        assertEquals(1 | 8, prefs.getInt(GOUtils.getPushTargetKey(), 0));

        // While a registration is marked as under way, clearing the targets enqueues no job.
        prefs.edit().putInt(GOUtils.getMessagingRegistrationStateKey(), GOMessagingRegistrationService.STATE_REGISTERING).commit();
        helper.removeAll();
        assertEquals(0, enqueued());
        // removeAll clears the stored bits, since a fresh helper no longer finds 1.
        assertFalse(new GOPushTargetHelper(context).contains(1));
    }

    @Test
    public void workRegistersTokenTargetAndLanguage() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        int[] status = {200};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/register.php", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes()));
            }
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        // registerUrl is static, so it points at the local server here and is restored at the end
        // for later tests.
        GOMessagingRegistrationService.registerUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.getAddress().getPort() + "/register.php";
        // onHandleWork is called directly, so the work runs on this thread and its result can be
        // checked at once.
        GOMessagingRegistrationService service = Robolectric.setupService(GOMessagingRegistrationService.class);
        prefs.edit().putInt(GOUtils.getPushTargetKey(), 1 | 4).commit();
        String state = GOUtils.getMessagingRegistrationStateKey();

        service.onHandleWork(GOMessagingRegistrationService.newRegisterIntent(context, "tok en"));
        // The body is form-encoded: the space in the token becomes %20, and the target is the
        // stored 1|4, which is 5.
        assertEquals("POST token=tok%20en&target=5&lang=en", bodies.get(0));
        assertEquals(GOMessagingRegistrationService.STATE_REGISTERED, prefs.getInt(state, -1));
        assertEquals("tok en", prefs.getString(GOUtils.getMessagingRegistrationIdKey(), null));
        assertEquals("en", prefs.getString(GOUtils.getMessagingRegistrationLangKey(), null));

        status[0] = 500;
        service.onHandleWork(GOMessagingRegistrationService.newRegisterIntent(context, "tok en"));
        assertEquals(GOMessagingRegistrationService.STATE_UNREGISTERED, prefs.getInt(state, -1));

        // No token (the stand-in has none): nothing is sent.
        service.onHandleWork(GOMessagingRegistrationService.newRegisterIntent(context, ""));
        // Two bodies, from the 200 and 500 rounds; the state keeps the value that the failed round
        // left.
        assertEquals(2, bodies.size());
        assertEquals(GOMessagingRegistrationService.STATE_UNREGISTERED, prefs.getInt(state, -1));
        server.stop(0);
        GOMessagingRegistrationService.registerUrl = GOWebServiceUtils.PUSH_API_REGISTER_PATH;
    }
}
