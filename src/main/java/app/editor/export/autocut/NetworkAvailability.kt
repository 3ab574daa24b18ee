/*
 * Holds a network availability flag, volatile so updates show across threads.
 */
package app.editor.export.autocut

class NetworkAvailability {
    @Volatile
    var available: Boolean = true
}
