/*
 * Reads and toggles favourite flags of schedule objects, and finds which friends favourited one.
 * isFavorite and toggleFavorite reparse the stored key text through readFavorites on every call,
 * so nothing is cached between calls and each instance holds only its preferences handle.
 * getObjectFavoritedByFriends reads the friends' JSON on its own and never writes it.
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.allevan.android.goevent.derivation.Constants;
import com.allevan.android.goevent.goframework.model.Friend;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The user's favourites and those of the user's friends, kept in the "goevent" secure
 * preferences.
 * <p>
 * The user's own favourites are one text under GOUtils.getFavoriteKey(): "type:id" keys (type
 * as in GOUtils.BaseType) joined by Constants.GENERIC_SEPARATOR, e.g. "2:7,1:12".
 * The friends' favourites are a JSON array under GOUtils.getFiendsFavoritePrefsKey():
 * [{"name": "...", "picture": "https://...", "favorites": ["2:7", ...]}, ...].
 */
public class GOFavoriteManager {

    private static final String TAG = "GOFavoriteManager";

    private final SharedPreferences preferences;

    private GOFavoriteManager(Context context) {
        preferences = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context);
    }

    public static GOFavoriteManager from(Context context) {
        // Passes the application context, so the preferences object does not hold on to the
        // caller's screen context.
        return new GOFavoriteManager(context.getApplicationContext());
    }

    public boolean isFavorite(int type, int id) {
        return readFavorites().contains(key(type, id));
    }

    /** Adds or removes the object and returns its new state. */
    public boolean toggleFavorite(int type, int id) {
        Set<String> favorites = readFavorites();
        String key = key(type, id);
        // remove returns true when the key was stored, which makes the new state false; otherwise
        // the key is added at the end. Example: with "2:7,1:12", toggling (1,12) stores "2:7" and
        // returns false, and toggling (3,4) stores "2:7,1:12,3:4" and returns true.
        boolean favorite = !favorites.remove(key);
        if (favorite) {
            favorites.add(key);
        }
        // Removing the last key stores "", which readFavorites reads as no favourites.
        preferences.edit().putString(GOUtils.getFavoriteKey(), TextUtils.join(Constants.GENERIC_SEPARATOR, favorites)).apply();
        return favorite;
    }

    /** The friends who favourited the object, or null when none did. */
    @Nullable
    public List<Friend> getObjectFavoritedByFriends(int type, int id) {
        // A missing friends' entry gives the same null as no friend matching.
        String stored = preferences.getString(GOUtils.getFiendsFavoritePrefsKey(), null);
        if (stored == null) {
            return null;
        }
        String key = key(type, id);
        List<Friend> friends = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject friend = array.getJSONObject(i);
                JSONArray favorites = friend.optJSONArray("favorites");
                // A friend without a "favorites" array is skipped. The break adds each friend at
                // most once, even when the key is listed twice.
                for (int j = 0; favorites != null && j < favorites.length(); j++) {
                    if (key.equals(favorites.optString(j))) {
                        friends.add(new Friend(friend.optString("name", null), friend.optString("picture", null)));
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // One malformed element, such as an array entry that is not an object, drops the whole
            // result rather than returning a partial list.
            Log.w(TAG, "Unreadable friends' favourites", e);
            return null;
        }
        // An empty result is returned as null, so callers have only one "none" case to test.
        return friends.isEmpty() ? null : friends;
    }

    private Set<String> readFavorites() {
        String stored = preferences.getString(GOUtils.getFavoriteKey(), null);
        Set<String> favorites = new LinkedHashSet<>();
        // Covers both the absent key and the "" left after the last removal.
        if (!TextUtils.isEmpty(stored)) {
            // The LinkedHashSet keeps the stored order and merges duplicate keys, so a toggle
            // writes each key back once.
            favorites.addAll(Arrays.asList(stored.split(Constants.GENERIC_SEPARATOR)));
        }
        return favorites;
    }

    private static String key(int type, int id) {
        // Locale.US keeps the digits ASCII, so the keys match the stored text under any device
        // locale, e.g. (2,7) gives "2:7".
        return String.format(Locale.US, "%d:%d", type, id);
    }
}
