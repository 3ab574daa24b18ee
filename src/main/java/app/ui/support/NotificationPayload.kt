/*
 * Mutable holder for image, title and message strings plus a map of nullable strings.
 */
package app.ui.support

class NotificationPayload(var image: String, var title: String, var message: String, var data: Map<String, String?>) {

}
