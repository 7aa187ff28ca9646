/*
 * Records an internet radio stream to a file in the app's music folder while a record button shows
 * a running timer. One call to startRecord toggles the recording. When idle, it checks for premium
 * access, shows a preview dialog and, once that is confirmed, styles the button, starts the
 * Stopwatch and launches a background thread that copies the stream into a file. When active, it
 * restores the button, closes the file and offers to save the result. The background thread and
 * the UI thread share the nowIsRecording flag, the file stream and the file path.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.managers

import android.app.Activity
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.RecordPreviewDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.RecordSaveToFileDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.PremiumDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.RecordUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getPx
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext.setMargins

/**
 * The button and text view are restyled in place on each toggle, so both must belong to the given
 * activity's live layout.
 */
class RecordManager(
    val context: Activity,
    val recordButton: TextView,
    val recordTextView: TextView,
    val lifecycleOwner: LifecycleOwner,
) {

    /**
     * This first instance is only a placeholder: startTimerRecord replaces it with a new
     * Stopwatch, and stopTimerRecord stops it and sets it to null.
     */
    private var stopwatch: Stopwatch? = Stopwatch()
    // Shared with the recording thread, hence volatile.
    @Volatile private lateinit var fileOutputStream: FileOutputStream
    /**
     * Read by the copy loop on the executor thread, so a write from the UI thread has to be seen
     * there for the loop to end.
     */
    @Volatile var nowIsRecording = false
    var recordMilliseconds: Long = 0L
    private lateinit var savedRecordItem: RadioStation
    /**
     * While false, startRecord only shows a "not available" toast.
     */
    var recordIsAvailable = true

    var handler = Handler()

    /**
     * Holds the elapsed time shown when the last recording stopped, stored into the saved record
     * item.
     */
    var timerData = "00:00:00"
    /**
     * Acts as a toggle, with the branch chosen by nowIsRecording. When exception is true, the stop
     * path skips the save dialog; the error paths pass true so that a failed stream is discarded.
     */
    fun startRecord(itemRadio: RadioStation?, exception: Boolean = false) {
        if (!App.isPremiumUser()) {
            PremiumDialog.showDialogPrem(context)
        } else {
            if (recordIsAvailable && itemRadio != null) {
                if (!nowIsRecording) {
                    RecordPreviewDialog(context, object : RecordPreviewDialog.Listener {
                        override fun startRecord() {
                            // The flag must be true before createRecordFile, because the copy loop
                            // only runs while it is set.
                            nowIsRecording = true
                            startTimerRecord()
                            recordButton.setBackgroundResource(R.drawable.background_text_record_on)
                            recordButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(
                                    context, R.drawable.ic_player_recording
                                )!!,
                                null
                            )
                            setMargins(recordTextView, 0, 0, 44, 0)
                            recordButton.setPadding(getPx(64), getPx(4), getPx(4), getPx(4))
                            recordButton.setTextColor(ContextCompat.getColor(context, R.color.player_recording_text))
                            createRecordFile(itemRadio)
                        }
                    })
                } else {
                    stopTimerRecord()
                    recordButton.setBackgroundResource(R.drawable.background_text_record_off)
                    recordButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_player_record
                        )!!, null, null, null
                    )
                    recordButton.setPadding(getPx(4), getPx(4), getPx(16), getPx(4))
                    recordButton.setTextColor(ContextCompat.getColor(context, R.color.player_record_text))
                    // If no file stream was ever assigned, reading the lateinit field throws; the
                    // empty catches swallow that as well as any I/O error.
                    try {
                        fileOutputStream.flush()
                    } catch (_: Exception) {
                    }
                    try {
                        fileOutputStream.close()
                    } catch (_: Exception) {
                    }
                    // Clearing the flag makes the copy loop end after its current byte.
                    nowIsRecording = false
                    if (!exception) {
                        // Relies on stopTimerRecord having already copied the timer text into
                        // timerData, and on recordFilePath set by the background thread.
                        savedRecordItem = RecordUtils.createModelRecordItem(itemRadio, recordFilePath, timerData)
                        val dateTextSimple = SimpleDateFormat("dd.MM.yyyy").format(Date())
                        // Appends an underscore and the current day, month and year joined by
                        // dots, in the form dd.MM.yyyy.
                        savedRecordItem.radioName = "${savedRecordItem.radioName}_$dateTextSimple"
                        try {
                            RecordSaveToFileDialog(context, savedRecordItem).show()
                        } catch (_: Exception) {
                            // The second try builds the dialog from the button's own context
                            // instead of the activity, and any failure is dropped.
                            runCatching {
                                RecordSaveToFileDialog(recordButton.context, savedRecordItem).show()
                            }
                        }
                    }
                }
            } else {
                showToast(R.string.recording_not_available)
            }
        }
    }

    private fun stopTimerRecord() {
        recordMilliseconds = 0L
        // Copies the shown time before the view is hidden, so the saved item keeps the final
        // duration.
        this.timerData = recordTextView.text.toString()
        recordButton.text = context.resources.getString(R.string.record)
        recordMilliseconds = 0L
        recordTextView.visibility = View.GONE
        stopwatch?.stop()
        stopwatch = null
    }

    private fun startTimerRecord() {
        recordButton.text = ""
        recordTextView.visibility = View.VISIBLE
        recordTextView.text = "00:00:00"
        // A new Stopwatch is made for each recording, so each one starts again from 00:00:00.
        stopwatch = Stopwatch().apply {
            addStopwatchListener(object :
                Stopwatch.StopwatchListener {
                override fun onTimeChanged(time: String) {
                    recordTextView.text = time
                }
            })

        }
        stopwatch?.start()
    }

    @Volatile var recordFilePath = ""
    private fun createRecordFile(itemRadio: RadioStation) {
        // Each recording gets its own single-thread executor, which keeps the network and file I/O
        // off the UI thread. It is shut down once given the task, so its thread ends with it.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val url = URL(itemRadio.radioUrl)
                val inputStream = try {
                    url.openStream()
                } catch (e: IOException) {
                    // Forces the flag on so that the startRecord call below takes its stop branch,
                    // which resets the button, rather than opening a new preview.
                    nowIsRecording = true
                    e.printStackTrace()
                    // A Toast needs the UI thread's Looper; there the recording is stopped unsaved.
                    context.runOnUiThread {
                        showToast(R.string.no_data_found)
                        // Passing true skips the save dialog, because nothing was recorded.
                        startRecord(itemRadio, true)
                    }
                    return@execute
                }
                // Assumes the app-specific external music folder is available; the !! throws if it
                // is not.
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!,
                    RecordUtils.createFileName(itemRadio)
                )
                // Set before any data is copied, so that a stop from the UI thread can build the
                // saved item from this path.
                recordFilePath = file.absolutePath
                if (!file.exists()) {
                    try {
                        if (!file.createNewFile()) {
                            throw IOException("Cant able to create file")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    fileOutputStream = FileOutputStream(file)
                } catch (e: FileNotFoundException) {
                }
                // Copies the stream into the file byte by byte until recording is stopped
                var read = 0
                // Runs on the executor thread until nowIsRecording turns false, which happens when
                // startRecord is called again on an active recording, or until the stream ends or
                // fails. Bytes are read and written one at a time.
                while (nowIsRecording) {
                    try {
                        if (inputStream != null) {
                            read = inputStream.read()
                            // A return of -1 marks the end of the stream. The recording is stopped
                            // on the UI thread, which offers to save it, and the file is flushed
                            // and the loop left, so -1 is never passed to write.
                            if (read == -1) {
                                try {
                                    // The guard stops a toggle that would start a new recording if
                                    // the user has already stopped this one.
                                    context.runOnUiThread { if (nowIsRecording) startRecord(itemRadio) }
                                    fileOutputStream.flush()
                                    fileOutputStream.close()
                                    break
                                } catch (e: Exception) {
                                    break
                                }
                            }
                        } else {
                            showToast(R.string.no_data_found)
                            startRecord(itemRadio, true)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A failed read ends the recording as the end of the stream does.
                        context.runOnUiThread {
                            showToast(R.string.no_data_found)
                            // Uses the same guard as the end-of-stream case, so a recording
                            // already stopped by the user is not toggled again.
                            if (nowIsRecording) startRecord(itemRadio)
                        }
                        break
                    }
                    try {
                        // Only the low eight bits of read are written, which is the whole byte
                        // that read returned.
                        fileOutputStream.write(read)
                    } catch (_: NullPointerException) {
                    } catch (_: IOException) {
                    }
                }
                // The file stream may have been opened after a stop from the UI found none to close.
                runCatching { inputStream.close() }
                runCatching { fileOutputStream.close() }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
        executor.shutdown()
    }

    /**
     * Toast.makeText needs a Looper, so the background thread reaches this method through
     * runOnUiThread.
     */
    private fun showToast(messageRes: Int) {
        Toast.makeText(
            context, context.getString(messageRes), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Counts elapsed time from SystemClock.uptimeMillis and sends it as a formatted string to a
     * single listener through a Handler.
     */
    private class Stopwatch {
        private var handler: Handler? = null
        private var stopwatchListener: StopwatchListener? = null
        private var minutes = 0
        private var seconds = 0
        private var milliseconds = 0
        private val stringBuilder = StringBuilder()
        private var isStarted = false
        private var millisTime: Long = 0
        private var startTime: Long = 0
        private var updatedTime: Long = 0
        private var bufferedTime: Long = 0
        /**
         * Posts itself again with no delay, so it runs on each pass of the handler's looper until
         * stop removes it. Example: updatedTime 75230 gives seconds 75, then minutes 1 and seconds
         * 15, and 75230 % 100 gives 30, so the text is "01:15:30".
         */
        private val runnable: Runnable = object : Runnable {
            override fun run() {
                millisTime = SystemClock.uptimeMillis() - startTime
                updatedTime = bufferedTime + millisTime
                seconds = (updatedTime / 1000).toInt()
                minutes = seconds / 60
                seconds %= 60
                milliseconds = (updatedTime % 100).toInt()
                stringBuilder.setLength(0)
                // Pads each part to two digits with a leading zero. A part of 100 or more, such as
                // minutes after one hundred minutes, is printed in full.
                if (minutes.toString().length < 2) stringBuilder.append("0$minutes")
                else stringBuilder.append(minutes.toString())
                stringBuilder.append(":")
                if (seconds.toString().length < 2) stringBuilder.append("0$seconds")
                else stringBuilder.append(seconds.toString())
                stringBuilder.append(":")
                if (milliseconds.toString().length < 2) stringBuilder.append("0$milliseconds")
                else stringBuilder.append(milliseconds.toString())
                stopwatchListener?.onTimeChanged(stringBuilder.toString())
                handler?.postDelayed(this, 0)
            }
        }

        internal interface StopwatchListener {
            fun onTimeChanged(time: String)
        }

        /**
         * Replaces any earlier listener, because only one is kept.
         */
        fun addStopwatchListener(stopwatchListener: StopwatchListener) {
            this.stopwatchListener = stopwatchListener
        }

        fun start() {
            // A Handler created without arguments binds to the calling thread's Looper, so start
            // must be called on a thread that has one. Here that thread is the one that runs the
            // listener callbacks.
            this.handler = Handler()
            startTime = SystemClock.uptimeMillis()
            handler?.postDelayed(runnable, 0)
            isStarted = true
        }

        /**
         * Removing the runnable and then clearing the handler stops the self-reposting loop. A run
         * already in progress posts nothing more, because handler is now null.
         */
        fun stop() {
            handler?.removeCallbacks(runnable)
            handler?.removeCallbacksAndMessages(null)
            handler = null
            isStarted = false
        }
    }
}
