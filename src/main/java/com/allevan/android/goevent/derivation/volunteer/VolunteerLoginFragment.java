/*
 * Volunteer login screen laid over the content of HtmlFragment. The user enters an email and a
 * password, validateInput checks them locally, and VolunteerHelper.login makes the network call.
 * Its callbacks arrive off the main thread and drive a small LoginState machine through showState,
 * which always posts to the main looper. Once the volunteer is logged in, the form is hidden and
 * the parent's StatefulView is shown instead, and refreshLoginState reapplies this on every
 * creation and resume. When the screen is opened for onboarding, a successful login finishes the
 * host activity after a two-second thank-you pause.
 */
package com.allevan.android.goevent.derivation.volunteer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.gcframework.util.GCViewUtils;
import com.allevan.android.goevent.gcframework.widget.ProgressLabel;
import com.allevan.android.goevent.gcframework.widget.StatefulView;
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager;
import com.allevan.android.goevent.goframework.manager.GOColorManager;
import com.allevan.android.goevent.goframework.manager.GOImageManager;
import com.allevan.android.goevent.goframework.manager.GOTextManager;
import com.allevan.android.goevent.goframework.metrics.GOMetrics;
import com.allevan.android.goevent.goframework.util.GOLinkRecognizer;
import com.allevan.android.goevent.modules.editorial.HtmlFragment;

public class VolunteerLoginFragment extends HtmlFragment {
    private static final String TAG = VolunteerLoginFragment.class.getSimpleName();

    /**
     * When this argument is true, a successful login ends the host activity with result code 111
     * instead of switching to the logged-in content.
     */
    public static final String IS_ONBOARDING_KEY = "IS_ONBOARDING";

    private View loginContainer;

    private ProgressLabel progressLabel;
    private TextView thanksText;

    private View bodyContainer;
    private TextView titleText;
    private TextView contentText;
    private TextView errorText;
    private EditText emailInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextView forgotButton;
    private TextView moreText;
    private TextView moreButton;

    private GOColorManager colorManager;
    private GOTextManager textManager;
    private GOAnalyticsManager analyticsManager;
    private boolean isOnboarding = false;

    public static VolunteerLoginFragment newInstance() {
        return new VolunteerLoginFragment();
    }

    @Override
    protected String getWebContent() {
        // This is a two-step lookup: the text stored under one id is itself a number, parsed with
        // Integer.valueOf, and it names the text entry whose content is shown. A missing or
        // non-numeric value throws NumberFormatException.
        return textManager.getString(Integer.valueOf(textManager.getString(600004)), 4, getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The managers are fetched on attach so they exist before onCreateView uses them.
        colorManager = GOColorManager.from(getContext());
        textManager = GOTextManager.from(getContext());
        analyticsManager = GOAnalyticsManager.Companion.from(getActivity());
    }

    public void setInteractionListener(FragmentInteractionListener interactionListener) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is cast to FrameLayout and the login layout is stacked on top of it,
        // so the form and the parent's content share one container. If the parent returns null,
        // the login views are still wired up but never attached.
        FrameLayout v = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);

        View fragmentContent = inflater.inflate(R.layout.fragment_volunteer_login, container, false);
        if (v != null) {
            v.addView(fragmentContent);
        }

        loginContainer = fragmentContent.findViewById(R.id.volunteer_login_container);
        loginContainer.setBackgroundColor(colorManager.getColor("onboarding_background"));
        fragmentContent.findViewById(R.id.scroll).setEnabled(false);
        bodyContainer = fragmentContent.findViewById(R.id.volunteer_login_body_container);
        progressLabel = fragmentContent.findViewById(R.id.progress_label);

        // The footer image stays hidden unless a design drawable with that name exists.
        Drawable drawable = GOImageManager.from(getActivity()).getDesignDrawable("onboarding_footer_background");
        if (drawable != null) {
            ImageView footer = fragmentContent.findViewById(R.id.onboarding_footer);
            footer.setImageDrawable(drawable);
            footer.setVisibility(View.VISIBLE);
        }

        int colorMain = colorManager.getColor("onboarding_main_color");

        thanksText = fragmentContent.findViewById(R.id.volunteer_login_thanks);
        thanksText.setTextColor(colorMain);
        thanksText.setText(textManager.getString(120013));

        titleText = fragmentContent.findViewById(R.id.volunteer_login_title);
        titleText.setTextColor(colorMain);
        titleText.setText(textManager.getString(120004));
        contentText = fragmentContent.findViewById(R.id.volunteer_login_content);
        contentText.setTextColor(colorMain);
        contentText.setText(textManager.getString(120005));
        moreText = fragmentContent.findViewById(R.id.volunteer_login_more_text);
        moreText.setTextColor(colorMain);
        moreText.setText(textManager.getString(120010));

        errorText = fragmentContent.findViewById(R.id.volunteer_login_error);

        emailInput = fragmentContent.findViewById(R.id.volunteer_login_email);
        emailInput.setTextColor(colorMain);
        emailInput.setHintTextColor(colorMain);
        emailInput.setHighlightColor(colorManager.getColor("text_link"));
        emailInput.setHint(textManager.getString(120006));

        passwordInput = fragmentContent.findViewById(R.id.volunteer_login_password);
        passwordInput.setTextColor(colorMain);
        passwordInput.setHintTextColor(colorMain);
        passwordInput.setHighlightColor(colorManager.getColor("text_link"));
        passwordInput.setHint(textManager.getString(120007));

        loginButton = fragmentContent.findViewById(R.id.volunteer_login_button);
        loginButton.setText(textManager.getString(120008));
        loginButton.setTextColor(colorMain);
        GCViewUtils.setBackground(loginButton, colorManager.getButtonRoundedBackgroundDrawableAutoPressed(
                "text_link",
                R.dimen.onboarding_cta_button_corner_radius));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLogin();
            }
        });

        forgotButton = fragmentContent.findViewById(R.id.volunteer_login_forgot_button);
        forgotButton.setTextColor(colorManager.getColorStateListWithPressedColor("onboarding_main_color"));
        forgotButton.setText(textManager.getString(120009));
        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgotPage();
            }
        });

        moreButton = fragmentContent.findViewById(R.id.volunteer_login_more_button);
        moreButton.setTextColor(colorManager.getColorStateListWithPressedColor("onboarding_main_color"));
        moreButton.setText(textManager.getString(120011));
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMorePage();
            }
        });

        // The form's own progress label stays hidden until the LOADING state shows it.
        progressLabel.setText(textManager.getString(120019));
        progressLabel.setVisibility(View.GONE);
        progressLabel.getTextView().setTextColor(colorMain);
        // This colors the progress label inside the parent's StatefulView, which is separate from
        // the form's progressLabel above.
        getStatefulView().getProgressLabel().getTextView().setTextColor(colorManager.getColor("black"));

        // Chooses between the form and the logged-in content from the stored login, so a returning
        // volunteer skips the form.
        refreshLoginState();

        // Read after refreshLoginState; isOnboarding is consulted only later, inside the login
        // success callback.
        isOnboarding = getArguments() != null && getArguments().getBoolean(IS_ONBOARDING_KEY);

        return v;

    }

    @Override
    public void onFragmentInactive() {
        hideKeyboard();
        super.onFragmentInactive();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecks the stored login on each resume, so a login or logout made elsewhere shows when
        // the user comes back.
        refreshLoginState();
    }

    private void submitLogin() {
        hideKeyboard();
        // Validation errors are shown on the fields themselves, and no request is made.
        if (!validateInput()) {
            return;
        }
        // LOADING hides the form body and shows the progress label until one of the callbacks
        // arrives.
        showState(LoginState.LOADING);

        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();

        VolunteerHelper.getInstance().login(getContext(), email, password, new LoginCallback() {
            @Override
            public void onError(final String error) {
                showError(error);

            }

            @Override
            public void onSuccess() {
                // THANKS shows the thank-you text first. The follow-up runs two seconds later on
                // the main thread and either finishes the onboarding activity with result 111 or
                // switches to the logged-in content.
                showState(LoginState.THANKS);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // Handler() binds to the current thread's looper, which is the main looper
                        // here because this runnable was posted there; built directly on the
                        // OkHttp thread, which has no looper, it would throw.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (isOnboarding) {
                                    // The screen may have been closed during the two seconds.
                                    if (getActivity() != null) {
                                        getActivity().setResult(111);
                                        getActivity().finish();
                                    }
                                } else {
                                    showState(LoginState.LOGGED_IN);
                                }
                            }
                        }, 2000);
                    }
                });
            }
        });
    }

    private void openMorePage() {
        String morePageUrl = textManager.getString(600101);
        // The URL comes from the text manager and is opened in whichever app handles ACTION_VIEW
        // for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(morePageUrl)));
    }

    private void hideKeyboard() {
        // Only the focused input's window token is used; when neither field has focus the keyboard
        // is left alone.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (emailInput.hasFocus()) {
            imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        } else if (passwordInput.hasFocus()) {
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        }
    }

    private void refreshLoginState() {
        if (VolunteerHelper.getInstance().isLogin(getContext())) {
            try {
                // The login metric is sent again each time this state is restored, for example on
                // every resume. Exceptions from the lookup or from metrics are printed and
                // otherwise ignored.
                showState(LoginState.LOGGED_IN);
                analyticsManager.sendMetrics(GOMetrics.Volunteer.login(
                        VolunteerHelper.getInstance().getVolunteer(getContext()).getMetric()
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showState(LoginState.LOGIN);
        }
    }

    private boolean validateInput() {
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();

        // The checks run in a fixed order and stop at the first failure, so only one field shows
        // an error: empty email, then empty password, then email format through GOLinkRecognizer,
        // then password length. For example, a valid email with the password "abc" fails as too
        // short, since its length 3 is below 4.
        LoginInputError error = null;
        if (email.isEmpty()) {
            error = LoginInputError.EMPTY;
            emailInput.setError(error.getMessage(getContext()));
        } else if (password.isEmpty()) {
            error = LoginInputError.EMPTY;
            passwordInput.setError(error.getMessage(getContext()));
        } else if (!(new GOLinkRecognizer().getLinkType(email) == GOLinkRecognizer.LinkType.MAIL)) {
            error = LoginInputError.EMAIL_FORMAT;
            emailInput.setError(error.getMessage(getContext()));
        } else if (password.length() < 4) {
            error = LoginInputError.PASSWORD_TOO_SHORT;
            passwordInput.setError(error.getMessage(getContext()));
        }

        return error == null;
    }

    private void openForgotPage() {
        String forgotPageUrl = textManager.getString(600100);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forgotPageUrl)));
    }

    private void showError(final String message) {
        // The text is set before the state switch inside one posted runnable, so the ERROR view
        // never appears with the previous message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                errorText.setText(message);
                showState(LoginState.ERROR);
            }
        });
    }

    private void showState(final LoginState state) {
        // Every state change is posted to the main looper, so network callbacks can call this, and
        // the changes apply in the order they were posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each case sets all six views explicitly, so the result does not depend on the
                // previous state.
                switch (state) {
                    case LOGIN:
                        loginContainer.setVisibility(View.VISIBLE);
                        bodyContainer.setVisibility(View.VISIBLE);
                        progressLabel.setVisibility(View.GONE);
                        errorText.setVisibility(View.GONE);
                        thanksText.setVisibility(View.GONE);
                        getStatefulView().setVisibility(View.GONE);
                        break;
                    case LOADING:
                        loginContainer.setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, keeps the hidden views' space, so the layout
                        // keeps its size during LOADING and THANKS.
                        bodyContainer.setVisibility(View.INVISIBLE);
                        progressLabel.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        thanksText.setVisibility(View.INVISIBLE);
                        getStatefulView().setVisibility(View.INVISIBLE);
                        break;
                    case THANKS:
                        loginContainer.setVisibility(View.VISIBLE);
                        bodyContainer.setVisibility(View.INVISIBLE);
                        progressLabel.setVisibility(View.INVISIBLE);
                        errorText.setVisibility(View.GONE);
                        thanksText.setVisibility(View.VISIBLE);
                        getStatefulView().setVisibility(View.INVISIBLE);
                        break;
                    case ERROR:
                        loginContainer.setVisibility(View.VISIBLE);
                        bodyContainer.setVisibility(View.VISIBLE);
                        progressLabel.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        thanksText.setVisibility(View.INVISIBLE);
                        getStatefulView().setVisibility(View.GONE);
                        break;
                    case LOGGED_IN:
                        loginContainer.setVisibility(View.GONE);
                        loginContainer.setVisibility(View.GONE);
                        bodyContainer.setVisibility(View.GONE);
                        progressLabel.setVisibility(View.GONE);
                        errorText.setVisibility(View.GONE);
                        thanksText.setVisibility(View.GONE);
                        getStatefulView().setVisibility(View.VISIBLE);
                }

                // The StatefulView is put in its progress state whenever the form is in use and in
                // its content state only once the volunteer is logged in.
                if (getStatefulView() != null) {
                    if (state != LoginState.LOGGED_IN) {
                        getStatefulView().setState(StatefulView.STATE_PROGRESS);
                    } else {
                        getStatefulView().setState(StatefulView.STATE_CONTENT);
                    }
                }
            }
        });
    }

    @Override
    public String getMetricsViewName() {
        return "NO_ANALYTICS";
    }

    /**
     * Each constant carries the text id of its message, which is resolved through the text manager
     * when the error is shown.
     */
    private enum LoginInputError {
        EMPTY(120014),
        EMAIL_FORMAT(120015),
        PASSWORD_TOO_SHORT(120016);

        private final int textResId;

        LoginInputError(int textResId) {
            this.textResId = textResId;
        }

        public String getMessage(Context context) {
            return GOTextManager.from(context).getString(textResId);
        }
    }

    /**
     * LOGIN shows the form, LOADING the progress label, THANKS the thank-you text and ERROR the
     * form with an error line, while LOGGED_IN hides the form in favour of the parent's
     * StatefulView.
     */
    private enum LoginState {
        LOGIN,
        LOADING,
        THANKS,
        ERROR,
        LOGGED_IN
    }

    public interface FragmentInteractionListener {
        /**
         * On login event
         */
        void onLoginWithSuccess();
    }
}
