/*
 * Holds one mutable ExportTaskParams session, which is null until a caller assigns one.
 */
package app.editor.model

import app.export.ExportTaskParams

class EditorSessionHolder {

    var session: ExportTaskParams? = null
}
