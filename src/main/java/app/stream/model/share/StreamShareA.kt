/*
 * StreamShareA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.share

class StreamShareA
