/*
 * A Robolectric check that FragmentCountryBinding inflates its layout from the application context
 * and finds the rvCountries and pbCountry views.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentCountryBinding

@RunWith(RobolectricTestRunner::class)
class BuildChainTest {
    @Test
    fun givenBindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        // Inflating without a parent still builds the full view tree, so the assertions only fail
        // if a view is missing from the layout.
        val binding = FragmentCountryBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.rvCountries)
        assertNotNull(binding.pbCountry)
    }
}
