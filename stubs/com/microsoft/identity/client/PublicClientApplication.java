// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A single-account client application configured from a raw JSON resource (client_id, authority). */
public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PublicClientApplicationConfiguration configuration;

    private PublicClientApplication(PublicClientApplicationConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Reads the configuration and answers on the main thread, after this call has returned. */
    public static void createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId, ISingleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(text.toString(StandardCharsets.UTF_8.name()));
            PublicClientApplicationConfiguration configuration = new PublicClientApplicationConfiguration(
                    json.getString("client_id"), new URL(json.getString("authority")));
            PublicClientApplication application = new PublicClientApplication(configuration);
            MAIN.post(() -> listener.onCreated(application));
        } catch (Exception e) {
            MsalException error = new MsalException("invalid_configuration", e.toString());
            MAIN.post(() -> listener.onError(error));
        }
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        IAccount account = SignInStandIn.current;
        MAIN.post(() -> callback.onAccountLoaded(account));
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        IAccount account = SignInStandIn.current;
        MAIN.post(() -> {
            if (account != null && parameters.account != null && account.getId().equals(parameters.account.getId())) {
                // The result holds only the account and no access token, and nothing is refreshed,
                // unlike MSAL, whose result also carries an access token.
                parameters.callback.onSuccess(() -> account);
            } else {
                parameters.callback.onError(new MsalException("no_account_found", "The account is not signed in"));
            }
        });
    }

    /**
     * The activity, login hint and scopes are ignored here, while MSAL uses them to show its
     * sign-in page and request those scopes.
     */
    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        String refusal = SignInStandIn.refusal;
        IAccount account = SignInStandIn.enrolled;
        MAIN.post(() -> {
            if ("USER_CANCELED".equals(refusal)) {
                callback.onCancel();
            } else if (refusal != null) {
                callback.onError(new MsalException(refusal, "Sign-in refused"));
            } else if (account == null) {
                callback.onError(new MsalException("no_account_enrolled", "No account can sign in"));
            } else {
                SignInStandIn.current = account;
                callback.onSuccess(() -> account);
            }
        });
    }

    @Override
    public boolean signOut() {
        boolean wasSignedIn = SignInStandIn.current != null;
        SignInStandIn.current = null;
        return wasSignedIn;
    }
}
