/*
 * Exposes the TOP and LOCAL station rows as LiveData built from the DAO's flows, and on
 * construction starts API refreshes through a StationsUpdater. The rows the updater writes reach
 * the two LiveData through those flows, so the view model never sets a list itself.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import kotlinx.coroutines.launch
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * The general page's sections: the top-voted stations and the local ones, from the database,
 * refreshed from the API as RadioViewModel does.
 */
class GeneralViewModel(context: Context, db: AppDatabase) : ViewModel() {
    /**
     * The updater locks the same per-database mutex as RadioViewModel's, so these refreshes run
     * one after another, and a refresh whose day and country are already stored returns without
     * calling the API.
     */
    private val stationsUpdater = StationsUpdater(RequestMaker(context), db)

    val topStations: LiveData<List<RadioStation>> =
        db.radioStationsDao().getAllRadioStations(RequestType.TOP).asLiveData()
    val localStations: LiveData<List<RadioStation>> =
        db.radioStationsDao().getAllRadioStations(RequestType.LOCAL).asLiveData()

    init {
        viewModelScope.launch { stationsUpdater.update(RequestType.TOP) }
        updateLocal()
    }

    /**
     * The local country is read again on each call, so after it changes the stored country differs
     * and its pages are fetched even on the same day.
     */
    fun updateLocal() {
        viewModelScope.launch { stationsUpdater.update(RequestType.LOCAL, PreferenceUtils.getLocalCountry()) }
    }
}
