/*
 * Declares an empty class with no members or behavior.
 */
package app.editor.captions

class CaptionsModule
