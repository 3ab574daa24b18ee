/*
 * Immutable record of one stored session: serial, id, user and app data, a stitching state, a sent
 * flag, start time, optional production usage, duration in microseconds and a sync status. The
 * constructor rejects null for every object field except productionUsage. copy$default builds a
 * changed copy, using a bit mask to choose which fields come from the original. equals and
 * hashCode cover all ten fields, so two sessions are equal only when every field matches.
 */
package app.session.events;

import com.instabug.library.model.v3Session.x_2;
import com.instabug.library.model.v3Session.y_2;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.common.AppHelpers;

public final class IbgSession {
    public static final IbgSessionCompanion Companion = new IbgSessionCompanion(null);
    public final long serial;
    public final String id;
    public final SessionUserData userData;
    public final SessionAppData appData;
    public final x_2 stitchingState;
    public final boolean v2SessionSent;
    public final StartTime startTime;
    public final ProductionUsage productionUsage;
    /**
     * Duration is in microseconds; SessionJsonMapper stores it in the "duration" column.
     */
    public final long durationMicros;
    public final y_2 syncStatus;

    public IbgSession(long serial, String id, SessionUserData userData, SessionAppData appData, x_2 stitchingState, boolean v2SessionSent, StartTime startTime, ProductionUsage productionUsage, long durationMicros, y_2 syncStatus) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(stitchingState, "stitchingState");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(syncStatus, "syncStatus");
        this.serial = serial;
        this.id = id;
        this.userData = userData;
        this.appData = appData;
        this.stitchingState = stitchingState;
        this.v2SessionSent = v2SessionSent;
        this.startTime = startTime;
        this.productionUsage = productionUsage;
        this.durationMicros = durationMicros;
        this.syncStatus = syncStatus;
    }

    // Each bit set in mask takes the matching field from session
    public static IbgSession copy$default(IbgSession session, long serial, String id, SessionUserData userData, SessionAppData appData, x_2 stitchingState, boolean v2SessionSent, StartTime startTime, ProductionUsage productionUsage, long durationMicros, y_2 syncStatus, int mask) {
        // Bit values follow constructor order: 1 serial, 2 id, 4 userData, 8 appData, 16
        // stitchingState, 32 v2SessionSent, 64 startTime, 128 productionUsage, 256 durationMicros,
        // 512 syncStatus. For example, mask 1022 keeps every field of session except serial, which
        // comes from the argument. Mask 0 uses the arguments only.
        if ((mask & 1) != 0) {
            serial = session.serial;
        }

        if ((mask & 2) != 0) {
            id = session.id;
        }

        if ((mask & 4) != 0) {
            userData = session.userData;
        }

        if ((mask & 8) != 0) {
            appData = session.appData;
        }

        if ((mask & 16) != 0) {
            stitchingState = session.stitchingState;
        }

        if ((mask & 32) != 0) {
            v2SessionSent = session.v2SessionSent;
        }

        if ((mask & 64) != 0) {
            startTime = session.startTime;
        }

        if ((mask & 128) != 0) {
            productionUsage = session.productionUsage;
        }

        if ((mask & 256) != 0) {
            durationMicros = session.durationMicros;
        }

        if ((mask & 512) != 0) {
            syncStatus = session.syncStatus;
        }

        // The null checks run after merging. A null argument therefore throws only when its mask
        // bit is clear, that is, when it is actually used.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(stitchingState, "stitchingState");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(syncStatus, "syncStatus");
        return new IbgSession(serial, id, userData, appData, stitchingState, v2SessionSent, startTime, productionUsage, durationMicros, syncStatus);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Two labels differ from the field names: v2SessionSent prints as isV2SessionSent and
        // durationMicros as durationInMicro.
        builder.append("IBGSession(serial=").append(this.serial).append(", id=").append(this.id).append(", userData=").append(this.userData).append(", appData=").append(this.appData).append(", stitchingState=").append(this.stitchingState).append(", isV2SessionSent=").append(this.v2SessionSent).append(", startTime=").append(this.startTime).append(", productionUsage=").append(this.productionUsage).append(", durationInMicro=").append(this.durationMicros).append(", syncStatus=").append(this.syncStatus).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Each field's hash is added to the running result, which is then multiplied by 31, in
        // constructor order. The id and duration terms go through the AppHelpers helpers, which
        // take the running result and 31.
        int result = Long.hashCode(this.serial) * 31;
        result = AppHelpers.hashString(this.id, result, 31);
        result = (this.userData.hashCode() + result) * 31;
        result = (this.appData.hashCode() + result) * 31;
        result = (this.stitchingState.hashCode() + result) * 31;
        // The boolean adds 1 when true and 0 when false.
        int sent = this.v2SessionSent ? 1 : 0;
        result = (result + sent) * 31;
        result = (this.startTime.hashCode() + result) * 31;
        ProductionUsage usage = this.productionUsage;
        // productionUsage is the only object field allowed to be null; a null value contributes 0.
        int usageHash = 0;
        if (usage != null) {
            usageHash = usage.hashCode();
        }
        result = (result + usageHash) * 31;

        // syncStatus is added last, with no further multiplication by 31.
        return AppHelpers.hashLong(this.durationMicros, result, 31) + this.syncStatus.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IbgSession)) {
            return false;
        } else {
            IbgSession that = (IbgSession) other;
            if (this.serial != that.serial) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userData, that.userData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appData, that.appData)) {
                return false;
            } else if (this.stitchingState != that.stitchingState) {
                return false;
            } else if (this.v2SessionSent != that.v2SessionSent) {
                return false;
            } else if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productionUsage, that.productionUsage)) {
                return false;
            } else {
                return this.durationMicros != that.durationMicros ? false : this.syncStatus == that.syncStatus;
            }
        }
    }
}
