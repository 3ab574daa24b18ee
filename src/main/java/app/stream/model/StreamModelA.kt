/*
 * StreamModelA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model

class StreamModelA
