/*
 * StreamChatC is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.chat

class StreamChatC
