/*
 * StreamVideoA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.video

class StreamVideoA
