/*
 * A mutable holder of the signed-in user's account properties for analytics: id, names, email,
 * phone, nationality, birthday, login provider and the two opt-in states. Each getter and setter
 * reads or writes its field directly, with no checks or conversion. Strings start null and both
 * opt-ins start UNKNOWN. Any code that sets a value on a shared instance, such as the one the
 * Analytics object holds, changes what every later reader sees.
 */
package com.briterio.base.analytics;

/** The signed-in user's properties that analytics events carry. */
public class AnalyticsEnvironment {

    /**
     * Three states, so that a user never asked (UNKNOWN) stays distinct from one who declined
     * (NO).
     */
    public enum AccountUserEmailOptIn { YES, NO, UNKNOWN }

    /**
     * The same three states, kept separately for the phone number.
     */
    public enum AccountUserPhoneOptIn { YES, NO, UNKNOWN }

    private String accountUserId;
    private String accountUserEmailAddress;
    /**
     * Starts at UNKNOWN rather than null, but the setter accepts null, and the getter then returns
     * null.
     */
    private AccountUserEmailOptIn accountUserEmailOptIn = AccountUserEmailOptIn.UNKNOWN;
    private String accountLoginProvider;
    private String accountUserNationality;
    /**
     * Kept as a plain string; this class enforces no date format.
     */
    private String accountUserBirthday;
    /**
     * Stored exactly as given, with no formatting or validation.
     */
    private String accountUserPhoneNumber;
    private AccountUserPhoneOptIn accountUserPhoneOptIn = AccountUserPhoneOptIn.UNKNOWN;
    private String accountUserFirstName;
    private String accountUserLastName;

    public String getAccountUserId() {
        return accountUserId;
    }

    public void setAccountUserId(String accountUserId) {
        this.accountUserId = accountUserId;
    }

    public String getAccountUserEmailAddress() {
        return accountUserEmailAddress;
    }

    public void setAccountUserEmailAddress(String accountUserEmailAddress) {
        this.accountUserEmailAddress = accountUserEmailAddress;
    }

    public AccountUserEmailOptIn getAccountUserEmailOptIn() {
        return accountUserEmailOptIn;
    }

    /**
     * Any value replaces the previous one, including UNKNOWN after an earlier YES or NO.
     */
    public void setAccountUserEmailOptIn(AccountUserEmailOptIn accountUserEmailOptIn) {
        this.accountUserEmailOptIn = accountUserEmailOptIn;
    }

    public String getAccountLoginProvider() {
        return accountLoginProvider;
    }

    public void setAccountLoginProvider(String accountLoginProvider) {
        this.accountLoginProvider = accountLoginProvider;
    }

    public String getAccountUserNationality() {
        return accountUserNationality;
    }

    public void setAccountUserNationality(String accountUserNationality) {
        this.accountUserNationality = accountUserNationality;
    }

    public String getAccountUserBirthday() {
        return accountUserBirthday;
    }

    public void setAccountUserBirthday(String accountUserBirthday) {
        this.accountUserBirthday = accountUserBirthday;
    }

    public String getAccountUserPhoneNumber() {
        return accountUserPhoneNumber;
    }

    public void setAccountUserPhoneNumber(String accountUserPhoneNumber) {
        this.accountUserPhoneNumber = accountUserPhoneNumber;
    }

    public AccountUserPhoneOptIn getAccountUserPhoneOptIn() {
        return accountUserPhoneOptIn;
    }

    public void setAccountUserPhoneOptIn(AccountUserPhoneOptIn accountUserPhoneOptIn) {
        this.accountUserPhoneOptIn = accountUserPhoneOptIn;
    }

    public String getAccountUserFirstName() {
        return accountUserFirstName;
    }

    public void setAccountUserFirstName(String accountUserFirstName) {
        this.accountUserFirstName = accountUserFirstName;
    }

    public String getAccountUserLastName() {
        return accountUserLastName;
    }

    public void setAccountUserLastName(String accountUserLastName) {
        this.accountUserLastName = accountUserLastName;
    }
}
