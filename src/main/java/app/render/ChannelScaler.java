/*
 * Scales each sample of a picture with the fixed factor 9362 and a right shift. The first plane is
 * offset by 16; the other two are centred on zeroPoint and reduced to half height. The constructor
 * fixes the shift and both offsets from the two bit depths.
 */
package app.render;

/**
 * Rescales the luma plane and halves the chroma planes vertically by averaging row pairs; rounds up.
 */
public class ChannelScaler implements PictureTransform {

    public final int shift;

    public final int zeroPoint;
    public final int roundOffset;

    public ChannelScaler(int inputBits, int outputBits) {
        int biasingFactor = 13;
        // With 8 bits in and 8 bits out, shift is 13, zeroPoint is 128 and roundOffset is 128; an
        // output more than 13 bits wider than the input is rejected.
        this.shift = (biasingFactor + outputBits) - inputBits;
        if (this.shift < 0) {
            throw new IllegalArgumentException("Maximum upshift allowed: " + (biasingFactor + outputBits));
        }
        this.zeroPoint = 0x80 << Math.max(outputBits - inputBits, 0);
        this.roundOffset = 0x80 << Math.max(inputBits - outputBits, 0);
    }

    @Override
    public void transform(Picture input, Picture output) {
        {
            //Rescale the Y channel.
            final int[] src = input.planes[0];
            final int[] dests = output.planes[0];
            for (int i = 0; i < input.getPlaneWidth(0) * input.getPlaneHeight(0); i++) {
                // At 8 bits both ways, a sample of 235 gives 219 * 9362 = 2050278, which shifts
                // right by 13 to 250.
                dests[i] = ((src[i] - 16) * 9362) >> this.shift;
            }
        }

        //Downsample the Chroma channels by 2.
        averageRowPairs(input.planes[1], output.planes[1], input.getPlaneWidth(1), input.getPlaneHeight(1));
        averageRowPairs(input.planes[2], output.planes[2], input.getPlaneWidth(2), input.getPlaneHeight(2));
    }

    public final void averageRowPairs(int[] src, int[] dests, int w, int h) {
        int srcIndex = 0;
        int dstIndex = 0;
        // An odd height drops the last source row, and dests needs w * (h / 2) entries.
        for (int y = 0; y < h / 2; ++y) {
            for (int x = 0; x < w; ++x) {
                final int srcMinor = src[srcIndex];
                final int srcMajor = src[srcIndex + w];
                // The added 1 rounds the halving up, so two samples of 128 at 8 bits give (0 + 128
                // + 0 + 128 + 1) >> 1 = 128.
                dests[dstIndex] = (((srcMinor - zeroPoint) * 9362) >> shift) + roundOffset
                        + (((srcMajor - zeroPoint) * 9362) >> shift) + roundOffset + 1 >> 1;
                ++dstIndex;
                ++srcIndex;
            }
            // Skip the second row of the pair, already consumed above.
            srcIndex += w;
        }
    }
}
