/*
 * Wraps one Attributes in a plain class, so it has no value equality or copy, and @Keep shields it
 * from shrinking.
 */
package com.selrevel.datasource.api.data.onboarding

import androidx.annotation.Keep

@Keep
class OnboardingVideoResponse(val attributes: Attributes)
