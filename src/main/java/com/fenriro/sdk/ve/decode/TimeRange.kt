package com.fenriro.sdk.ve.decode

import com.fenriro.sdk.core.domain.Rational

/**
 * A clip's window on its source, in seconds: [startSec, endSec). adjustedStartSec is the source
 * time that output timestamps are counted from; it starts at startSec and head trimming moves it.
 */
data class TimeRange(
    val startSec: Rational,
    val endSec: Rational,
    val adjustedStartSec: Rational
)
