package app.editor.network

import app.editor.model.EditorConfig

/**
 * Holds the stickers API key taken from the editor config.
 */
internal class StickersConfig(editorConfig: EditorConfig) {
    /**
     * Read once at construction; later changes to editorConfig are not seen.
     */
    val serverUrl: String = editorConfig.stickersApiKey
}
