/*
 * Two export kinds, ZIP and FOLDER, as a closed set of choices.
 */
package com.fenriro.sdk.ve.flow.session.serializer

public enum class SessionExportManagerType {
    ZIP,
    FOLDER
}
