/*
 * App and device description attached to a session. os and device must be non-null, while
 * appToken, appVersion and sdkVersion may be null. equals and hashCode use all five fields, so two
 * instances are equal only when every string matches, treating null equal to null.
 */
package app.session.events;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAppData {
    public final String appToken;
    public final String os;
    public final String device;
    public final String appVersion;
    public final String sdkVersion;

    public SessionAppData(String appToken, String os, String device, String appVersion,
                          String sdkVersion) {
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(device, "device");
        this.appToken = appToken;
        this.os = os;
        this.device = device;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SessionAppData(appToken=").append(this.appToken).append(", os=").append(this.os).append(", device=").append(this.device).append(", appVersion=").append(this.appVersion).append(", sdkVersion=").append(this.sdkVersion).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Each nullable field hashes to 0 when null.
        String value = this.appToken;
        int sdkHash = 0;
        int result = value == null ? 0 : value.hashCode();

        // Worked example: os hash 1, device hash 2, and the other three null. This line gives (1 +
        // 0) * 31 = 31. The next line gives (2 + 31) * 31 = 1023. The return gives 1023 * 31 + 0 =
        // 31713.
        result = (this.os.hashCode() + result * 31) * 31;
        result = (this.device.hashCode() + result) * 31;
        value = this.appVersion;
        int versionHash = value == null ? 0 : value.hashCode();

        value = this.sdkVersion;
        if (value != null)
            sdkHash = value.hashCode();

        return (result + versionHash) * 31 + sdkHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionAppData)) {
            return false;
        } else {
            SessionAppData that = (SessionAppData) other;
            // Intrinsics.areEqual accepts nulls, so two null appTokens, appVersions or sdkVersions
            // count as equal.
            if (!Intrinsics.areEqual(this.appToken, that.appToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.os, that.os)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device, that.device)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sdkVersion, that.sdkVersion);
            }
        }
    }
}
