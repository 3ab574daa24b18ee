/*
 * Holds credentials and track generation settings, by default five 30-second mp3 tracks at bitrate
 * 128 with "high" intensity.
 */
package app.garnerex.state

data class MubertApiConfig(
    val mubertLicence : String = "",
    val mubertToken : String = "",
    val generatedTrackDurationSec : Int = 30,
    val generateTrackBitrate : Int = 128,
    val generatedTrackIntencity : String = "high",
    val generatedTrackFormat : String = "mp3",
    val generatedTracksAmount : Int = 5
)
