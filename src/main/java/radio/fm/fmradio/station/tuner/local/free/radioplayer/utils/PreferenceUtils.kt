package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.EqualizerBandLevel

/**
 * Everything the app keeps outside Room. init must run first (App.onCreate does it); a second
 * init is harmless. Station lists and stations are stored as JSON.
 */
object PreferenceUtils {
    private const val PREFIX = "radio.fm.fmradio.station.tuner.local.free.radioplayer"
    private const val PREFS_NAME = "${PREFIX}_preferences"

    private const val KEY_FIRST_LAUNCH = "${PREFIX}FIRST_LAUNCH"
    private const val KEY_FIRST_LOCAL_COUNTRY = "${PREFIX}FIRST_LOCAL_COUNTRY"
    private const val KEY_LOCAL_COUNTRY = "${PREFIX}LOCAL_COUNTRY"
    private const val KEY_COUNTRY_ALARM = "${PREFIX}COUNTRY_ALARM"
    private const val KEY_LAST_SELECTED = "${PREFIX}LAST_SELECTED"
    private const val KEY_LAST_SELECTED_LIST = "${PREFIX}LAST_SELECTED_LIST"
    private const val KEY_RECORDS_LIST = "${PREFIX}RECORDS_LIST"
    private const val KEY_FAVORITE_LIST = "${PREFIX}FAVORITE_LIST"
    private const val KEY_RECENT_LIST = "${PREFIX}RECENT_LIST"
    private const val KEY_SLEEP_TIME_ON = "${PREFIX}SLEEP_TIME_ON"
    private const val KEY_ALARM_TIME_STR = "${PREFIX}ALARM_TIME_STR"
    private const val KEY_ALARM_STATION = "${PREFIX}ALARM_STATION"
    private const val KEY_TIME_LAST_FEEDBACK = "${PREFIX}TIME_LAST_FEEDBACK"
    private const val KEY_TIME_LAST_PREM = "${PREFIX}TIME_LAST_PREM"
    private const val KEY_EQUALIZER = "${PREFIX}EQUALIZER_BAND_LEVEL"
    private const val KEY_CAR_MODE = "${PREFIX}CAR_MODE"
    private const val KEY_CAR_AUTO_START = "${PREFIX}CAR_AUTO_START"

    /**
     * Used until the first-launch lookup (or the user) sets a country.
     */
    const val DEFAULT_COUNTRY = "United States"

    /**
     * The after-splash premium offer shows at most once in this time.
     */
    private const val PREM_OFFER_INTERVAL_MS = DateUtils.DAY_IN_MILLIS

    private lateinit var preferences: SharedPreferences
    private val gson = Gson()
    private val stationListType = object : TypeToken<ArrayList<RadioStation>>() {}.type

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun isFirstLaunch(): Boolean = preferences.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(isFirst: Boolean) = preferences.edit().putBoolean(KEY_FIRST_LAUNCH, isFirst).apply()

    /**
     * True until the country of the user has been looked up once.
     */
    fun getFirstLocalCountry(): Boolean = preferences.getBoolean(KEY_FIRST_LOCAL_COUNTRY, true)

    fun setFirstLocalCountry(isFirst: Boolean) =
        preferences.edit().putBoolean(KEY_FIRST_LOCAL_COUNTRY, isFirst).apply()

    fun getLocalCountry(): String = preferences.getString(KEY_LOCAL_COUNTRY, null) ?: DEFAULT_COUNTRY

    fun setLocalCountry(country: String) = preferences.edit().putString(KEY_LOCAL_COUNTRY, country).apply()

    /**
     * The country whose stations the alarm offers; the local country until one is chosen.
     */
    fun getCountryAlarm(): String = preferences.getString(KEY_COUNTRY_ALARM, null) ?: getLocalCountry()

    fun setCountryAlarm(country: String) = preferences.edit().putString(KEY_COUNTRY_ALARM, country).apply()

    /**
     * An empty RadioStation (empty radioUrl) when nothing was ever selected.
     */
    fun getLastSelected(): RadioStation = getStation(KEY_LAST_SELECTED) ?: RadioStation()

    fun setLastSelected(station: RadioStation) = putJson(KEY_LAST_SELECTED, station)

    fun getLastSelectedList(): ArrayList<RadioStation> = getStationList(KEY_LAST_SELECTED_LIST)

    fun setLastSelectedList(list: ArrayList<RadioStation>) = putJson(KEY_LAST_SELECTED_LIST, list)

    // Recordings, in the order they were saved.
    fun getRecordsList(): ArrayList<RadioStation> = getStationList(KEY_RECORDS_LIST)

    fun addRecordItem(item: RadioStation) {
        val list = getRecordsList()
        list.add(item)
        putJson(KEY_RECORDS_LIST, list)
    }

    /**
     * An index outside the list changes nothing.
     */
    fun renameRecordItemByIndex(index: Int, name: String) {
        val list = getRecordsList()
        if (index !in list.indices) return
        list[index].radioName = name
        putJson(KEY_RECORDS_LIST, list)
    }

    /**
     * An index outside the list (such as -1 from a failed search) changes nothing.
     */
    fun deleteRecordItemByIndex(index: Int) {
        val list = getRecordsList()
        if (index !in list.indices) return
        list.removeAt(index)
        putJson(KEY_RECORDS_LIST, list)
    }

    fun getFavoriteList(): ArrayList<RadioStation> = getStationList(KEY_FAVORITE_LIST)

    fun setFavoriteList(list: ArrayList<RadioStation>) = putJson(KEY_FAVORITE_LIST, list)

    /**
     * Most recent first.
     */
    fun getRecentList(): ArrayList<RadioStation> = getStationList(KEY_RECENT_LIST)

    fun setRecentList(list: ArrayList<RadioStation>) = putJson(KEY_RECENT_LIST, list)

    // Click counters of the interstitial rules; the key names the counter.
    fun getCountClick(key: String): Int = preferences.getInt(key, 0)

    fun getCountBackClick(key: String): Int = preferences.getInt(key, 0)

    fun setCountClick(key: String, count: Int) = preferences.edit().putInt(key, count).apply()

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getSleepTimeOn(): Boolean = preferences.getBoolean(KEY_SLEEP_TIME_ON, false)

    fun setSleepTimeOn(isOn: Boolean) = preferences.edit().putBoolean(KEY_SLEEP_TIME_ON, isOn).apply()

    /**
     * The set alarm's time as shown to the user; empty when no alarm is set.
     */
    fun getAlarmTimeStr(): String = preferences.getString(KEY_ALARM_TIME_STR, null) ?: ""

    fun setAlarmTimeStr(time: String) = preferences.edit().putString(KEY_ALARM_TIME_STR, time).apply()

    /**
     * The station the alarm plays, or default when none was chosen.
     */
    fun getAlarmStation(default: RadioStation): RadioStation = getStation(KEY_ALARM_STATION) ?: default

    fun setAlarmStation(station: RadioStation) = putJson(KEY_ALARM_STATION, station)

    /**
     * Milliseconds since the epoch; 0 when no feedback was ever sent.
     */
    fun getTimeLastFeedback(): Long = preferences.getLong(KEY_TIME_LAST_FEEDBACK, 0L)

    fun setTimeLastFeedback(timeMs: Long) = preferences.edit().putLong(KEY_TIME_LAST_FEEDBACK, timeMs).apply()

    /**
     * Whether the after-splash premium offer may show now: at most once a day. A true answer
     * counts as shown.
     */
    fun checkNeedShowPrem(): Boolean {
        val now = System.currentTimeMillis()
        val last = preferences.getLong(KEY_TIME_LAST_PREM, 0L)
        if (last != 0L && now - last < PREM_OFFER_INTERVAL_MS) return false
        preferences.edit().putLong(KEY_TIME_LAST_PREM, now).apply()
        return true
    }

    /**
     * Null when no equalizer setting was saved.
     */
    fun getEqualizerBandLevel(): EqualizerBandLevel? {
        val json = preferences.getString(KEY_EQUALIZER, null) ?: return null
        return gson.fromJson(json, EqualizerBandLevel::class.java)
    }

    fun setEqualizerBandLevel(level: EqualizerBandLevel) = putJson(KEY_EQUALIZER, level)

    fun isCarMode(): Boolean = preferences.getBoolean(KEY_CAR_MODE, false)

    fun setCarMode(isOn: Boolean) = preferences.edit().putBoolean(KEY_CAR_MODE, isOn).apply()

    fun isCarAutoStart(): Boolean = preferences.getBoolean(KEY_CAR_AUTO_START, true)

    fun setCarAutoStart(isOn: Boolean) = preferences.edit().putBoolean(KEY_CAR_AUTO_START, isOn).apply()

    private fun putJson(key: String, value: Any) = preferences.edit().putString(key, gson.toJson(value)).apply()

    private fun getStation(key: String): RadioStation? {
        val json = preferences.getString(key, null) ?: return null
        return gson.fromJson(json, RadioStation::class.java)
    }

    private fun getStationList(key: String): ArrayList<RadioStation> {
        val json = preferences.getString(key, null) ?: return arrayListOf()
        return gson.fromJson(json, stationListType)
    }
}
