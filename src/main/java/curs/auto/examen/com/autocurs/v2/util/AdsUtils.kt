package curs.auto.examen.com.autocurs.v2.util

import android.content.Context
import curs.auto.examen.com.autocurs.v1.other.StringUtils

/**
 * Number of counted calls to let pass before ads are shown again.
 */
const val COUNT_LOADING_ADS = 350

// Counts calls in preferences; returns true and resets the counter once it has passed COUNT_LOADING_ADS.
fun isShowAds(context: Context): Boolean {
    var shouldShow = true
    // The `!!` turns a null from preferences into a NullPointerException.
    val countAds = StringUtils.getSharePrefInt("count_ads_", context)!!

    // Starting from 0, the calls that read 0 through 350 return false and count up. The call that
    // reads 351 returns true and resets the counter, so one call in 352 returns true.
    if (countAds > COUNT_LOADING_ADS) {
        StringUtils.saveSharePreferenceInt("count_ads_", 0, context)
    } else {
        if(countAds  <= COUNT_LOADING_ADS) {
            StringUtils.saveSharePreferenceInt("count_ads_", countAds + 1, context)
        }
        shouldShow = false
    }
    return shouldShow
}
