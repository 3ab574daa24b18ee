/*
 * Builds a MediaUriValidator on each call. The context is resolved by type, while the two
 * validators are looked up under the named qualifiers videoDataValidator and imageDataValidator.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.qualifier.named
import app.media.util.MediaUriValidator
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns a MediaUriValidator backed by the video and image data validators
 */
internal object VideoImageValidatorProvider : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) = MediaUriValidator(
        context = scope.get(),
        videoValidator = scope.get(named("videoDataValidator")),
        imageValidator = scope.get(named("imageDataValidator"))
    )

}
