/*
 * Koin module that registers one shared AdsHelper, built with the application context.
 */
@file:JvmName("AdModuleKt")

package radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val adModule = module {
    single<AdsHelperInterface> { AdsHelper(androidContext()) }
}
