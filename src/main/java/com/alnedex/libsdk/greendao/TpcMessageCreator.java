/*
 * Rebuilds TpcMessage objects from a Parcel and allocates arrays of them, serving as
 * TpcMessage.CREATOR.
 */
package com.alnedex.libsdk.greendao;

import android.os.Parcel;
import android.os.Parcelable;

final class TpcMessageCreator implements Parcelable.Creator<TpcMessage> {
    @Override
    public TpcMessage createFromParcel(Parcel source) {
        return new TpcMessage(source);
    }

    @Override
    public TpcMessage[] newArray(int size) {
        return new TpcMessage[size];
    }
}
