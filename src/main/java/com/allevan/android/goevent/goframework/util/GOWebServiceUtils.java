/*
 * Holds the fixed endpoint strings for network calls, most of them format templates whose %s and
 * %d slots callers fill with String.format. Each host is chosen once, when the class is
 * initialized, from Build.isServerProductionMode(), and paths are concatenated onto it, so every
 * URL built from one base follows the same mode. Also holds the regex and format for versioned
 * schedule database files, and length limits for picture metadata.
 */
package com.allevan.android.goevent.goframework.util;

public class GOWebServiceUtils {

    /**
     * A regex, not a literal file name: the doubled backslash leaves \d+, which matches names such
     * as schedule_12.sqlite. The format below yields matching names for any non-negative int, but
     * -1 gives schedule_-1.sqlite, which does not match.
     */
    public static final String OTA_FILE_SCHEDULE_SQLITE = "schedule_\\d+.sqlite";
    public static final String OTA_FILE_SCHEDULE_SQLIT_FORMAT = "schedule_%d.sqlite";

    public static final int PICTURE_AUTHOR_MAX_LENGTH = 50;
    public static final int PICTURE_TITLE_MAX_LENGTH = 200;

    /**
     * Two %s slots, filled in argument order. Calling String.format with only one argument throws
     * MissingFormatArgumentException.
     */
    public static final String USER_STATE_ENDPOINT = "https://user-state.vendor.example/%s/states/%s";

    /** S3 **/
    private static final String S3_BASE_URL = Build.isServerProductionMode() ? "https://storage.vendor.example/" : "https://preprod-storage.vendor.example/";
    /**
     * Static initializers run top to bottom, and a simple-name forward reference is a compile
     * error, so each base must stay declared above the paths built from it.
     */
    private static final String EVENT_BASE_URL = S3_BASE_URL + "democlient/2020/";
    /** OTA **/
    public static final String OTA_HOST = EVENT_BASE_URL + "b2839e519adf43fcab02b36580264b95/latest/";
    public static final String OTA_PATH_FILE_VERSION = OTA_HOST + "version";
    public static final String OTA_PATH_FILE_SCHEDULE_ZIP = OTA_HOST + "schedule.zip";
    /**
     * The %d slot needs an integral argument. String.format with 3 ends in data-v3.zip, while a
     * String argument throws IllegalFormatConversionException.
     */
    public static final String OTA_PATH_FILE_DATA_ZIP_FORMAT = OTA_HOST + "data-v%d.zip";
    /** TEASER **/
    public static final String TEASER_HOST = EVENT_BASE_URL;
    /** MAP **/
    public static final String MAP_HOST = EVENT_BASE_URL + "maps/";
    /**
     * Same rule as the data zip: a map version of 7 gives a path ending in map-7.zip.
     */
    public static final String MAP_PATH_FILE_DATA_ZIP_FORMAT = MAP_HOST + "map-%d.zip";
    /** PUSH **/
    public static final String PUSH_BASE_ROOT = Build.isServerProductionMode() ? "https://api2.vendor.example/" : "https://preprod-api2.vendor.example/";
    public static final String PUSH_API_BASE_PATH = PUSH_BASE_ROOT + "alerts/android/";
    public static final String PUSH_API_REGISTER_PATH = PUSH_API_BASE_PATH + "register.php";
    public static final String PUSH_API_UNREGISTER_PATH = PUSH_API_BASE_PATH + "unregister.php";

    /** API**/
    private static final String API1_BASE_URL = Build.isServerProductionMode() ? "https://api1.vendor.example/" : "https://preprod-api1.vendor.example/";

    /** Image **/
    private static final String PHOTOS_BASE_URL = API1_BASE_URL + "photos/democlient-2020/";
    /**
     * The slots are a language number, then a string, so swapping the two arguments fails on the
     * %d.
     */
    public static final String PICTURE_PATH_GET_ALBUMS = PHOTOS_BASE_URL + "list/lang-%d/%s/";
    /**
     * The album id fills the first %s, then come the %d language slot and a trailing %s.
     */
    public static final String PICTURE_PATH_GET_ALBUM_PICTURES = PHOTOS_BASE_URL + "album-%s/pictures/list/lang-%d/%s/";
    public static final String PICTURE_PATH_POST_ALBUM_PICTURE = PHOTOS_BASE_URL + "album-%s/pictures/add/%s/";

    /** Videos **/
    private static final String VIDEOS_BASE_URL = API1_BASE_URL + "videos/democlient-2020/";
    public static final String VIDEOS_PATH_GET_VIDEOS = VIDEOS_BASE_URL + "list/lang-%d/%s/";

    /** Newsletters **/
    private static final String NEWSLETTER_BASE_URL = API1_BASE_URL + "newsletters/democlient-2020/";
    public static final String NEWSLETTER_PATH_ADD_EMAIL = NEWSLETTER_BASE_URL + "add/%s/";

    /** News **/
    public static final String NEWS_BASE = API1_BASE_URL + "news/democlient-2020/rss/lang-%d/%s/";

    /** Forms **/
    public static final String FORM_URL = API1_BASE_URL + "forms/%s/form-0/lang-%d/%s/";

    /** Twitter **/
    private static final String TWITTER_BASE_URL = API1_BASE_URL + "twitter/democlient-2020/list/";
    /**
     * The limit of 30 is fixed in the literal here and in TWITTER_SEARCH, not taken as an
     * argument.
     */
    public static final String TWITTER_USER_TIMELINE = TWITTER_BASE_URL + "userId-%s/limit-30/%s/";

    public static final String TWITTER_SEARCH = TWITTER_BASE_URL + "search-%s/limit-30/%s/";

    /** API 3 **/
    private static final String API3_BASE_URL = Build.isServerProductionMode() ? "https://api3.vendor.example/" : "https://preprod-api3.vendor.example/";

    /** GC Account **/
    private static final String GC_ACCOUNT_BASE_URL = API3_BASE_URL + "account/democlient-2020";
    public static final String GC_ACCOUNT_LOGIN_BASE = GC_ACCOUNT_BASE_URL + "/user/";
    public static final String GC_ACCOUNT_FAVORITES_LIST = GC_ACCOUNT_BASE_URL + "/user-%s/favorites/list/";
    public static final String GC_ACCOUNT_FAVORITES_UPDATE = GC_ACCOUNT_BASE_URL + "/user-%s/favorites/update/";
    public static final String GC_ACCOUNT_FRIENDS_FAVORITES = GC_ACCOUNT_BASE_URL + "/user-%s/favorites/friends/";

    /** Music Recommender **/
    public static final String MR_BASE_URL = API3_BASE_URL + "musicrecommender/democlient-2020";
    /**
     * The user slot is %d, so the id must be an integral value such as an int or long. A String id
     * must be parsed first.
     */
    public static final String MR_FB_LIKES = MR_BASE_URL + "/user-%d/likes/";
    public static final String MR_USER_RECOMMENDATIONS = MR_BASE_URL + "/user-%d/recommendations/";
    public static final String MR_RECOMMENDATIONS = MR_BASE_URL + "/recommendations/";

    /** Friend Finder **/
    public static final String FF_BASE_URL = API3_BASE_URL + "friendfinder/democlient-2020/user/%s/";
    /**
     * Both paths keep the unfilled %s from FF_BASE_URL, so each still needs one argument.
     */
    public static final String FF_FRIENDS_LIST = FF_BASE_URL + "friends/";
    public static final String FF_UPDATE_LOCATION = FF_BASE_URL + "location/";

    /** Spotify **/
    private static final String SPOTIFY_BASE_URL = API3_BASE_URL + "spotify/";
    public static final String SPOTIFY_TOKEN_SWAP_FORMAT = SPOTIFY_BASE_URL + "swap/%s";
    public static final String SPOTIFY_TOKEN_REFRESH_FORMAT = SPOTIFY_BASE_URL + "refresh/%s";

    /** Rating **/
    public static final String RATING_UPDATE_URL = API3_BASE_URL + "ratings/democlient-2020/";
    /**
     * Built on RATING_UPDATE_URL, so it switches host along with it.
     */
    public static final String RATING_ADD_URL = RATING_UPDATE_URL + "add/";

    /** Images **/
    public static final String S3_IMAGES_BASE = Build.isServerProductionMode() ? "https://images.vendor.example/" : "https://preprod-images.vendor.example/";
    public static final String S3_IMAGES = S3_IMAGES_BASE + "democlient-2020/c7028d30/";
    /**
     * The image name fills %s and .jpg is appended, so 42 gives a path ending in mobile/42.jpg
     * under S3_IMAGES.
     */
    public static final String S3_IMAGE_SCHEDULE = S3_IMAGES + "mobile/%s.jpg";


    /**
     * Alerts use their own production root, while the non-production branch uses the same host as
     * API1_BASE_URL.
     */
    private static final String ALERT_ROOT_URL = Build.isServerProductionMode() ? "https://cdn-api1.vendor.example/" : "https://preprod-api1.vendor.example/";
    private static final String ALERT_BASE_URL = ALERT_ROOT_URL + "alerts/democlient-2020/";
    public static final String ALERT_PATH_GET_LIST = ALERT_BASE_URL + "list/lang-%d/%s/";
    /**
     * The slots are the alert id as %s, the language as %d and a trailing %s, in that order.
     */
    public static final String ALERT_PATH_GET_ITEM = ALERT_BASE_URL + "alert-%s/lang-%d/%s/";
}
