/*
 * Each test builds one object, or an Activity through Robolectric, calls one public method and
 * checks the outcome: converted station items, the music stream volume on AudioManager, the
 * product id and offer token chosen for a tag, and a permission request followed by a granted
 * check. Robolectric shadows set the maximum volume, read the requested permission and grant it.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.calls

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import com.google.gson.Gson
import com.tordazo.shazam.helper.RecordPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import radio.billing.OneTimePayment
import radio.billing.Subscription
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.DataAdapter
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.StationModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.premium.PremiumViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.VolumeUtils

/** The public calls that no screen reaches: DataAdapter, VolumeUtils, PremiumViewModel, RecordPermission. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {

    @Test
    fun apiStationsBecomeRadioItemsWithTheirTags() {
        val items = DataAdapter.convertApiStationToRadioItem(
            listOf(StationModelApi("7", "Jazz FM", "icon.png", "http://s/7", "jazz, blues"))
        )
        assertEquals(1, items.size)
        assertEquals("7", items[0].radio_id)
        assertEquals("Jazz FM", items[0].radio_name)
        assertEquals("http://s/7", items[0].radio_url)
        // Tags are split on commas only, so the space before blues stays in the second entry.
        assertEquals(listOf("jazz", " blues"), items[0].genreList)
    }

    @Test
    fun stationsSentWithNullFieldsAreStillConverted() {
        // Gson fills fields by reflection, so the null values reach the Kotlin objects even where
        // their types are not nullable, which is the case under test.
        val stations = Gson().fromJson(
            """[{"id":"1","name":"A","tags":null},{"id":null,"name":"B","tags":"rock"}]""",
            Array<StationModelApi>::class.java
        )
        val items = DataAdapter.convertApiStationToRadioItem(stations.toList())
        assertEquals(listOf("A", "B"), items.map { it.radio_name })
        // B keeps its tags although its id is null; A with null tags only has to convert without
        // failing.
        assertEquals(listOf("rock"), items[1].genreList)
    }

    @Test
    fun startVolumeIsSeventyPercentOfMaximum() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setStreamMaxVolume(15)
        VolumeUtils.setStartVolume(activity)
        // With a maximum of 15, seventy percent is 10.5, and the test expects 11.
        assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun offersResolveOneTimePaymentsFirstAndUnknownTagsToEmpty() {
        val model = PremiumViewModel()
        model.addBasePlanWithTag("year", Subscription.BasePlan("sub_year", Subscription.Offer("tok")))
        // life gets both a one-time payment and, below, a base plan; the one-time payment is
        // expected to win.
        model.addOneTimePaymentWithTag("life", OneTimePayment("no_ads_version"))
        model.addBasePlanWithTag("life", Subscription.BasePlan("sub_life", Subscription.Offer("t2")))
        model.addPriceWithTag("year", "UAH 9")

        model.setCurrentOffer("year")
        assertEquals("sub_year" to "tok", model.productId to model.offerToken)
        model.setCurrentOffer("life")
        // A one-time payment has no offer token, so the token is expected to be empty.
        assertEquals("no_ads_version" to "", model.productId to model.offerToken)
        model.setCurrentOffer("none")
        // An unknown tag is expected to clear both values rather than keep those of the last
        // offer.
        assertEquals("" to "", model.productId to model.offerToken)
        assertEquals("UAH 9", model.getPriceByTag("year"))
    }

    @Test
    fun recordPermissionAsksAndThenReportsTheGrant() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(RecordPermission.hasRecordAudioPermission(activity))
        RecordPermission.requestRecordAudioPermission(activity)
        // The request is read from the activity's shadow, since no permission dialog is shown
        // under Robolectric.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // The grant is made on the application's shadow, and hasRecordAudioPermission is expected
        // to see it afterwards.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(RecordPermission.hasRecordAudioPermission(activity))
    }
}
