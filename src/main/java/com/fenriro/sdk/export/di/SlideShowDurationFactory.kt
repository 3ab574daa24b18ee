/*
 * Supplies the 2000L registered under the slideShowSourceVideoDurationMs qualifier.
 */
package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition

val SlideShowDurationFactory: Definition<Long> = {
    2000L
}
