/*
 * A Parcelable with no state of its own. Its CREATOR rebuilds instances from parcels that hold no
 * data for them.
 */
package net.mivorio.dev497254.app461507;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item holds no state of its own, so it writes nothing to a parcel.
 */
final class AudioItem implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR when it reads the parcelable back.
     */
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    private AudioItem() {
    }

    /**
     * The byte argument is ignored and only leads to the private constructor.
     */
    AudioItem(final byte unused) {
        this();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
    }
}
