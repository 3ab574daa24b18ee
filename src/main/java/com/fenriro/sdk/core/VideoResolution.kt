package com.fenriro.sdk.core

/**
 * Represents recording/playback resolution.
 **/
sealed interface VideoResolution {

    /**
     * Represents default video resolution.
     **/
    object DefaultResolution : VideoResolution

    /**
     * Represents automatically chosen video resolution.
     **/
    object AutoResolution : VideoResolution

    /**
     * Typical android sizes.
     * Size represents the smallest size of the side of video.
     **/
    enum class Exact(
        val size: Int,
        /**
         * Maximum bitrate value.
         */
        val bitrateBps: Int,
    ) : VideoResolution {
        /**
         * Ordered by ascending short side and bitrate. The bitrate is kilobits times 1024 in bits
         * per second, e.g. HD is 3600 * 1024 = 3686400.
         */
        VGA240(240, 1000 * 1024),
        VGA360(360, 1200 * 1024),
        VGA480(480, 2000 * 1024),
        QHD540(540, 2400 * 1024),
        HD(720, 3600 * 1024),
        FHD(1080, 5800 * 1024),
        QHD(1440, 10240 * 1024),
        UHD(2160, 20480 * 1024),
    }
}
