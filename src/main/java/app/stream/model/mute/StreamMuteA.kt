/*
 * StreamMuteA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.mute

class StreamMuteA
