package com.allevan.android.goevent.goframework.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.allevan.android.goevent.BuildConfig;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOPushTargetHelper;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers the messaging token, the push target and the language at the push server, and keeps
 * the outcome in the "goevent" preferences under the GOUtils messaging keys.
 */
public class GOMessagingRegistrationService extends JobIntentService {
    private static final int JOB_ID = 0x60e7;
    private static final String EXTRA_TOKEN = "com.allevan.android.goevent.extra.TOKEN";

    /** No registration holds (none made yet, no token, or the last one failed). */
    public static final int STATE_UNREGISTERED = 0;
    /** A registration is under way: it sends the newest target, so no other is enqueued. */
    public static final int STATE_REGISTERING = 1;
    public static final int STATE_REGISTERED = 2;

    /** Where the registration is posted; tests point it at a local endpoint. */
    static String registerUrl = GOWebServiceUtils.PUSH_API_REGISTER_PATH;

    public static Intent newRegisterIntent(Context context, String token) {
        return new Intent(context, GOMessagingRegistrationService.class).putExtra(EXTRA_TOKEN, token);
    }

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GOMessagingRegistrationService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        SharedPreferences prefs = new SecureSharedPreferences(GOUtils.SHARED_PREFS, this);
        String token = intent.getStringExtra(EXTRA_TOKEN);
        if (token == null || token.isEmpty()) {
            prefs.edit().putInt(GOUtils.getMessagingRegistrationStateKey(), STATE_UNREGISTERED).commit();
            return;
        }
        prefs.edit().putInt(GOUtils.getMessagingRegistrationStateKey(), STATE_REGISTERING).commit();

        String language = getLanguage();
        int state = STATE_UNREGISTERED;
        try {
            // A target changed while the request ran is sent again.
            int target;
            do {
                target = prefs.getInt(GOUtils.getPushTargetKey(), GOPushTargetHelper.Companion.getDefaultPushTarget());
                if (!register(token, target, language)) {
                    return;
                }
            } while (target != prefs.getInt(GOUtils.getPushTargetKey(), GOPushTargetHelper.Companion.getDefaultPushTarget()));
            state = STATE_REGISTERED;
            prefs.edit()
                    .putString(GOUtils.getMessagingRegistrationIdKey(), token)
                    .putString(GOUtils.getMessagingRegistrationLangKey(), language)
                    .commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            prefs.edit().putInt(GOUtils.getMessagingRegistrationStateKey(), state).commit();
        }
    }

    private boolean register(String token, int target, String language) throws IOException {
        Request request = new Request.Builder()
                .url(registerUrl)
                .post(new FormBody.Builder()
                        .add("token", token)
                        .add("target", String.valueOf(target))
                        .add("lang", language)
                        .build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        }
    }

    /** The device language when the app has texts in it, else the app's first language. */
    private static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return Arrays.asList(BuildConfig.LANGUAGE_CODE).contains(language) ? language : BuildConfig.LANGUAGE_CODE[0];
    }
}
