package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.CountryApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.ListStationResponse
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The stations of the alarm country; data is what could be loaded.
 */
class StationsResult(val data: List<RadioStation>?)

/**
 * Countries, the local stations and the alarm stations. Each list is kept in the database and
 * asked from the API at most once a day (or when its country changes); when the API fails the
 * stored rows stay.
 */
class RadioViewModel(context: Context, private val db: AppDatabase) : ViewModel() {
    private val stationsUpdater = StationsUpdater(RequestMaker(context), db)

    val localRadioStations: LiveData<List<RadioStation>> =
        db.radioStationsDao().getAllRadioStations(RequestType.LOCAL).asLiveData()

    // Loaded when first observed: only the alarm screens ask for the alarm stations.
    val radioStationsAlarm: LiveData<StationsResult> = liveData {
        stationsUpdater.update(RequestType.ALARM, PreferenceUtils.getCountryAlarm())
        emit(StationsResult(db.radioStationsDao().getAllRadioStations(RequestType.ALARM).first()))
    }

    private val countries = MutableLiveData<List<CountryUI.Country>>()
    private var countriesFor: String? = null
    private var countriesJob: Job? = null

    init {
        updateLocalRadioStations()
    }

    fun updateLocalRadioStations() {
        viewModelScope.launch { stationsUpdater.update(RequestType.LOCAL, PreferenceUtils.getLocalCountry()) }
    }

    /**
     * The same LiveData on every call; the local country comes first in the list.
     */
    fun getCountriesFlow(localCountry: String): LiveData<List<CountryUI.Country>> {
        if (countriesFor != localCountry) {
            countriesFor = localCountry
            countriesJob?.cancel()
            countriesJob = viewModelScope.launch {
                launch { updateCountries() }
                db.countiesDao().getAllCountries().collect { list ->
                    countries.value = list.map { CountryUI.Country(it) }
                        .sortedByDescending { it.countryName == localCountry }
                }
            }
        }
        return countries
    }

    private suspend fun updateCountries() {
        updateMutexOf(db).withLock { updateCountriesLocked() }
    }

    private suspend fun updateCountriesLocked() {
        val lastUpdate = withContext(Dispatchers.IO) {
            db.lastApiUpdateDao().getLastUpdate(COUNTRIES_UPDATE)
        }
        if (lastUpdate?.lastUpdateDay == currentDay()) return
        val list = awaitApi<List<CountryApi>> { ok, error -> stationsUpdater.requestMaker.getCountries(ok, error) }
            ?: return
        db.withTransaction {
            db.countiesDao().deleteAllCountries()
            db.countiesDao().insertCountries(list.map { CountryDB(0, it.name, it.stationCount, it.code) })
        }
        db.lastApiUpdateDao().insertLastUpdate(LastApiUpdate(COUNTRIES_UPDATE, null, null, currentDay()))
    }

    companion object {
        // The countries list has no request type of its own: its day is kept in the SEARCH row,
        // which nothing else writes (search results are not stored).
        private val COUNTRIES_UPDATE = RequestType.SEARCH
    }
}

private val updateMutexes = java.util.WeakHashMap<AppDatabase, Mutex>()

/**
 * One lock per database, so that the view models' updates of it run one at a time.
 */
private fun updateMutexOf(db: AppDatabase): Mutex = synchronized(updateMutexes) { updateMutexes.getOrPut(db) { Mutex() } }

/**
 * Today as a day number in the local time zone.
 */
internal fun currentDay(): Int {
    val now = System.currentTimeMillis()
    return ((now + TimeZone.getDefault().getOffset(now)) / DateUtils.DAY_IN_MILLIS).toInt()
}

/**
 * Waits for one RequestMaker call; null when it failed.
 */
internal suspend fun <T> awaitApi(request: (onSuccess: (T) -> Unit, onError: (String) -> Unit) -> Unit): T? =
    suspendCoroutine { continuation ->
        request({ continuation.resume(it) }, { continuation.resume(null) })
    }

/**
 * Keeps the stations of one request type in radio_station: LOCAL and ALARM hold every page of a
 * country, TOP the top-voted list. A list is asked again when its day or its country changed.
 */
internal class StationsUpdater(val requestMaker: RequestMaker, private val db: AppDatabase) {

    suspend fun update(requestType: RequestType, country: String = "") {
        updateMutexOf(db).withLock { updateLocked(requestType, country) }
    }

    private suspend fun updateLocked(requestType: RequestType, country: String) {
        val lastUpdate = withContext(Dispatchers.IO) {
            db.lastApiUpdateDao().getLastUpdate(requestType)
        }
        val lastCountry = when (requestType) {
            RequestType.ALARM -> lastUpdate?.lastUpdateByCountryAlarm
            else -> lastUpdate?.lastUpdateByCountry
        } ?: ""
        if (lastUpdate?.lastUpdateDay == currentDay() && lastCountry == country) return
        val list = (if (requestType == RequestType.TOP) fetchTop() else fetchCountry(country, requestType))
            ?: return
        db.withTransaction {
            db.radioStationsDao().deleteAllRadioStations(requestType)
            db.radioStationsDao().insertRadioStations(list)
        }
        db.lastApiUpdateDao().insertLastUpdate(
            LastApiUpdate(
                requestType,
                country.takeIf { requestType != RequestType.ALARM },
                country.takeIf { requestType == RequestType.ALARM },
                currentDay()
            )
        )
    }

    private suspend fun fetchTop(): ArrayList<RadioStation>? =
        awaitApi<ListStationResponse> { ok, error -> requestMaker.getTopStations(ok, error) }?.radio

    private suspend fun fetchCountry(country: String, requestType: RequestType): ArrayList<RadioStation>? {
        val all = ArrayList<RadioStation>()
        var page = 1
        do {
            val response = awaitApi<ListStationResponse> { ok, error ->
                requestMaker.getStationsByCountry(country, page, ok, error, requestType)
            } ?: return null
            all.addAll(response.radio)
            page++
        } while (page <= response.totalPages)
        return all
    }
}
