/*
 * Parcelable creator for AudioItem: each unparcel builds a new AudioItem through its byte
 * constructor, and newArray returns a null-filled array.
 */
package net.mivorio.dev497254.app461507;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
    @Override
    public final AudioItem createFromParcel(Parcel in) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final AudioItem[] newArray(int size) {
        return new AudioItem[size];
    }
}
