/*
 * Empty class with an empty companion object, which other code can extend.
 */
package app.editor.license

class LicenseDefaults {
    companion object
}
