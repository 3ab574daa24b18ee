/*
 * StreamTextA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.overlay.text

class StreamTextA
