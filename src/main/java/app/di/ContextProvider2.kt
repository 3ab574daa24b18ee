/*
 * Holds an Android Context as a public property for injection.
 */
package app.di

import android.content.Context

class ContextProvider2(
    val context: Context
)
