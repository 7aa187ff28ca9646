/*
 * Shows the saved recordings as a searchable list, with a sliding player panel at the bottom.
 * onCreate reads the records from PreferenceUtils, builds the adapter and wires the search field
 * and buttons. onResume rereads the records, reapplies the current search text and sets up the
 * player panel. Clicking or playing a row hands the whole record list and the chosen item to
 * RadioSingle, and the activity observes RadioSingle's selected-station flow to highlight the
 * playing row. Rename and delete reread the records from preferences and rebuild the adapter.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.io.File
import java.util.Locale
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.AdapterStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.BaseViewHolder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityRecordListBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.IntentHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.RecordSaveToFileDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.PlayerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getAdapterList
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.permissions.PermissionBuilder

class RecordListActivity : BaseActivity() {
    private lateinit var binding: ActivityRecordListBinding
    private lateinit var adapterLocal: AdapterStation
    private lateinit var listRadio: ArrayList<RadioStation>
    /**
     * Rows built from listRadio for the ITEM_RECORD view type. filter searches this list rather
     * than listRadio, so it has to be rebuilt whenever listRadio is replaced.
     */
    private var adaptiveList: ArrayList<RadioStation> = arrayListOf()
    private val permissionBuilder = PermissionBuilder(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtils.init(this)

        binding = ActivityRecordListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initRecyclerView, because it fills the lateinit listRadio that
        // initRecyclerView reads; swapping the two calls would throw
        // UninitializedPropertyAccessException.
        initViewModel()

        initView()
        initRecyclerView()

        initActions()
    }

    private fun initActions() {
        binding.etRecords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke with the full current text, so an empty field matches every
            // row.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnCleanText.setOnClickListener {
            EventUtil.sendEvent(this, "rec_folder_field_delete")
            // Clearing the text fires onTextChanged, which calls filter with an empty string and
            // restores the whole list.
            binding.etRecords.text?.clear()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerRecordList.layoutManager =
            LinearLayoutManager(this)
        // Also called after a rename or delete. Each call builds a fresh adapter that shows every
        // row, whatever text the search field still holds.
        adaptiveList = listRadio.getAdapterList(GeneralViewType.ITEM_RECORD)
        adapterLocal = AdapterStation(
            this,
            adaptiveList,
            object : BaseViewHolder.RecordsCallback {
                override fun clickItem(itemRadio: RadioStation) {
                    // Posts the list before the selected item, so the player receives the list the
                    // item belongs to. onPlay does the same.
                    RadioSingle.getInstance().postListRadio(listRadio)
                    RadioSingle.getInstance()
                        .postSelectedStationFromList(this@RecordListActivity, itemRadio)
                }

                override fun onPlay(itemRadio: RadioStation) {
                    RadioSingle.getInstance().postListRadio(listRadio)
                    RadioSingle.getInstance()
                        .postSelectedStationFromList(this@RecordListActivity, itemRadio)
                }

                override fun onShare(itemRadio: RadioStation) {
                    shareFile(this@RecordListActivity, itemRadio)
                }

                override fun onRename(position: Int, itemRadio: RadioStation) {
                    val dialog = RecordSaveToFileDialog(
                        this@RecordListActivity,
                        itemRadio,
                        position,
                        true
                    )

                    // The records are reread only when the dialog is dismissed, whether or not a
                    // new name was entered.
                    dialog.setOnDismissListener {
                        listRadio = PreferenceUtils.getRecordsList()
                        initRecyclerView()
                    }
                    dialog.show()
                }

                override fun onDelete(itemRadio: RadioStation) {
                    // deleteFile removes the stored entry only if the file itself was deleted. The
                    // reload and rebuild below run either way.
                    deleteFile(itemRadio)
                    listRadio = PreferenceUtils.getRecordsList()
                    initRecyclerView()
                }
            })

        binding.recyclerRecordList.adapter = adapterLocal

        // The empty state depends on the unfiltered record count. A search with no matches
        // therefore shows an empty list, not the exception layout.
        checkListException(listRadio.size)
    }

    private fun shareFile(context: Activity, itemRadioAdaptive: RadioStation) {
        // Any thrown exception is swallowed and nothing is shared. For example,
        // FileProvider.getUriForFile throws IllegalArgumentException for a path outside the
        // provider's configured roots.
        runCatching {
            // For recordings, radioUrl is treated as a local file path.
            val file = File(itemRadioAdaptive.radioUrl)
            val uri = FileProvider.getUriForFile(
                context,
                "radio.fm.fmradio.station.tuner.local.free.radioplayer.provider",
                file
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "audio/*"
            intent.setDataAndType(uri, context.contentResolver.getType(uri))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app chosen from the chooser read the content URI without holding storage
            // access itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.share_sound_file)
                )
            )
        }
    }

    private fun deleteFile(itemRadioAdaptive: RadioStation) {
        val fdelete = File(itemRadioAdaptive.radioUrl)
        if (fdelete.delete()) {
            val list = PreferenceUtils.getRecordsList()
            // Matches the stored entry by file path, so the entry is found even if its display
            // name differs.
            val index = list.indexOfFirst { e -> e.radioUrl == itemRadioAdaptive.radioUrl }
            PreferenceUtils.deleteRecordItemByIndex(index)
            Toast.makeText(
                this,
                resources.getString(R.string.delete_successful),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun filter(text: String) {
        val filteredList: ArrayList<RadioStation> = arrayListOf()

        for (item in adaptiveList) {
            // Case-insensitive substring match in the default locale. For example, the text "rock"
            // matches a record named "Classic ROCK".
            if (item.radioName.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }

        adapterLocal.filterList(filteredList)
    }

    private fun checkListException(sizeList: Int) {
        // A count of zero hides the list and shows the exception layout, whose button leads back
        // to the main screen.
        if (sizeList == 0) {
            binding.recyclerRecordList.visibility = View.GONE
            binding.layoutException.rootItem.visibility = View.VISIBLE
        } else {
            binding.recyclerRecordList.visibility = View.VISIBLE
            binding.layoutException.rootItem.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the records from preferences into the list, the search result and the empty
        // state, which picks up records saved or removed while this screen was in the background.
        listRadio = PreferenceUtils.getRecordsList()
        adaptiveList = listRadio.getAdapterList(GeneralViewType.ITEM_RECORD)
        filter(binding.etRecords.text.toString())
        checkListException(listRadio.size)

        // The sliding listener, drag view and player are set up again on every resume, not only
        // once in onCreate.
        binding.slidingLayout.setSlidingListener(binding.layoutMusicPlayer.geCollapseView()) {
            binding.layoutMusicPlayer.getCollapsedAction(this)
        }
        binding.slidingLayout.setDragView(binding.layoutMusicPlayer.dragView)

        binding.layoutMusicPlayer.initPlayer(
            this, this, permissionBuilder,
            object : PlayerView.PlayerViewAction {
                override fun expandPanel() {
                    binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                }
            }, true
        )
    }

    private fun initViewModel() {
        listRadio = PreferenceUtils.getRecordsList()

        // Because observe(this) is used, values are delivered only while the activity is at least
        // started, and observation ends when it is destroyed.
        val radioStationFlow = RadioSingle.getInstance().selectedRadioStationFlow.asLiveData()
        radioStationFlow.observe(this) {
            // The adapter may not be created yet when the first value arrives
            runCatching {
                // A null value throws at it!!, and runCatching drops that value too, leaving the
                // current highlight unchanged.
                adapterLocal.setSelectedItem(it!!)
                adapterLocal.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            EventUtil.sendEvent(this, "rec_folder_back_icon")
            onBackPressed()
        }

        binding.layoutException.btnChoose.setOnClickListener {
            EventUtil.sendEvent(this, "rec_folder3_retry")
            // Opens the main screen on the GENERAL tab and then finishes, so pressing back there
            // does not return to this screen.
            IntentHelper.startMainActivity(this, ScreenMain.GENERAL.number, true)
            finish()
        }
    }

    override fun onBackPressed() {
        // When the player is expanded, back only collapses it, and a second press leaves. The
        // event logged on leaving depends on whether any records exist.
        if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            if (listRadio.size > 0) {
                EventUtil.sendEvent(this, "rec_folder_back")
            } else {
                EventUtil.sendEvent(this, "rec_folder3_back")
            }

            super.onBackPressed()
        }
    }

}
