/*
 * Holds default settings for an audio stream: one channel, 44100 samples per second, microphone
 * input, and a bit rate snapped to the closest entry of a fixed table of allowed rates.
 */
package com.dorsara.libstream;

public class AudioConfig {
    public enum INPUT_TYPE {
        MIC,
        PCM
    }

    public int channels;
    public int bitRate; // bps
    public int sampleRate; // number of samples per second
    public INPUT_TYPE inputType;

    public AudioConfig()
    {
        int desiredBitRate = 47040;
        channels = 1;
        sampleRate = 44100;

        int[] allowedBitRates = new int[] {
            8000, 16000, 18000, 20000, 24000, 32000, 40000, 48000, 56000, 64000, 80000,
            96000, 112000, 128000, 160000, 192000, 256000, 320000};

        int minimalDiff = Math.abs(allowedBitRates[0] - desiredBitRate);
        int bitRateIndex = 0;
        for (int i = 1; i < allowedBitRates.length; i++)
        {
            int diff = Math.abs(allowedBitRates[i] - desiredBitRate);
            // Because the test is <=, a tie between two entries goes to the later, higher rate.
            // For the desired 47040, 48000 is 960 away and 40000 is 7040 away, so bitRate becomes
            // 48000.
            if (diff <= minimalDiff)
            {
                minimalDiff = diff;
                bitRateIndex = i;
            }
        }
        bitRate = allowedBitRates[bitRateIndex];

        inputType = INPUT_TYPE.MIC;
    }
}
