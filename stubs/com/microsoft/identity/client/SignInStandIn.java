// Stand-in for the Microsoft Authentication Library (MSAL) for Android, a sign-in service client that
// cannot run here. Written from the calls this app makes; see SignInStandIn for how accounts sign in.
package com.microsoft.identity.client;

/**
 * The sign-in service side of the stand-in, kept in the process. The browser sign-in page of the real
 * service is not there: signIn signs in the account that was enrolled here (as if its owner had typed
 * their credentials), or fails with the error code set by refuse() (or is cancelled), or with
 * "no_account_enrolled".
 */
public final class SignInStandIn {
    static volatile IAccount enrolled;
    static volatile String refusal;
    static volatile IAccount current;

    private SignInStandIn() {
    }

    /** The account that the next interactive sign-ins sign in. */
    public static void enroll(IAccount account) {
        enrolled = account;
    }

    /**
     * Interactive sign-ins fail with this MSAL error code (null: they don't); "USER_CANCELED" stands for
     * the user closing the sign-in page, which the callback's onCancel reports.
     */
    public static void refuse(String errorCode) {
        refusal = errorCode;
    }

    /** Forgets the enrolled account, the refusal and the signed-in account. */
    public static void reset() {
        enrolled = null;
        refusal = null;
        current = null;
    }
}
