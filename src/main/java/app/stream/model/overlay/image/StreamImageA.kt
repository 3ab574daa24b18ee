/*
 * StreamImageA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.overlay.image

class StreamImageA
