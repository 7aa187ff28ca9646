package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

/**
 * Receives the tab host's search field: every change of its text, and the submitted search.
 */
interface SearchTextListener {
    fun startSearch(searchPatter: String)

    fun onTextChanged(text: String)
}
