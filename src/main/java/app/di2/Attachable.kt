/*
 * Declares one hook for handing a Context to an object that builds views.
 */
package app.di2

import android.content.Context

interface Attachable {
    fun attach(context: Context)
}
