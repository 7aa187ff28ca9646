/*
 * Hosts the main screen: a TabLayout whose tabs come from pages, and a child container where
 * showPage puts a newly made fragment for the selected page. Tab selection, the first show, and
 * requests through changeFragment all end in selecting a tab or calling showPage. The search field
 * shows only with the COUNTRY page, and its text changes and search actions go to the one listener
 * other code registers. Views are looked up in onViewCreated, so updateCountry and setSearchText
 * do nothing before then.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.NavigationData
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.FeedbackActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.RecordListActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * The main screen's tab host: one tab per ScreenMain page, in ScreenMain.number order, each page a
 * child fragment shown in the container below the tabs. Only the shown page exists, so only it is
 * resumed. The search field is shown with the COUNTRY page and feeds the registered listener.
 */
class FragmentTabLayoutNew : BaseFragment() {

    companion object {
        /**
         * Bundle key for the selected tab, written in onSaveInstanceState and read when the view
         * is restored.
         */
        private const val KEY_POSITION = "radio.fm.fmradio.station.tuner.local.free.radioplayerTAB_POSITION"

        /**
         * The page at each tab position.
         */
        val pages: List<ScreenMain> = ScreenMain.entries.sortedBy { it.number }

        /**
         * pages holds every ScreenMain entry, so the result is a valid tab position and never -1.
         */
        fun positionOf(screenMain: ScreenMain): Int = pages.indexOf(screenMain)
    }

    /**
     * The page opened when the view is first created.
     */
    var startScreen: ScreenMain = ScreenMain.GENERAL

    /**
     * Only one listener is kept; adding another replaces it, and removeSearchTextListener clears
     * whichever one is registered.
     */
    private var searchTextListener: SearchTextListener? = null

    /**
     * Requests from changeFragment. A request made before the view exists is carried out once it
     * does.
     */
    private val navigation = MutableLiveData<NavigationData>()

    /**
     * These views are found in onViewCreated; the public methods check isInitialized, so a call
     * made before the view exists does nothing.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var editSearch: EditText
    private lateinit var textLocalCountry: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tab_layout_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before updateCountry, which reads the local country from the preferences.
        PreferenceUtils.init(requireContext())
        tabLayout = view.findViewById(R.id.tab_layout_main)
        editSearch = view.findViewById(R.id.edit_search_country)
        textLocalCountry = view.findViewById(R.id.text_local_country)
        view.findViewById<View>(R.id.btn_recording_list).setOnClickListener {
            startActivity(Intent(requireContext(), RecordListActivity::class.java))
        }
        view.findViewById<View>(R.id.btn_feedback).setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }

        updateCountry()
        initSearch()

        // Tabs are added in pages order, so a tab's position is its index in pages, which showPage
        // and positionOf rely on.
        pages.forEach { tabLayout.addTab(tabLayout.newTab().setText(getTitle(it))) }
        // A restored host keeps its restored page; a new one opens startScreen.
        val position = savedInstanceState?.getInt(KEY_POSITION) ?: positionOf(startScreen)
        // Selected before the listener is added, so only the line below shows the page.
        tabLayout.getTabAt(position)?.select()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showPage(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // On restore, the child fragment manager brings back the page fragment itself, so only the
        // search field is set. Calling showPage here would replace the restored page with a fresh
        // one.
        if (savedInstanceState == null) {
            showPage(position)
        } else {
            updateSearchVisibility(position)
        }

        // LiveData hands a new observer its current value, so the last request is applied when the
        // view is created, including when the view is re-created. Selecting an unselected tab
        // shows its page through onTabSelected. For the tab already selected, only isNeedUpdate
        // rebuilds the page: changeFragment(2, false) while tab 2 is shown does nothing. A
        // position with no tab is ignored.
        navigation.observe(viewLifecycleOwner) { data ->
            val tab = tabLayout.getTabAt(data.position) ?: return@observe
            if (!tab.isSelected) {
                tab.select()
            } else if (data.isNeedUpdate) {
                showPage(data.position)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved for a fragment whose view was never created; then no position is
        // written.
        if (::tabLayout.isInitialized) {
            outState.putInt(KEY_POSITION, tabLayout.selectedTabPosition)
        }
    }

    private fun initSearch() {
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change reaches the listener, including the clear in updateSearchVisibility and
            // text set by setSearchText.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchTextListener?.onTextChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        editSearch.setOnEditorActionListener { _, actionId, event ->
            val isEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            // The IME search action or a hardware Enter press starts a search. Only the key-down
            // event counts, so one Enter press does not search twice. Returning true consumes the
            // event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnter) {
                searchTextListener?.startSearch(editSearch.text?.toString()?.trim() ?: "")
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    private fun hideKeyboard() {
        // If the service is missing, the cast gives null and nothing happens.
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(editSearch.windowToken, 0)
    }

    private fun getTitle(screenMain: ScreenMain): Int {
        return when (screenMain) {
            ScreenMain.GENERAL -> R.string.lists_tab_general
            ScreenMain.LOCAL -> R.string.lists_tab_local
            ScreenMain.COUNTRY -> R.string.lists_tab_country
            ScreenMain.FAVORITE -> R.string.lists_tab_favorite
            ScreenMain.RECENT -> R.string.lists_tab_recent
        }
    }

    private fun createPage(screenMain: ScreenMain): Fragment {
        return when (screenMain) {
            ScreenMain.GENERAL -> GeneralFragment()
            ScreenMain.LOCAL -> LocalFragment()
            ScreenMain.COUNTRY -> CountryFragment()
            ScreenMain.FAVORITE -> FavoriteFragment()
            ScreenMain.RECENT -> RecentFragment()
        }
    }

    /**
     * Replaces the shown page with a new one, so a page shown again loads fresh data.
     */
    private fun showPage(position: Int) {
        val screenMain = pages[position]
        updateSearchVisibility(position)
        // replace removes the old page, so the container holds one page fragment, tagged with its
        // ScreenMain name.
        childFragmentManager.beginTransaction()
            .replace(R.id.tab_container, createPage(screenMain), screenMain.name)
            .commit()
    }

    private fun updateSearchVisibility(position: Int) {
        if (pages[position] == ScreenMain.COUNTRY) {
            editSearch.visibility = View.VISIBLE
        } else {
            // Leaving the COUNTRY page clears the query, and the text watcher then sends an empty
            // string to the listener.
            editSearch.text?.clear()
            editSearch.visibility = View.GONE
        }
    }

    fun addSearchTextListener(listener: SearchTextListener) {
        searchTextListener = listener
    }

    fun removeSearchTextListener() {
        searchTextListener = null
    }

    /**
     * Opens the page at position. A page already shown is only rebuilt when isNeedUpdate is set.
     */
    fun changeFragment(position: Int, isNeedUpdate: Boolean) {
        // This goes through LiveData's value setter, so it must be called on the main thread.
        navigation.value = NavigationData(position, isNeedUpdate)
    }

    /**
     * Shows the local country above the tabs.
     */
    fun updateCountry() {
        if (!::textLocalCountry.isInitialized) return
        textLocalCountry.text = PreferenceUtils.getLocalCountry()
    }

    fun setSearchText(text: String) {
        if (!::editSearch.isInitialized) return
        editSearch.setText(text)
        editSearch.setSelection(editSearch.text?.length ?: 0)
    }
}
