/*
 * StreamThemeA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.theme

class StreamThemeA
