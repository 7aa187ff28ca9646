// Stand-in for the maker's song recognition service (com.tordazo.shazam.core.MusicRecognition),
// which can't be had: it listens for a moment, then reports that no song was matched.
package com.tordazo.shazam.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MusicRecognition {

    /**
     * One recognition outcome; title and artist are null when no song was matched.
     */
    class RecognitionResult(val title: String?, val artist: String?)

    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    private val _statusFlow = MutableSharedFlow<RecognitionResult>(extraBufferCapacity = 1)

    /** Emits once per finished recognition; only collectors present at that moment get it. */
    val statusFlow: SharedFlow<RecognitionResult> = _statusFlow

    fun startRecognition() {
        job?.cancel()
        job = scope.launch {
            delay(LISTEN_MS)
            _statusFlow.emit(RecognitionResult(null, null))
        }
    }

    fun stopRecognition() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val LISTEN_MS = 3000L
    }
}
