/*
 * Keeps the radio playback state for the whole process: the selected station and slide panel state
 * as state flows, plus observable holders for the station list, player state, player action,
 * equalizer, ad flags and favorites. Writers call the postValue and post methods, which fill those
 * holders or flows. Readers either call getValue or register a callback through a getObservable
 * method; with a lifecycle owner, that callback is dropped when the owner is destroyed. Playback
 * commands are sent as PlayerAction values, and the station-choosing methods start
 * RadioPlayService when it has no instance.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import java.util.Observable
import java.util.Observer

import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.EqualizerBandLevel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableAds
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableAdsBefore
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableEqualizer
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableFavorite
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableList
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservablePlayerAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservablePlayerState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable.ObservableStateBefore
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.PlayerAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getNext
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getPrevious

/**
 * The constructor is private, so callers reach the one shared instance through getInstance.
 */
class RadioSingle private constructor() {

    companion object {
        /**
         * Built eagerly when the companion loads. Nothing in this class sets it back to null, so
         * the lazy branch in getInstance only runs as a fallback.
         */
        private var instance: RadioSingle? = RadioSingle()

        fun getInstance(): RadioSingle {
            if (instance == null) {
                instance = RadioSingle()
            }
            return instance!!
        }
    }

    // Callback to be invoked when the favorites list is updated
    private var _onFavoritesUpdatedCallback: (() -> Unit)? = null


    /**
     * Each holder keeps one piece of state. The postValue methods write through their setters, and
     * the getObservable methods attach listeners to them.
     */
    private val observableList = ObservableList()
    private val observableEqualizer = ObservableEqualizer()
    private val observablePlayerState = ObservablePlayerState()
    private val observablePlayerAction = ObservablePlayerAction()
    private val observableAds = ObservableAds()
    private val observableFavorite = ObservableFavorite()
    private val observableAdsBefore = ObservableAdsBefore()
    private val observableStateBefore = ObservableStateBefore()

    /**
     * setFirstList and initLastSelected treat an empty radioUrl on this value as meaning no real
     * station has been chosen yet.
     */
    private val _selectedRadioStationStateFlow: MutableStateFlow<RadioStation> =
        MutableStateFlow(RadioStation())
    /**
     * Assigning a station equal to the current one emits nothing new, because StateFlow skips
     * values equal to its present value.
     */
    val selectedRadioStationFlow: Flow<RadioStation> = _selectedRadioStationStateFlow


    /**
     * The panel starts collapsed; only setPlayerViewState changes it.
     */
    private val _playerViewStateFlow: MutableStateFlow<PanelState> =
        MutableStateFlow(PanelState.COLLAPSED)
    val playerViewStateFlow: Flow<PanelState> = _playerViewStateFlow

    /**
     * Replaces any earlier callback instead of adding a second one.
     */
    fun setOnFavoritesUpdatedCallback(onFavoritesUpdatedCallback: () -> Unit) {
        _onFavoritesUpdatedCallback = onFavoritesUpdatedCallback
    }

    fun destroyFavoritesUpdatedCallback() {
        _onFavoritesUpdatedCallback = null
    }

    fun getValueSelected(): RadioStation {
        return _selectedRadioStationStateFlow.value
    }

    fun getValueList(): ArrayList<RadioStation> {
        return observableList.listRadio
    }

    fun getValuePlayerState(): PlayerEventState {
        return observablePlayerState.getCurrentState()
    }

    fun getValuePlayerAction(): PlayerAction {
        return observablePlayerAction.getPlayerAction()
    }

    fun getValueEqualizer(): EqualizerBandLevel {
        return observableEqualizer.getEqualizer()
    }

    fun getValueAdsBefore(): Boolean {
        return observableAdsBefore.getAdWasShowing()
    }

    fun getValueStateBefore(): Boolean {
        return observableStateBefore.stateBeforeIs
    }

    fun postValueStateBefore(isShowing: Boolean) {
        observableStateBefore.stateBeforeIs = isShowing
    }

    /**
     * Three steps, in order: record the station as recent, publish it to collectors, then save it
     * as the last selection in preferences.
     */
    fun postValueSelected(selectedItem: RadioStation) {
        DataListValidation.addRecent(selectedItem)
        _selectedRadioStationStateFlow.value = selectedItem
        PreferenceUtils.setLastSelected(selectedItem)
    }

    /**
     * Unlike postListRadio, this also saves the list to preferences, so initLastSelected can
     * restore it later.
     */
    fun postValueList(listRadio: ArrayList<RadioStation>) {
        observableList.listRadio = listRadio
        PreferenceUtils.setLastSelectedList(listRadio)
    }

    fun postValueAdsBefore(isShowing: Boolean) {
        observableAdsBefore.setAdWasShowing(isShowing)
    }

    fun postValuePlayerState(playerEventState: PlayerEventState) {
        observablePlayerState.setCurrentState(playerEventState)
    }

    fun postValuePlayerAds(isShowing: Boolean) {
        observableAds.setAdShowing(isShowing)
    }

    fun getValueAdsShowing(): Boolean {
        return observableAds.getAdShowing()
    }

    fun postValuePlayerAction(playerAction: PlayerAction) {
        observablePlayerAction.setPlayerAction(playerAction)
    }

    fun postValueEqualizer(equalizerBandLevel: EqualizerBandLevel) {
        observableEqualizer.setEqualizer(equalizerBandLevel)
    }

    /**
     * The callback runs after the holder is updated, so it can read the new favorite. With no
     * callback set, only the holder changes.
     */
    fun postValueFavorite(itemRadio: RadioStation) {
        observableFavorite.setFavoriteItem(itemRadio)
        _onFavoritesUpdatedCallback?.invoke()
    }

    /**
     * Adds the observer; with an owner, such as a screen, it is removed again when the owner is
     * destroyed, so this process-wide object does not keep calling it.
     */
    private fun Observable.addObserver(owner: LifecycleOwner?, observer: Observer) {
        addObserver(observer)
        // Only ON_DESTROY removes the observer; stopping or pausing the owner leaves it
        // registered.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) deleteObserver(observer)
        })
    }

    fun getObservableAdsBefore(callBack: UpdateAds, owner: LifecycleOwner? = null) {
        // Each listener casts the holder's argument to the callback's type. If a holder notified
        // with anything else, the cast would throw ClassCastException inside the notify call.
        observableAdsBefore.addObserver(owner) { o, arg -> callBack.onUpdate(arg as Boolean) }
    }

    fun getObservableFavorite(callBack: UpdateSelected, owner: LifecycleOwner? = null) {
        observableFavorite.addObserver(owner) { o, arg -> callBack.onUpdate(arg as RadioStation) }
    }

    fun getObservableEqualizer(callBack: UpdateEqualizer, owner: LifecycleOwner? = null) {
        observableEqualizer.addObserver(owner) { o, arg -> callBack.onUpdate(arg as EqualizerBandLevel) }
    }

    fun getObservableAds(callBack: UpdateAds, owner: LifecycleOwner? = null) {
        observableAds.addObserver(owner) { o, arg -> callBack.onUpdate(arg as Boolean) }
    }

    /**
     * Seeds the selection only when there is no usable state yet. For example, with five stations
     * held and a station with a URL selected, the call changes nothing. The new list is kept in
     * memory only, while the chosen station is also saved.
     */
    fun setFirstList(listRadioNew: ArrayList<RadioStation>) {
        try {
            if (observableList.listRadio == null || observableList.listRadio.isEmpty() || _selectedRadioStationStateFlow.value.radioUrl.isEmpty()) {
                // An empty listRadioNew makes this index throw. The catch below then prints the
                // error, and the selection and list stay as they were.
                postValueSelected(listRadioNew[0])
                postListRadio(listRadioNew)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getObservableList(callBack: UpdateList, owner: LifecycleOwner? = null) {
        observableList.addObserver(owner) { observable, arg -> callBack.onUpdate(arg as ArrayList<RadioStation>) }
    }

    fun getObservableState(callBack: UpdateState, owner: LifecycleOwner? = null) {
        observablePlayerState.addObserver(owner) { observable, arg -> callBack.onUpdate(arg as PlayerEventState) }
    }

    fun getObservableAction(callBack: UpdateAction, owner: LifecycleOwner? = null) {
        observablePlayerAction.addObserver(owner) { observable, arg -> callBack.onUpdate(arg as PlayerAction) }
    }

    fun postListRadio(listRadio: ArrayList<RadioStation>) {
        observableList.listRadio = listRadio
    }

    /**
     * Tapping the station that is already selected (equal by equals) toggles play and pause. Any
     * other station is selected and sent a new-play action, and the service is started if it has
     * no instance.
     */
    fun postSelectedStationFromList(context: Context, itemRadio: RadioStation) {
        if (itemRadio == _selectedRadioStationStateFlow.value) {
            postPlayPause(context)
        } else {
            postValueSelected(itemRadio)
            postValuePlayerAction(PlayerAction.ACTION_NEW_PLAY)
            if (RadioPlayService.getInstance() == null) {
                RadioPlayService.startService(context)
            }
        }
    }

    fun postNextStation() {
        // getNext works from the held list and the current station. The result goes through
        // postValueSelected, so it is also recorded as recent and saved.
        postValueSelected(getNext(observableList.listRadio, _selectedRadioStationStateFlow.value))
        postValuePlayerAction(PlayerAction.ACTION_NEW_PLAY)
    }

    fun postStop() {
        postValuePlayerAction(PlayerAction.ACTION_STOP)
    }

    fun postPause() {
        postValuePlayerAction(PlayerAction.ACTION_PAUSE)
    }

    /**
     * If the service is not running, this call only starts it and the toggle is dropped; a later
     * call sends ACTION_PLAY_PAUSE.
     */
    fun postPlayPause(context: Context) {
        if (checkService(context)) postValuePlayerAction(PlayerAction.ACTION_PLAY_PAUSE)
    }

    /**
     * Returns false when it had to start the service, telling the caller not to send a command
     * yet.
     */
    private fun checkService(context: Context): Boolean {
        if (RadioPlayService.getInstance() == null) {
            RadioPlayService.startService(context)
            return false
        }
        return true
    }

    /**
     * Writes the action straight to the holder, the same as postValuePlayerAction with
     * ACTION_NEW_PLAY.
     */
    fun postNewPlay() {
        this.observablePlayerAction.setPlayerAction(PlayerAction.ACTION_NEW_PLAY)
    }

    fun postPreviousStation() {
        postValueSelected(getPrevious(observableList.listRadio, _selectedRadioStationStateFlow.value))
        postValuePlayerAction(PlayerAction.ACTION_NEW_PLAY)
    }

    /**
     * Uses the saved band levels when preferences return some, or a default EqualizerBandLevel
     * when they return null.
     */
    fun setDefaultEqualizer() {
        val equalizerBandLevel = PreferenceUtils.getEqualizerBandLevel()
        observableEqualizer.setEqualizer(equalizerBandLevel ?: EqualizerBandLevel())
    }

    /**
     * Runs only while no station URL is selected. It restores the last station and list from
     * preferences; both posts write them back and add the station to recents again.
     */
    fun initLastSelected() {
        if (getValueSelected().radioUrl == "") {
            postValueSelected(PreferenceUtils.getLastSelected())
            postValueList(PreferenceUtils.getLastSelectedList())
        }
    }

    fun setPlayerViewState(panelState: PanelState) {
        _playerViewStateFlow.value = panelState;
    }

    /**
     * Used by both getObservableAds and getObservableAdsBefore.
     */
    interface UpdateAds {
        fun onUpdate(isShowing: Boolean)
    }

    interface UpdateFavorite {
        fun onUpdate(newFavorite: RadioStation, isWasAddItem: Boolean)
    }

    /**
     * getObservableFavorite reports new favorites through this interface.
     */
    interface UpdateSelected {
        fun onUpdate(selectedItem: RadioStation)
    }

    interface UpdateState {
        fun onUpdate(state: PlayerEventState)
    }

    interface UpdateAction {
        fun onUpdate(action: PlayerAction)
    }

    interface UpdateList {
        fun onUpdate(listRadio: ArrayList<RadioStation>)
    }

    interface UpdateEqualizer {
        fun onUpdate(equalizerBandLevel: EqualizerBandLevel)
    }

    interface  UpdatePlayerViewState {
        fun onPlayerViewStateChanged(panelState: PanelState)
    }
}
