/*
 * StreamBanA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.ban

class StreamBanA
