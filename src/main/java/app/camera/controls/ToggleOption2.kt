/*
 * A toggle option shown by its title and icon resources.
 */
package app.camera.controls

interface ToggleOption2 {
    val titleRes: Int
    val iconRes: Int
}
