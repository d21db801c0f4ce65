/*
 * Keeps the volunteer login state. login posts the credentials to a configured endpoint, parses
 * the JSON reply into a Volunteer, stores its name and role in SecureSharedPreferences and adds
 * the role's push target. getVolunteer and isLogin read that stored pair back, and logout removes
 * the push target and clears the pair. As an Observable singleton it notifies observers after each
 * successful login, and login's callbacks run on an OkHttp worker thread rather than the main
 * thread.
 */
package com.allevan.android.goevent.derivation.volunteer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager;
import com.allevan.android.goevent.goframework.manager.GOTextManager;
import com.allevan.android.goevent.goframework.metrics.GOMetrics;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOPushTargetHelper;
import com.allevan.android.goevent.goframework.util.GOUtils;

import java.io.IOException;
import java.util.Observable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VolunteerHelper extends Observable {
    private static VolunteerHelper instance = null;

    /**
     * Created on first call; this shared instance is the one observers register on to hear about
     * logins.
     */
    public static VolunteerHelper getInstance() {
        if (instance == null) {
            instance = new VolunteerHelper();
        }
        return instance;
    }

    public Volunteer getVolunteer(Context context) {
        SharedPreferences securePreferences = new SecureSharedPreferences("goevent", context);

        String name = securePreferences.getString(GOUtils.getVolunteerNameKey(), null);
        int role = securePreferences.getInt(GOUtils.getVolunteerRoleKey(), -1);

        // Both values must be present: a name without a role, or a role still at the -1 default,
        // yields null, which isLogin reads as logged out.
        return name != null && role != -1 ? new Volunteer(name, role) : null;
    }

    public boolean isLogin(Context context) {
        return getVolunteer(context) != null;
    }

    /**
     * Login as a volunteer.
     *
     * @param email    The email associated to the volunteer.
     * @param password The password associated to the volunteer.
     * @param callback A listener that will be called depending on the result of the login. See {@link LoginCallback}.
     */
    public void login(final Context context, String email, String password, final LoginCallback callback) {
        final String apiKey = GOTextManager.from(context).getString(600103);
        final String url = GOTextManager.from(context).getString(600102);

        // Missing configuration ends the login before any network call, and the caller gets a text
        // from the text manager through onError.
        if (apiKey == null || url == null) {
            callback.onError(GOTextManager.from(context).getString(120020));
            return;
        }

        // The credentials and the key go in a form body, so they stay out of URLs in logs and proxies.
        RequestBody body = new FormBody.Builder()
                .add("username", email).add("password", password).add("ApiKey", apiKey).build();

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = client.newCall(request);
        // enqueue runs the request asynchronously, so login returns at once and the methods below
        // run later on an OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(GOTextManager.from(context).getString(120018));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is passed on to onFailure, so the caller sees the same error
                // text as for a connection failure.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                try {
                    VolunteerLoginResponse responseModel = new Gson()
                            .fromJson(response.body().string(), VolunteerLoginResponse.class);

                    // A 2xx reply can still carry an Error object; its message goes to the caller
                    // unchanged and nothing is stored.
                    if (responseModel.Error != null) {
                        callback.onError(responseModel.Error.ErrorMessage);
                        return;
                    }

                    Volunteer volunteer = new Volunteer(responseModel);

                    // Saving comes before onSuccess and notifyObservers, so anything that reacts
                    // to either already finds the volunteer through getVolunteer.
                    saveVolunteer(context, volunteer);
                    GOAnalyticsManager.Companion.from(context).sendMetrics(
                            GOMetrics.Volunteer.login(volunteer.getMetric())
                    );

                    callback.onSuccess();
                    // java.util.Observable notifies no one unless setChanged was called first.
                    setChanged();
                    notifyObservers();
                } catch (Exception e) {
                    callback.onError(GOTextManager.from(context).getString(120020));
                    e.printStackTrace();
                }
            }
        });
    }

    public void logout(Context context) {
        // The stored volunteer is read before it is cleared, because its role decides which push
        // target is removed.
        new GOPushTargetHelper(context).minus(getVolunteer(context).getRole().getPushTarget());

        SharedPreferences securePreferences = new SecureSharedPreferences("goevent", context);
        SharedPreferences.Editor editor = securePreferences.edit();
        editor.remove(GOUtils.getVolunteerNameKey());
        editor.remove(GOUtils.getVolunteerRoleKey());
        editor.commit();
    }

    private void saveVolunteer(Context context, Volunteer volunteer) {
        SharedPreferences securePreferences = new SecureSharedPreferences("goevent", context);
        SharedPreferences.Editor editor = securePreferences.edit();

        editor.putString(GOUtils.getVolunteerNameKey(), volunteer.name);
        editor.putInt(GOUtils.getVolunteerRoleKey(), volunteer.roleValue);

        new GOPushTargetHelper(context).add(volunteer.getRole().getPushTarget());

        editor.commit();
    }
}
