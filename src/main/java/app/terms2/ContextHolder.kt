/*
 * Keeps an Android Context in a private property; the class declares no members.
 */
package app.terms2

import android.content.Context

class ContextHolder(private val context: Context)
