package radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module";
    public static final String APP_OPEN_ADS = "ca-app-pub-0000000000000000/0000000001";
    public static final String NATIVE = "ca-app-pub-0000000000000000/0000000002";
    public static final String BANNER = "ca-app-pub-0000000000000000/0000000003";
    public static final String INTERSTITIAL = "ca-app-pub-0000000000000000/0000000004";
    public static final String REWARDED = "ca-app-pub-0000000000000000/0000000005";
    public static final String NATIVE_STATIC = "ca-app-pub-0000000000000000/0000000002";
}
