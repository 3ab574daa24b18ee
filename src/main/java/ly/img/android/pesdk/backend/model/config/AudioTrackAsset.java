package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.util2.TimeUtils2;

import java.util.concurrent.TimeUnit;

import ly.img.android.pesdk.backend.decoder.AudioSource;

/**
 * An {@link AudioTrackAsset} is a {@link AbstractAsset} implementation and manages audio
 * tracks based on {@link AudioSource}s.
 */
public final class AudioTrackAsset extends AbstractAsset {

  /**
   * Per-instance field that getAssetClass returns.
   */
  public final Class<AudioTrackAsset> assetClass = AudioTrackAsset.class;

  /**
   * The source of the audio.
   */
  public final AudioSource source;
  /**
   * The uri of this audio track.
   */
  public String uri;
  public String externalUri;

  /**
   * The duration of this audio track in seconds. If it is not set yet, it is computed from the
   * source when the asset is written to a parcel.
   */
  public int durationSeconds = -1;

  // region Parcelable

  /**
   * Instantiates a new asset from parcel.
   *
   * @param in The parcel to create this asset from.
   */
  public AudioTrackAsset(Parcel in) {
    // Base fields come first, then source, uri, externalUri and duration, the same order
    // writeToParcel uses. A null source is rejected.
    super(in);
    source = in.readParcelable(AudioSource.class.getClassLoader());
    if (source == null) {
      throw new NullPointerException();
    }
    uri = in.readString();
    externalUri = in.readString();
    durationSeconds = in.readInt();
  }

  // endregion

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(source, flags);
    dest.writeString(uri);
    dest.writeString(externalUri);

    // Any value of -1 or less means unknown. The duration is derived from the source's length in
    // microseconds and stored back in the field, so later writes reuse it.
    if (durationSeconds <= -1) {
      durationSeconds =
          (int) TimeUtils2.convertLongDuration(source.getDurationInMicroseconds(), TimeUnit.MICROSECONDS, TimeUnit.SECONDS);
    }
    dest.writeInt(durationSeconds);
  }

  @Override
  public Class<AudioTrackAsset> getAssetClass() {
    return assetClass;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AudioTrackAsset> CREATOR = new Creator<AudioTrackAsset>() {
    @Override
    public AudioTrackAsset createFromParcel(final Parcel source) {
      return new AudioTrackAsset(source);
    }

    @Override
    public AudioTrackAsset[] newArray(final int size) {
      return new AudioTrackAsset[size];
    }
  };

}
