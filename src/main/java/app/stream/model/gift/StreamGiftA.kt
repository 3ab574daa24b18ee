/*
 * StreamGiftA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.gift

class StreamGiftA
