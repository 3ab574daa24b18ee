/*
 * Holds a frame description made of a layout mode and four image groups, one for each side, and
 * lets Android parcel it. The Parcel constructor and writeToParcel must keep the same field order:
 * layout mode first, then the left, right, top and bottom groups. If the two orders differ, a
 * round trip would put groups on the wrong sides.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomPatchFrameAsset implements Parcelable {
    public static final Creator<CustomPatchFrameAsset> CREATOR = new Creator<CustomPatchFrameAsset>() {
        @Override
        public CustomPatchFrameAsset createFromParcel(Parcel in) {
            return new CustomPatchFrameAsset(in);
        }

        @Override
        public CustomPatchFrameAsset[] newArray(int size) {
            return new CustomPatchFrameAsset[size];
        }
    };
    public FrameImageGroup bottomGroup;
    public FrameImageGroup leftGroup;
    public FrameLayoutMode layoutMode;
    public FrameImageGroup rightGroup;
    public FrameImageGroup topGroup;

    /**
     * Parameters come as left, right, bottom, top, unlike the top-before-bottom order used when
     * parceling, so callers must pass bottom before top.
     */
    public CustomPatchFrameAsset(FrameLayoutMode layoutMode, FrameImageGroup leftGroup, FrameImageGroup rightGroup, FrameImageGroup bottomGroup, FrameImageGroup topGroup) {
        this.layoutMode = layoutMode;
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
        this.topGroup = topGroup;
        this.bottomGroup = bottomGroup;
    }

    public CustomPatchFrameAsset(Parcel in) {
        int tmpLayoutMode = in.readInt();
        // A value of -1 marks a null mode, and any other value indexes the enum by ordinal, so
        // reordering FrameLayoutMode constants changes what parcelled data means.
        this.layoutMode = tmpLayoutMode == -1 ? null : FrameLayoutMode.values()[tmpLayoutMode];
        this.leftGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.rightGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.topGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.bottomGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.layoutMode == null ? -1 : this.layoutMode.ordinal());
        dest.writeParcelable(this.leftGroup, flags);
        dest.writeParcelable(this.rightGroup, flags);
        dest.writeParcelable(this.topGroup, flags);
        dest.writeParcelable(this.bottomGroup, flags);
    }
}
