package radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models

import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.StationModelApi

/**
 * Both API model packages describe the same station.
 */
typealias RadioStationApi = StationModelApi
