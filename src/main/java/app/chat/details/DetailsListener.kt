/*
 * Callbacks for follow-control taps on group-detail rows, each receiving an integer user id.
 */
package app.chat.details

interface DetailsListener {
    fun onItemClick(copyPosition: Int)
    fun onItemLongClick(copyPosition: Int)
}
