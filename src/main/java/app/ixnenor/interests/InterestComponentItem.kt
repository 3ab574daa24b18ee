/*
 * Id, image text and name an item exposes for display.
 */
package app.ixnenor.interests

interface InterestComponentItem {
    val idItem : Int
    val imageItem : String
    val nameItem : String
}
