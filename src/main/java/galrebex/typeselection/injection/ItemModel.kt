/*
 * Contract for two outcomes of a cover choice: confirmed or cancelled.
 */
package galrebex.typeselection.injection

interface ItemModel {

    fun onCoverConfirmed()

    fun onCoverCancelled()
}
