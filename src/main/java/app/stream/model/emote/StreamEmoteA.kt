/*
 * StreamEmoteA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.emote

class StreamEmoteA
