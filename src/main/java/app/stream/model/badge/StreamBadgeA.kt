/*
 * StreamBadgeA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.badge

class StreamBadgeA
