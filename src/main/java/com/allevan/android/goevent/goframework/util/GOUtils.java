/*
 * Maps the content type codes in BaseType to singular and plural names, and supplies the key
 * strings the app stores preferences under. Two SparseArrays, filled by static blocks during class
 * initialization, back getNameForType and getPluralNameForType, which look a code up directly.
 * getTypeForName walks the singular table the other way. Because class initialization finishes
 * before any static method runs, lookups need no setup call. Most key getters return a literal
 * ending in one shared suffix; a few messaging, account and location keys carry none.
 */
package com.allevan.android.goevent.goframework.util;

import android.util.SparseArray;

public class GOUtils {

    /****** Interfaces *******/

    public interface BaseType {
        /**
         * These codes are the keys of both tables below. Code 5 is never assigned. UNDEFINED,
         * LIVENATION_AD and any code that was never put have no entry, so both name getters return
         * null for them.
         */
        public int EVENT = 0;
        public int SHOW = 1;
        public int ARTIST = 2;
        public int PERFORMANCE = 3;
        public int VENUE = 4;
        public int DATE = 6;
        public int HTML = 7;

        public int AD = 8;
        public int LIVENATION_AD = 9;

        public int UNDEFINED = -1;

        /**
         * Implementers report one of the codes above.
         */
        public int getBaseType();
    }

    /**
     * Each plural sits under the same code as its singular in Name. LIVENATION_AD has no entry in
     * either interface.
     */
    public interface PluralName {
        public String EVENT = "events";
        public String SHOW = "shows";
        public String ARTIST = "artists";
        public String PERFORMANCE = "performances";
        public String VENUE = "venues";
        public String DATE = "dates";
        public String HTML = "htmls";
        public String AD = "ads";
    }

    public interface Name {
        public String EVENT = "event";
        public String SHOW = "show";
        public String ARTIST = "artist";
        public String PERFORMANCE = "performance";
        public String VENUE = "venue";
        public String DATE = "date";
        public String HTML = "html";
        /**
         * The AD singular is not its plural minus an s, so getTypeForName must be given this exact
         * string to return AD.
         */
        public String AD = "allevanAd";
    }

    /**
     * SparseArray.get returns null on a miss, so UNDEFINED (-1), 5 and LIVENATION_AD (9) give null
     * rather than a name.
     */
    public static String getNameForType(int type) {
        return singularNamesByType.get(type);
    }

    /**
     * Same lookup against the plural table. For example, 4 gives the VENUE plural and 9 gives
     * null.
     */
    public static String getPluralNameForType(int type) {
        return pluralNamesByType.get(type);
    }

    /**
     * Reverse lookup by a linear scan of the singular table, using a case-sensitive String.equals.
     */
    public static int getTypeForName(String name) {
        String names;
        int size = singularNamesByType.size();
        // Each type has its own name, so at most one key matches.
        for (int i = 0; i < size; i++) {
            names = singularNamesByType.valueAt(i);
            // The stored value is the receiver, so a null argument makes equals return false
            // instead of throwing, and the loop falls through.
            if (names.equals(name)) {
                return singularNamesByType.keyAt(i);
            }
        }
        // A name with no match, such as null, a plural or a differently cased string, returns
        // EVENT (0), not UNDEFINED. A miss therefore yields the same value as a lookup of the
        // EVENT name.
        return BaseType.EVENT;
    }

    /**
     * SparseArray keeps its keys sorted, so valueAt and keyAt in getTypeForName visit codes in
     * ascending order: 0, 1, 2, 3, 4, 6, 7, 8.
     */
    private static SparseArray<String> singularNamesByType = new SparseArray<String>();
    static {
        // Static initializers run in textual order, so this block runs after the field above is
        // assigned and the array already exists when put is called.
        singularNamesByType.put(BaseType.EVENT, Name.EVENT);
        singularNamesByType.put(BaseType.SHOW, Name.SHOW);
        singularNamesByType.put(BaseType.ARTIST, Name.ARTIST);
        singularNamesByType.put(BaseType.PERFORMANCE, Name.PERFORMANCE);
        singularNamesByType.put(BaseType.VENUE, Name.VENUE);
        singularNamesByType.put(BaseType.DATE, Name.DATE);
        singularNamesByType.put(BaseType.HTML, Name.HTML);
        singularNamesByType.put(BaseType.AD, Name.AD);
    }

    /**
     * Holds the same eight codes as the singular table. A type added to one table but not the
     * other gets a name from one getter and null from the other.
     */
    private static SparseArray<String> pluralNamesByType = new SparseArray<String>();

    static {
        pluralNamesByType.put(BaseType.EVENT, PluralName.EVENT);
        pluralNamesByType.put(BaseType.SHOW, PluralName.SHOW);
        pluralNamesByType.put(BaseType.ARTIST, PluralName.ARTIST);
        pluralNamesByType.put(BaseType.PERFORMANCE, PluralName.PERFORMANCE);
        pluralNamesByType.put(BaseType.VENUE, PluralName.VENUE);
        pluralNamesByType.put(BaseType.DATE, PluralName.DATE);
        pluralNamesByType.put(BaseType.HTML, PluralName.HTML);
        pluralNamesByType.put(BaseType.AD, PluralName.AD);
    }

    /****** Static keys for shared preferences ******/

    public static String getApplicationVersionKey() {
        // Each key getter returns a fixed literal. If a literal changes, values stored under the
        // old string are no longer read by code that asks for the new one.
        return "application_version_roskildefestival-2020";
    }

    public static String getRootStateKey() {
        return "root_state_roskildefestival-2020";
    }

    public static String getStartingStateKey() {
        return "state_roskildefestival-2020";
    }

    public static String getLanguage() {
        return "language_roskildefestival-2020";
    }

    public static String getShowclixKey() {
        return "showclix_roskildefestival-2020";
    }

    public static String getSound() {
        return "sound_roskildefestival-2020";
    }

    public static String getMetricsKey() {
        return "metrics_roskildefestival-2020";
    }

    public static String getDeviceId() {
        return "device_id_roskildefestival-2020";
    }

    public static String getFacebookPrefId() {
        return "facebook_roskildefestival-2020";
    }

    public static String getGcUser() {
        return "gc_user_roskildefestival-2020";
    }

    public static String getDeezer() {
        return "deezer_roskildefestival-2020";
    }

    public static String getSpotifyAccessToken() {
        return "spotifyAccessToken_roskildefestival-2020";
    }

    public static String getSpotifyRefreshToken() {
        return "spotifyRefreshToken_roskildefestival-2020";
    }

    public static String getSpotifyTokenExpiration() {
        return "spotifyTokenExpiration_roskildefestival-2020";
    }

    public static String getSpotifyClientAccessToken() {
        return "spotifyClientAccessToken_roskildefestival-2020";
    }

    public static String getSpotifyClientTokenExpiration() {
        return "spotifyClientTokenExpiration_roskildefestival-2020";
    }

    public static String getSpotifyIsPremium() {
        return "spotifyIsPremium_roskildefestival-2020";
    }

    public static String getFiendsFavoritePrefsKey() {
        return "friends_favorites_prefs_key_roskildefestival-2020";
    }

    /**
     * This and the next five getters form one messaging group. Only this first one carries the
     * shared suffix; the five that follow are bare names.
     */
    public static String getMessagingPrefs() {
        return "gcm_roskildefestival-2020";
    }

    public static String getMessagingRegistrationIdKey() {
        return "registration_id";
    }

    public static String getMessagingRegistrationLangKey() {
        return "registration_lang";
    }

    public static String getMessagingRegistrationStateKey() {
        return "state";
    }

    public static String getMessagingRegisteringBackoffKey() {
        return "registering_backoff";
    }

    public static String getMessagingUnregisteringBackoffKey() {
        return "unregistering_backoff";
    }

    public static String getPushTargetKey() {
        return "push_target_roskildefestival-2020";
    }

    public static String getTeaserKey() {
        return "teaser_displayed_roskildefestival-2020";
    }

    /**
     * Unsuffixed, like getGcUserIdKey below.
     */
    public static String getShowclixAccountInfoKey() {
        return "showclix_account_info";
    }

    public static String getGcUserIdKey() {
        return "gc_user_id";
    }

    public static String getJourneyShowsIds() {
        return "journey_shows_roskildefestival-2020";
    }

    public static String getJourneyShowsRemovedKey() {
        return "journey_shows_removed_roskildefestival-2020";
    }

    public static String getJourneyEventsKey() {
        return "journey_events_roskildefestival-2020";
    }

    public static String getJourneyIsEnabledKey() {
        return "journey_is_enabled_roskildefestival-2020";
    }

    public static String getJourneyIsRunningKey() {
        return "journey_is_running_roskildefestival-2020";
    }

    public static String getOnboardingIsFinishedKey() {
        return "onboarding_is_finished_roskildefestival-2020";
    }

    public static String getPrivacyAcceptedKey() {
        return "privacy_accepted_roskildefestival-2020";
    }

    public static String getFirstFavoriteAnimationPerformed() {
        return "favorite_reminder_animation_performed_roskildefestival-2020";
    }

    public static String getMusicRecommenderHasBeenUsed() {
        return "music_recommender_has_been_used_roskildefestival-2020";
    }

    public static String getNewPushMetrics() {
        return "new_push_metrics_roskildefestival-2020";
    }

    public static String getNewBasicMetrics() {
        return "new_basic_metrics_roskildefestival-2020";
    }

    public static String getMetricsFacebookIdKey() {
        return "metrics_facebook_id_roskildefestival-2020";
    }

    public static String getMetricsFacebookIdentityTimeKey() {
        return "metrics_facebook_identity_time_roskildefestival-2020";
    }

    public static String getVolunteerRoleKey() {
        return "volunteer_role_roskildefestival-2020";
    }

    public static String getVolunteerNameKey() {
        return "volunteer_name_roskildefestival-2020";
    }

    /**
     * Plain constants, unlike the surrounding getters, and none of them carries the shared suffix.
     */
    public static final String SHARED_PREFS = "goevent";
    public static final String BEACON_PREFS = "beacons";
    public static final String NOTIFICATION_PREFS = "notifications";
    public static final String JOURNEY = "journey";

    /**
     * Unsuffixed, unlike the permission keys that follow it.
     */
    public static String getLocationNeverAskAgain() {
        return "location_never_ask_again";
    }

    public static String getLocationIsSetKey() {
        return "location_permission_is_set_roskildefestival-2020";
    }

    public static String getBluetoothIsSetKey() {
        return "bluetooth_is_set_roskildefestival-2020";
    }

    /**
     * The camera getters here and in getCameraPermissionKey return strings with a photo prefix, so
     * the camera name does not appear in the stored key.
     */
    public static String getCameraIsSetKey() {
        return "photo_permission_is_set_roskildefestival-2020";
    }

    /**
     * Each permission has two keys, one from an is-set getter and one from a permission getter.
     * The four pairs appear in the same order in both runs.
     */
    public static String getNotifcationIsSetKey() {
        return "notification_is_set_roskildefestival-2020";
    }

    public static String getLocationPermissionKey() {
        return "location_permission_roskildefestival-2020";
    }

    public static String getBluetoothActivatedKey() {
        return "bluetooth_activated_roskildefestival-2020";
    }

    public static String getCameraPermissionKey() {
        return "photo_permission_roskildefestival-2020";
    }

    public static String getNotificationPermissionKey() {
        return "notification_permission_roskildefestival-2020";
    }

    public static String getNotificationSound() {
        return "notification_sound_roskildefestival-2020";
    }

    public static String getNotificationVibration() {
        return "notification_vibration_roskildefestival-2020";
    }

    public static String getAlertTimeKey() {
        return "alert_time_before_roskildefestival-2020";
    }

    public static String getNotification() {
        return "notification_roskildefestival-2020";
    }

    public static String getBatteryLastAlertDate() {
        return "last_alert_date_roskildefestival-2020";
    }

    public static String getTermOfUseKey() {
        return "termsofuse_roskildefestival-2020";
    }

    public static String getConsent() {
        return "consent_roskildefestival-2020";
    }

    public static String getRatingsKey() {
        return "rating_roskildefestival-2020";
    }


    public static String getFanjourneySubscribeKey() {
        return "fanjourney_subscribe_roskildefestival-2020";
    }


    public static String getAudioQuizBestScore() {
        return "audio_quiz_best_score_roskildefestival-2020";
    }


    public static String getColocatorDisable() {
        return "colocatorDisable_roskildefestival-2020";
    }


    public static String getFbPlacesOnMapKey() {
        return "fb_places_first_time_roskildefestival-2020";
    }


    public static String getFriendsFinderOnboardingStageKey() {
        return "friends_finder_onboarding_stage_roskildefestival-2020";
    }

    public static String getFriendsFinderMaxFiendsOnMapKey() {
        return "friends_finder_max_friends_on_map_roskildefestival-2020";
    }

    public static String getFriendsFinderSharingActivated() {
        return "friends_finder_sharing_activated_roskildefestival-2020";
    }

    public static String getMapSearchResultIdKey() {
        return "map_search_result_id_roskildefestival-2020";
    }

    public static String getMapSearchResultTypeKey() {
        return "map_search_result_type_roskildefestival-2020";
    }

    public static String getMapPersonalMarkersKey() {
        return "map_personal_markers_roskildefestival-2020";
    }

    public static String getShareFavoritesKey() {
        return "share_favorites_roskildefestival-2020";
    }

    public static String getFavoriteKey() {
        return "favorites_roskildefestival-2020";
    }

    public static String getDeezerVipLoungeFormCompleted() {
        return "deezerVipLoungeFormCompleted_roskildefestival-2020";
    }

    public static String getDeezerPopupShown() {
        return "deezer_popup_shown_roskildefestival-2020";
    }

}
