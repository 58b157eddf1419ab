/*
 * Static helpers: default SharedPreferences string and int values, a plain Retrofit builder for
 * any base URL, and a connectivity check that returns display text. Writes use apply, so they are
 * stored asynchronously.
 */
package curs.auto.examen.com.autocurs.v1.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import curs.auto.examen.com.autocurs.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StringUtils {

    public static final int INTENT_CALLBACK_BILETRESULT = 101;

    @NonNull
    public static String getSharePref(String tag, @NonNull String defoultTag, Context context) {
        // Returns defoultTag when the key is missing; a key stored with another type makes
        // getString throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(tag, defoultTag);
    }

    public static void saveSharePreference(String tag, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(tag, value).apply();
    }

    public static int getSharePrefInt(String tag, Context context) {
        // A missing key reads as 0, so a stored 0 and no value look the same.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(tag, 0);
    }

    public static void saveSharePreferenceInt(String tag, int value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(tag, value).apply();
    }

    /**
     * Unlike RetrofitProvider this adds no RxJava call adapter, so interfaces returning
     * Observables, such as API, cannot be used with it.
     */
    public static Retrofit retofitApiLocal(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // A connected network yields a single space, not an empty string; no network or a null
        // ConnectivityManager yields the no-connection text.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return " ";
        }
        return context.getResources().getString(R.string.noInternetConnection);
    }
}
