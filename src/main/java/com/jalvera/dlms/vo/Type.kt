/*
 * Wraps a code, name and optional spell value in a Parcelable so it can travel inside an Android
 * Bundle or Intent.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

data class Type(val code: Int, val name: String, val spell: String?) : Parcelable {

    /**
     * The write order here (code, name, spell) must match the read order in createFromParcel, or
     * the fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
        parcel.writeString(spell)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when it rebuilds a Type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }
}
