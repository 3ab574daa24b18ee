package com.fenriro.sdk.veui.data

/**
 * Loading the interests for the interest interaction failed (InterestProvider.loadInterests).
 */
class InterestLoadingException(cause: Throwable? = null) : Exception(cause)
