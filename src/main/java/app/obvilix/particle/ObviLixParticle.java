/*
 * Holds the square that a particle occupies in the 1000-unit grid ObviLixParticleBase places
 * particles in. Equality and the hash depend on the frame alone. getContentFrame derives the
 * smaller rectangle that the particle's image is actually drawn into.
 */
package app.obvilix.particle;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class ObviLixParticle {
    public final MultiRect frame;

    // copy of the frame shrunk on every side by a tenth of its width
    public final MultiRect getContentFrame() {
        // Example: a frame spanning 0 to 120 gives amount 12, so it becomes 12 to 108. Top and
        // bottom also move by 12, because the inset comes from the width only.
        float amount = this.frame.width() * 0.1F;
        MultiRect contentFrame = MultiRect.obtainCopy(this.frame);
        Intrinsics.checkNotNullExpressionValue(contentFrame, "MultiRect.obtain(frame)");

        contentFrame.top = contentFrame.top + amount;
        contentFrame.left = contentFrame.left + amount;
        contentFrame.right = contentFrame.right - amount;
        contentFrame.bottom = contentFrame.bottom - amount;
        return contentFrame;
    }

    public ObviLixParticle(MultiRect frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.frame = frame;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ObviLixParticle) {
                ObviLixParticle other = (ObviLixParticle) o;
                if (Intrinsics.areEqual(frame, other.frame)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return frame != null ? frame.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ObviLixParticle(frame=").append(frame).append(")").toString();
    }
}
