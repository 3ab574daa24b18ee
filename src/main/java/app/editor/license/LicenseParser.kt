/*
 * Turns a licence token JSON string into an EditorLicense. Common keys are read first: client id,
 * stats, face settings, platforms and time bomb. The editor flags then come from one of three
 * sources: a veSdk object, a veSdk value of "*", or a veApi object. With none of these, parse
 * returns null. Malformed JSON or a missing client_id makes JSONObject throw.
 */
package app.editor.license

import app.export.util.getJsonObjectOrNull
import java.util.GregorianCalendar
import org.json.JSONObject

object LicenseParser {

    /**
     * Effect ids granted in full when veSdk is "*"; parse copies them into a set.
     */
    @JvmField
    val supportedEffectIds = listOf<Long>(
            101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
            114, 115, 116, 117, 120, 121, 122, 123, 124, 125, 126, 127,
            201, 202,
            301, 302, 303, 304, 305, 306, 307)
    
    @JvmStatic
    fun parse(rawTokenJson: String): EditorLicense? {
        val json = JSONObject(rawTokenJson)

        //client id
        val clientId = json.getString("client_id")

        //stats
        val stats = json.optBoolean("stats", false)
        
        //face ar
        val hasFeatures = json.has("features")
        // Only a value stored as Int counts; a missing key or any other type, such as the string
        // "2", gives 1.
        val maxFaces = json.opt("max_faces") as? Int ?: 1
        val alveVoUrl = json.opt("ar_cloud_url") as? String

        //platform
        val isPlatformSupported = if (json.has("platforms")) {
            // An empty array matches nothing, so the platform counts as unsupported; entries are
            // compared to "Android" ignoring case, so "android" also passes.
            val platforms = json.getJSONArray("platforms")
            (0..platforms.length() - 1).any { platforms.optString(it).equals("Android", true) }
        } else {
            // With no platforms key, every platform is taken as supported.
            true
        }

        //time bomb
        val timeBombInfo: EditorLicense.TimeBombInfo? = json.optJSONObject("time_bomb")?.let {
            val calendar = GregorianCalendar.getInstance()
            // clear resets the time fields, so both dates fall at midnight in the default time
            // zone.
            calendar.clear()
            // Calendar months start at zero, so a mon_begin of 3 becomes index 2, which is March.
            calendar.set(it.getInt("year_begin"), it.getInt("mon_begin") - 1, it.getInt("day_begin"))

            val startDate = calendar.time
            // Reusing the calendar is fine because calendar.time returns a new Date, so startDate
            // keeps its value.
            calendar.set(it.getInt("year_end"), it.getInt("mon_end") - 1, it.getInt("day_end"))

            val endDate = calendar.time

            EditorLicense.TimeBombInfo(startDate, endDate)

        }

        //editor specific
        val collectAnalytics: Boolean
        // Stays empty unless a branch below finds a ppEffects array or the "*" grant.
        var postProcesingEffects = emptyList<Long>() as Iterable<Long>
        val supportsPIP: Boolean
        val supportsPlaybackApi: Boolean
        val supportsExportApi: Boolean
        val supportsFHD: Boolean
        val supportsBgSep: Boolean
        val supportsGarneRex: Boolean
        val supportsVESDK: Boolean
        val supportsClosedCaptions: Boolean
        val supportsAutoCut: Boolean
        val supportsMusicLibrary: Boolean

        val veSdkJson = json.getJsonObjectOrNull("veSdk")
        if (veSdkJson != null) {
            collectAnalytics = veSdkJson.optBoolean("collectAnalytics", false)
            val effects = veSdkJson.optJSONArray("ppEffects")
            if (effects != null) {
                postProcesingEffects = List(effects.length()) { effects.getLong(it) }
            }
            supportsPIP = veSdkJson.optBoolean("supportsPiP", false)
            supportsFHD  = veSdkJson.optBoolean("supportsFHD", false)
            supportsBgSep = veSdkJson.optBoolean("supportsBgSeparation", false)
            supportsGarneRex = veSdkJson.optBoolean("supportsGarneRex", false)
            supportsClosedCaptions = veSdkJson.optBoolean("supportClosedCaptions", false)
            supportsAutoCut = veSdkJson.optBoolean("supportAutoCut", false)
            supportsMusicLibrary = veSdkJson.optBoolean("supportMusicLibrary", false)
            // Any veSdk object turns on the playback, export and VESDK flags, whatever it
            // contains.
            supportsPlaybackApi = true
            supportsExportApi = true
            supportsVESDK = true
        } else {
            // Closed captions, auto cut and the music library are granted only through a veSdk
            // object, never by "*" or by veApi.
            supportsClosedCaptions = false
            supportsAutoCut = false
            supportsMusicLibrary = false
            if (json.optString("veSdk") == "*") {
                collectAnalytics = true
                supportsPIP = true
                supportsBgSep = true
                supportsGarneRex = true
                supportsVESDK = true
                supportsPlaybackApi = true
                supportsExportApi = true
                supportsFHD = true
                postProcesingEffects = supportedEffectIds
            } else {
                // Without a "veApi" section the token is not an editor license
                val veApiJson = json.getJsonObjectOrNull("veApi") ?: return null
                collectAnalytics = false
                supportsPIP = false
                supportsBgSep = false
                supportsGarneRex = false
                supportsVESDK = false
                val playbackApiJson = veApiJson.getJsonObjectOrNull("playbackApi")
                // getBoolean throws if a playbackApi object is present but lacks isEnabled; a
                // missing object gives false.
                supportsPlaybackApi = playbackApiJson?.getBoolean("isEnabled") ?: false
                val exportApiJson = veApiJson.getJsonObjectOrNull("exportApi")
                supportsExportApi = exportApiJson?.getBoolean("isEnabled") ?: false
                supportsFHD = veApiJson.optBoolean("supportsFHD", false)
                val effects = veApiJson.optJSONArray("ppEffects")
                if (effects != null) {
                    postProcesingEffects = List(effects.length()) { effects.getLong(it) }
                }
            }
        }

        // Analytics need both the top-level stats flag and the editor-level grant.
        // watermarkDisabled is left at its default of false, and toSet drops duplicate effect ids.
        return EditorLicense(
                clientId,
                collectAnalytics && stats,
                timeBombInfo,
                hasFeatures,
                maxFaces,
                postProcesingEffects.toSet(),
                alveVoUrl,
                supportsPIP,
                isPlatformSupported,
                supportsFHD,
                supportsBgSep,
                supportsGarneRex,
                supportsVESDK,
                supportsPlaybackApi,
                supportsExportApi,
                supportsClosedCaptions,
                supportsAutoCut,
                supportsMusicLibrary
        )
    }

}
