/*
 * Extracts an effect's text area string. getUserTextArea builds the path of config.json under the
 * effect URI and reads the whole file as UTF-8 text. It then returns the "area" value of the first
 * userTextAreas element. Read failures and JSON failures are logged and become null.
 */
package app.media

import android.net.Uri
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset

class EffectConfigParser {
    fun getUserTextArea(effectUri: Uri): String? {
        val st = readFile(buildConfigPath(effectUri))
        return if (st != null) {
            try {
                val jsonArray: JSONArray =
                    JSONObject(st).getJSONArray("userTextAreas")
                // An empty userTextAreas array yields null; missing keys throw JSONException,
                // which is caught below and also returned as null.
                if (0 < jsonArray.length()) {
                    jsonArray.getJSONObject(0).getString("area")
                } else null
            } catch (e: JSONException) {
                Log.w("EffectConfigParser", e)
                null
            }
        } else null
    }

    fun buildConfigPath(effectUri: Uri): String {
        return effectUri.buildUpon().appendPath("config.json").build().toString()
    }

    fun readFile(path: String): String? {
        try {
            val fin: FileInputStream = FileInputStream(File(path))
            val buffer: ByteArray = ByteArray(fin.available())
            fin.read(buffer)
            fin.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            Log.w("EffectConfigParser", e)
        }
        return null
    }
}
