package com.tordazo.shazam.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object RecordPermission {

    /**
     * Request code passed to the system; it comes back in the activity's permission-result
     * callback to identify this request.
     */
    private const val PERMISSION_REQUEST_CODE = 100

    /**
     * Kiểm tra xem ứng dụng đã được cấp quyền RECORD_AUDIO hay chưa.
     */
    fun hasRecordAudioPermission(activity: Activity): Boolean {
        return if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            true // Quyền đã được cấp
        } else {
            false // Quyền chưa được cấp, cần yêu cầu
        }
    }

    /**
     * Yêu cầu cấp quyền ghi âm (RECORD_AUDIO).
     */
    fun requestRecordAudioPermission(activity: Activity) {
        // The dialog is asynchronous, so the grant is known only in the activity's result
        // callback, not when this call returns.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            PERMISSION_REQUEST_CODE // Mã yêu cầu quyền
        )
    }
}
