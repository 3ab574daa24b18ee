/*
 * Declares a class with an empty body and no members.
 */
package app.video.editor

class EditorModule {
}
