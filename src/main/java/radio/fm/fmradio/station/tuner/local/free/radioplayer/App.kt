package radio.fm.fmradio.station.tuner.local.free.radioplayer

import android.app.Application
import com.lanlevio.language.translator.free.speak.translate.apurchase_module.PurchaseService
import com.lanlevio.language.translator.free.speak.translate.apurchase_module.UpdatePurchaseStatusUseCase
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.GeneralViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

class App : Application() {

    companion object {
        /**
         * True once the stored purchase state says the premium offer is no longer needed.
         */
        var prem: Boolean = false

        fun isPremiumUser(): Boolean = prem

        lateinit var instance: App
    }

    /**
     * Created on first use; it connects to billing and follows the stored purchase state.
     */
    val prHelper: PurchaseService by lazy {
        PurchaseService(
            this,
            AppDatabase.getInstance(this),
            UpdatePurchaseStatusUseCase(AppDatabase.getInstance(this))
        )
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        PreferenceUtils.init(this)
        // A process holds one Koin; a fresh App (as in each Robolectric test) replaces it.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(module {
                single { AppDatabase.getInstance(androidContext()) }
                viewModel { RadioViewModel(androidContext(), get()) }
                viewModel { GeneralViewModel(androidContext(), get()) }
            })
        }
        // The live data carries "purchase still needed", so premium is its negation.
        prHelper.prEventLiveData.observeForever { prIdNeeded ->
            prem = !prIdNeeded
        }
    }
}
