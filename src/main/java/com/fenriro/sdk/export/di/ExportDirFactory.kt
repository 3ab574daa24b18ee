/*
 * Builds the exportDir Uri by appending an export path segment to the app's external files
 * directory.
 */
package com.fenriro.sdk.export.di

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import org.koin.core.definition.Definition
import java.util.Objects

/**
 * A null directory makes requireNonNull throw with this message; only a Uri is built here, and no
 * folder is created.
 */
val ExportDirFactory: Definition<Uri> = {
    Objects.requireNonNull<Uri>(
        get<Context>().getExternalFilesDir("")
            ?.toUri()
            ?.buildUpon()
            ?.appendPath("export")
            ?.build(),
        "exportDir should't be null!"
    )
}
