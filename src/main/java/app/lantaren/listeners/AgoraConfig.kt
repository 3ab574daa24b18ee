/*
 * Holds the Agora application id; it stays null until assigned.
 */
package app.lantaren.listeners

class AgoraConfig {

    var appId: String? = null
}
