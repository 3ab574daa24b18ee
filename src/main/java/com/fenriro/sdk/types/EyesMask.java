/*
 * Groups three left and right mask pairs, for iris, corneosclera and pupil, into one object that
 * FrameData.getEyes returns.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** Eye iris, corneosclera and pupil data */
@Keep
public final class EyesMask {
    public final EyesIrisMask iris;
    public final EyesCorneoscleraMask corneosclera;
    public final EyesPupilMask pupil;

    public EyesMask(
            EyesIrisMask iris,
            EyesCorneoscleraMask corneosclera,
            EyesPupilMask pupil) {
        // Each part is stored as given; reaching a single mask takes two steps, for example iris
        // then getLeft for the left iris mask.
        this.iris = iris;
        this.corneosclera = corneosclera;
        this.pupil = pupil;
    }

    public EyesCorneoscleraMask getCorneosclera() {
        return corneosclera;
    }

    public EyesIrisMask getIris() {
        return iris;
    }

    public EyesPupilMask getPupil() {
        return pupil;
    }

    @Override
    public String toString() {
        return "EyesMask{" +
                "iris=" + iris +
                "," + "corneosclera=" + corneosclera +
                "," + "pupil=" + pupil +
        "}";
    }

}
