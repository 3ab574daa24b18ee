/*
 * Holds an error's title, text and cta, all non-null strings.
 */
package app.subscribe

data class ErrorBody(val title:String, val text:String, val cta:String)
