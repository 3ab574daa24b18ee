/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.editor.export.autocut

class AutoCutDefaults
