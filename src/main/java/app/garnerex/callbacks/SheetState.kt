/*
 * Three singleton load states; a when over them needs no else branch.
 */
package app.garnerex.callbacks

sealed class SheetState {
    object Idle : SheetState()
    object Loading : SheetState()
    object Failed : SheetState()
}
