/*
 * Interface with an empty body that declares no members to implement.
 */
package app.thumbnail

interface ThumbnailContract {




}
