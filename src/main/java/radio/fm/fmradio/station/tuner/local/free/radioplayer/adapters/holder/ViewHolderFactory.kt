/*
 * Creates view holders for list rows by inflating a view binding against a parent and wrapping it
 * in the matching holder class. The get* methods use the constructor's parent through getBinding.
 * getViewHolder takes its own activity and parent and maps a viewType int to a holder: the big ad,
 * the small ad, the record row, or a radio row for any other value. Every inflation passes
 * attachToParent false, so each view gets layout params from the parent but is left for the caller
 * to add.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemCountryBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemCountryRowBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemNativeAdBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemRadioV2Binding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemRadioV2CarModeBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.LocalNativeBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.RecordAudioItemBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.CarMode

class ViewHolderFactory(val parent: ViewGroup) {
    fun getCountry(onCountryClickListener: ((CountryUI.Country) -> Unit)? = null): CountryViewHolder {
        val binding = getBinding(ItemCountryBinding::inflate)
        return CountryViewHolder(binding, onCountryClickListener)
    }

    fun getCountryRow(onCountryClickListener: ((CountryUI.Country) -> Unit)? = null): CountryRowViewHolder {
        val binding = getBinding(ItemCountryRowBinding::inflate)
        return CountryRowViewHolder(binding, onCountryClickListener)
    }

    fun getNativeAd(): NativeAdHolder {
        val binding = getBinding(ItemNativeAdBinding::inflate)
        return NativeAdHolder(binding)
    }


    /**
     * Takes a generated Binding::inflate reference so one helper serves every binding type; the
     * inflater is built from the parent's context, so resources resolve against that context.
     */
    private fun <ViewBind : ViewBinding> getBinding(
        bindingInflater: (
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean
        ) -> ViewBind
    ): ViewBind {
        val inflater = LayoutInflater.from(parent.context)
        return bindingInflater.invoke(inflater, parent, false)
    }

    /**
     * The parent parameter shadows the class property, so these holders are inflated against the
     * argument and not against the factory's own parent.
     */
    fun getViewHolder(activity: Activity,parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Conditions are tried in order and the first match wins; an unknown viewType falls into
        // the radio-row branch instead of failing.
        return when {
            viewType == GeneralViewType.AD_BIG.type -> {
                NativeAdHolderLocal(activity,LocalNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            }
            viewType == GeneralViewType.AD_SMALL.type -> {
                NativeAdHolder(ItemNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            }
            viewType == GeneralViewType.ITEM_RECORD.type -> {
                ItemRecordViewHolder(RecordAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            }
            else -> {
                // Car mode is read each time a radio holder is created, so holders built earlier
                // keep their layout if the setting changes later.
                if (CarMode(activity).isEnable) {
                    ItemRadioCarModeViewHolder(
                        ItemRadioV2CarModeBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    ItemRadioViewHolder(
                        ItemRadioV2Binding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                }
            }
        }
    }
}
