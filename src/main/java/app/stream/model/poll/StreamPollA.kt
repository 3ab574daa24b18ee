/*
 * StreamPollA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.poll

class StreamPollA
