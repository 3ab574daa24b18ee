/*
 * Callback that receives a licence check result as a code and a message.
 */
package app.editor.license

interface LicenseListener {
    fun onResult(code: String, message: String)
}
