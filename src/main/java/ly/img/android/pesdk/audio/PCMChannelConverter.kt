/*
 * Turns one set of PCM samples, one per source channel, into the sample for any channel of another
 * channel layout. The constructor picks a branch by source channel count and stores it in mapper
 * as a two-stage function. Calling mapper with the output channel count picks a layout rule, and
 * calling the function it returns with an output channel index reads inputData and returns one
 * Short. The inner function reads inputData each time it runs, so it sees the array's contents at
 * that moment. Down-mixes fold samples pairwise through SampleMixer.mix, and an output index with
 * no rule gives 0.
 */
package ly.img.android.pesdk.audio

import ly.img.android.pesdk.backend.encoder.SampleMixer

/**
 * If you need to convert some sample values to an other channel configuration use this helper.
 *
 * @param inputData sample data you want to convert, one sample per source channel
 * @param sourceChannelCount the source channel count
 */
class PCMChannelConverter(inputData: ShortArray, sourceChannelCount: Int) {
    /**
     * Call this with the output channel count to get a mapper, which returns the sample of the given output [outChannel].
     *
     * Indices that are read from the input data must be in range of the source channels.
     */
    @JvmField
    val mapper: (outputChannelCount: Int) -> ((outChannel: Int) -> Short)

    init {

        // This when runs once per converter and only the lambda it returns is stored, so the
        // source layout is fixed for the object's life. The output count can still differ from one
        // call of mapper to the next.
        mapper = when (sourceChannelCount) {
            // A mono source ignores both the output count and the channel index, so every output
            // channel gets inputData[0]. For example, mono [120] spread to six channels yields 120
            // six times.
            1 -> {
                { _ ->
                    { inputData[0] }
                }
            }
            // A stereo source: the outer lambda checks outputChannelCount once per call of mapper.
            // The inner lambda it returns takes only the channel index, so one call per output
            // count is enough for any number of channel lookups.
            2 -> {
                { outputChannelCount ->
                    when (outputChannelCount) {
                        1 -> {
                            {
                                // reduce folds from left to right, so stereo [L, R] gives the
                                // single output mix(L, R). reduce throws on an empty array, so
                                // inputData needs at least one element.
                                inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                            }
                        }
                        // Two and four outputs share one rule. Indices 0 and 1 pass left and right
                        // through, index 2 falls to the else branch and gives 0, and index 3
                        // repeats the left sample.
                        2, 4 -> {
                            {
                                when (it) {
                                    0, 1 -> inputData[it]
                                    3 -> inputData[0]
                                    4 -> inputData[1]
                                    else -> 0.toShort()
                                }
                            }
                        }
                        // Three outputs keep left and right on indices 0 and 1 and put their mix
                        // on index 2.
                        3 -> {
                            {
                                when (it) {
                                    0, 1 -> inputData[it]
                                    2 -> inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                                    else -> 0.toShort()
                                }
                            }
                        }
                        else -> {
                            {
                                // For five or more outputs, stereo [L, R] is spread as L, R, mix,
                                // mix, L, R, mix over indices 0 to 6. Index 7 and above yield 0.
                                when (it) {
                                    0, 1 -> inputData[it]
                                    2, 3, 6 -> inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                                    4 -> inputData[0]
                                    5 -> inputData[1]
                                    else -> 0.toShort()
                                }
                            }
                        }
                    }
                }
            }
            // A three-channel source: each output count below gets its own rule, and any count
            // above four uses the else rule.
            3 -> {
                { outputChannelCount ->
                    when (outputChannelCount) {
                        1 -> {
                            {
                                // With three inputs the fold nests as mix(mix(s0, s1), s2), so the
                                // first two samples are mixed together before the last one joins
                                // them.
                                inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                            }
                        }
                        2 -> {
                            {
                                when (it) {
                                    // The stereo down-mix folds the third input into both sides:
                                    // left is mix(s0, s2) and right is mix(s1, s2).
                                    0 -> SampleMixer.mix(inputData[0], inputData[2], 0f).toShort()
                                    1 -> SampleMixer.mix(inputData[1], inputData[2], 0f).toShort()
                                    else -> 0.toShort()
                                }
                            }
                        }
                        3 -> {
                            {
                                // Equal channel counts mean pass-through. The index is used as
                                // given, so it must stay below 3.
                                inputData[it]
                            }
                        }
                        4 -> {
                            {
                                // Four outputs reuse the stereo down-mix on indices 0 and 1, leave
                                // index 2 silent and copy the first input to index 3.
                                when (it) {
                                    0 -> SampleMixer.mix(inputData[0], inputData[2], 0f).toShort()
                                    1 -> SampleMixer.mix(inputData[1], inputData[2], 0f).toShort()
                                    3 -> inputData[0]
                                    4 -> inputData[1]
                                    else -> 0.toShort()
                                }
                            }
                        }
                        else -> {
                            {
                                // Wider layouts pass the three inputs through on indices 0 to 2,
                                // put the full three-way fold on 3 and repeat the inputs again on
                                // 4 to 6.
                                when (it) {
                                    0, 1, 2 -> inputData[it]
                                    3 -> inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                                    4 -> inputData[0]
                                    5 -> inputData[1]
                                    6 -> inputData[2]
                                    else -> 0.toShort()
                                }
                            }
                        }
                    }
                }
            }
            // A four-channel source, keyed by output count like the other branches.
            4 -> {
                { outputChannelCount ->
                    when (outputChannelCount) {
                        1 -> {
                            {
                                // The fold over four inputs gives mix(mix(mix(s0, s1), s2), s3),
                                // so the first sample is mixed three times and the last only once.
                                inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                            }
                        }
                        2 -> {
                            {
                                when (it) {
                                    0 -> SampleMixer.mix(inputData[0], inputData[3], 0f).toShort()
                                    1 -> SampleMixer.mix(inputData[1], inputData[2], 0f).toShort()
                                    else -> 0.toShort()
                                }
                            }
                        }
                        3 -> {
                            {
                                when (it) {
                                    0 -> SampleMixer.mix(inputData[0], inputData[3], 0f).toShort()
                                    1 -> SampleMixer.mix(inputData[1], inputData[2], 0f).toShort()
                                    // The third output channel repeats the two mixes used for
                                    // channels 0 and 1 and mixes their results once more. It
                                    // therefore reads exactly the samples those two channels read.
                                    2 -> SampleMixer.mix(
                                        SampleMixer.mix(inputData[0], inputData[3], 0f).toShort(),
                                        SampleMixer.mix(inputData[1], inputData[2], 0f).toShort(),
                                        0f
                                    ).toShort()
                                    else -> 0.toShort()
                                }
                            }
                        }
                        4 -> {
                            {
                                // Four to four is pass-through, and the index must stay below 4.
                                inputData[it]
                            }
                        }
                        else -> {
                            {
                                // Index 0 and index 1 pass through, index 2 mixes those two, and
                                // index 3 takes the fold of every input. Index 4 copies the fourth
                                // input.
                                when (it) {
                                    0 -> inputData[0]
                                    1 -> inputData[1]
                                    2 -> SampleMixer.mix(inputData[0], inputData[1], 0f).toShort()
                                    3 -> inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() }
                                    4 -> inputData[3]
                                    5 -> inputData[2]
                                    6 -> SampleMixer.mix(inputData[3], inputData[2], 0f).toShort()
                                    else -> 0.toShort()
                                }
                            }
                        }
                    }
                }
            }
            // A five-channel source.
            5 -> {
                { outputChannelCount ->
                    when (outputChannelCount) {
                        // The mono output folds all five inputs in order.
                        1 -> {
                            { inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() } }
                        }
                        2 -> {
                            {
                                when (it) {
                                    0 -> {
                                        SampleMixer.mix(inputData[0], inputData[4], 0f).toShort()
                                    }
                                    1 -> {
                                        SampleMixer.mix(inputData[1], inputData[3], 0f).toShort()
                                    }
                                    else -> {
                                        0.toShort()
                                    }
                                }
                            }
                        }
                        3 -> {
                            {
                                when (it) {
                                    0 -> {
                                        SampleMixer.mix(inputData[0], inputData[4], 0f).toShort()
                                    }
                                    1 -> {
                                        SampleMixer.mix(inputData[1], inputData[3], 0f).toShort()
                                    }
                                    2 ->
                                        SampleMixer.mix(
                                            SampleMixer.mix(inputData[0], inputData[4], 0f).toShort(),
                                            SampleMixer.mix(inputData[1], inputData[3], 0f).toShort(),
                                            0f
                                        ).toShort()
                                    else -> {
                                        0.toShort()
                                    }
                                }
                            }
                        }
                        4 -> {
                            {
                                when (it) {
                                    // Four outputs pass indices 0 and 1 through, give 0 on index 2
                                    // and copy input 4 to index 3.
                                    0, 1 -> inputData[it]
                                    3 -> inputData[4]
                                    5 -> inputData[5]
                                    else -> 0.toShort()
                                }
                            }
                        }
                        else -> {
                            {
                                when (it) {
                                    0, 1, 2, 3, 4 -> inputData[it]
                                    else -> 0.toShort()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                { outputChannelCount ->
                    when (outputChannelCount) {
                        // Sources with six or more channels. The mono fold here is the only rule
                        // that reads every sample, however many channels there are.
                        1 -> {
                            { inputData.reduce { acc, value -> SampleMixer.mix(acc, value, 0f).toShort() } }
                        }
                        2 -> {
                            {
                                when (it) {
                                    0 -> {
                                        // The stereo left side is mix(s0, s4) and the right side
                                        // is mix(s1, s5). Every other index gives 0.
                                        SampleMixer.mix(inputData[0], inputData[4], 0f).toShort()
                                    }
                                    1 -> {
                                        SampleMixer.mix(inputData[1], inputData[5], 0f).toShort()
                                    }
                                    else -> {
                                        0.toShort()
                                    }
                                }
                            }
                        }
                        3 -> {
                            {
                                when (it) {
                                    0 -> {
                                        SampleMixer.mix(inputData[0], inputData[4], 0f).toShort()
                                    }
                                    1 -> {
                                        SampleMixer.mix(inputData[1], inputData[5], 0f).toShort()
                                    }
                                    // The third output channel mixes the two side mixes once more,
                                    // so it combines s0, s4, s1 and s5.
                                    2 ->
                                        SampleMixer.mix(
                                            SampleMixer.mix(inputData[0], inputData[4], 0f).toShort(),
                                            SampleMixer.mix(inputData[1], inputData[5], 0f).toShort(),
                                            0f
                                        ).toShort()
                                    else -> {
                                        0.toShort()
                                    }
                                }
                            }
                        }
                        4 -> {
                            {
                                when (it) {
                                    // Four outputs copy s0 and s1 to indices 0 and 1, copy s4 to
                                    // index 3 and give 0 on index 2.
                                    0, 1 -> inputData[it]
                                    3 -> inputData[4]
                                    5 -> inputData[5]
                                    else -> 0.toShort()
                                }
                            }
                        }
                        else -> {
                            {
                                when (it) {
                                    // Wider outputs pass the first six inputs through unchanged,
                                    // and output index 7 and above is silent. Source channels past
                                    // index 6 never reach the output in this rule.
                                    0 -> inputData[0]
                                    1 -> inputData[1]
                                    2 -> inputData[2]
                                    3 -> inputData[3]
                                    4 -> inputData[4]
                                    5 -> inputData[5]
                                    // Index 6 exists only in sources of seven or more channels.
                                    // For a six-channel source this guard returns 0 instead of
                                    // reading inputData[6].
                                    6 -> if (sourceChannelCount >= 7) inputData[6] else 0.toShort()
                                    else -> 0.toShort()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
