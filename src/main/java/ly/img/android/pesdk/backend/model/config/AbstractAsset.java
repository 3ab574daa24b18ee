package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.core.base.common.model.utils.version.SemVersion;

/**
 * An {@link AbstractAsset} is the abstract superclass of all Assets.
 */
public abstract class AbstractAsset implements Parcelable {
  /**
   * The id of this asset.
   */
  public String id;

  public String groupId;

  public boolean hidden;

  /**
   * Instantiates a new asset based on a id.
   *
   * @param id The id of the asset.
   */
  public AbstractAsset(String id) {
    this.id = id;
  }

  /**
   * Reads fields in the order writeToParcel writes them: groupId, id, then hidden as a byte. A
   * null id is rejected because equals and hashCode dereference it.
   */
  public AbstractAsset(Parcel in) {
    groupId = in.readString();
    id = in.readString();
    if (id == null) {
      throw new NullPointerException();
    }
    hidden = in.readByte() == 1;
  }

  /**
   * @return the id of this asset, with a version suffix if the asset has a version.
   */
  public final String getFullId() {
    SemVersion version = getVersion();
    if (version != null) {
      // Example: id "sticker" with version 1.2.3 gives "sticker-v1_2_3".
      return id + "-v" + version.getMajor() + "_" + version.getMinor() + "_" + version.getPatch();
    }
    return id;
  }

  /**
   * @return the version of this asset. Always null if the implementation does not provide a own
   * version.
   */
  public SemVersion getVersion() {
    return null;
  }

  /**
   * @return the class of this asset type.
   */
  public abstract Class<? extends AbstractAsset> getAssetClass();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Compares the class and the {@link #id} of two assets.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same runtime class, so assets of different subclasses are never equal
    // even when their ids match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AbstractAsset that = (AbstractAsset) o;

    return id.equals(that.id);

  }

  /**
   * Get the hash code based on the {@link #id}.
   */
  @Override
  public int hashCode() {
    int result = id.hashCode();
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor. Subclasses append their own fields after these
    // three.
    dest.writeString(groupId);
    dest.writeString(id);
    dest.writeByte((byte) (hidden ? 1 : 0));
  }

  /**
   * A group of assets that can be accessed by index.
   */
  public interface AssetGroup {
    /**
     * Get the number of assets inside this group.
     *
     * @return Number of assets inside this group.
     */
    int size();

    /**
     * Get the asset by a index.
     *
     * @param index Index of the asset to get.
     * @return The asset at that index.
     */
    AbstractAsset getAsset(int index);
  }
}
