/*
 * StreamFeedH is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.feed

class StreamFeedH
