/*
 * Holds one BitmapFileSaver and exposes it as a public property.
 */
package app.editor.export

class FileManagerHolder(val objectToFileManager: BitmapFileSaver)
