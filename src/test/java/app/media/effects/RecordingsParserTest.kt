/*
 * Feeds RecordingsParser a saved session holding three camera recordings. It checks which entries
 * are kept, how each field is read, and the defaults used for missing keys. An object with no
 * recordings key gives an empty list.
 */
package app.media.effects

import android.net.Uri
import com.fenriro.sdk.core.domain.VideoSourceType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The parser is called statically on an org.json object, so each test needs only a JSON literal
 * and no setup.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingsParserTest {

    @Test
    fun savedCameraRecordingsAreReadBackWithTheirDefaults() {
        // Each entry covers one case. The first sets every field and includes an empty effect
        // name. The second has an empty uri. The third has an unknown type and omits the optional
        // keys.
        val session = JSONObject(
            """
            {"cameraRecordings": [
              {"uri": "file:///camera/1.mp4", "type": "PIP", "pipApplied": true,
               "effects": ["Fade", ""], "containsAudio": false,
               "additionalAudioSourceUri": "file:///camera/1.m4a"},
              {"uri": "", "type": "GALLERY"},
              {"uri": "file:///camera/2.mp4", "type": "UNKNOWN"}
            ]}
            """
        )

        val recordings = RecordingsParser.parseRecordings(session)

        // The entry without a uri is skipped.
        assertEquals(2, recordings.size)
        val pip = recordings[0]
        assertEquals(VideoSourceType.PIP, pip.type)
        // The empty string in the effects array is dropped, leaving only "Fade".
        assertEquals(listOf("Fade"), pip.effects)
        assertEquals(false, pip.containsAudio)
        // The extra audio URI is parsed from its string, so it compares equal to Uri.parse of the
        // same text.
        assertEquals(Uri.parse("file:///camera/1.m4a"), pip.additionalAudioSourceUri)
        // An unknown type falls back to CAMERA; missing keys keep sound on and add no extra audio.
        val plain = recordings[1]
        assertEquals(VideoSourceType.CAMERA, plain.type)
        assertTrue(plain.containsAudio)
        assertEquals(Uri.EMPTY, plain.additionalAudioSourceUri)
    }

    @Test
    fun aSessionWithoutRecordingsGivesNone() {
        // A missing cameraRecordings key gives an empty list rather than an exception.
        assertTrue(RecordingsParser.parseRecordings(JSONObject("{}")).isEmpty())
    }
}
