/*
 * Parcelable value holding one optional QR-code field: a tag, a type, string data and int data.
 * Equality and hashing use all four fields. writeToParcel and CREATOR write and read the fields in
 * the same order, with the type stored by enum name and rebuilt with valueOf.
 */
package com.cynotor.installation.domain.usecase

import android.os.Parcel
import android.os.Parcelable
import chip.setuppayload.OptionalQRCodeInfo.OptionalQRCodeInfoType

class QrCodeInfo(
    val tag: Int,
    val type: OptionalQRCodeInfoType,
    val data: String?,
    val intDataValue: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeInfo) return false
        return tag == other.tag && type == other.type && data == other.data && intDataValue == other.intDataValue
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Uses the usual 31-multiplier combination; a null data contributes 0, which matches
        // equals treating two nulls as equal.
        result = 31 * result + type.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + intDataValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrCodeInfo(tag=$tag, type=$type, data=$data, intDataValue=$intDataValue)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tag)
        // Writing the name gives CREATOR a non-null string for valueOf. A constant renamed between
        // write and read would make valueOf throw.
        parcel.writeString(type.name)
        parcel.writeString(data)
        parcel.writeInt(intDataValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrCodeInfo> {
            override fun createFromParcel(parcel: Parcel) = QrCodeInfo(
                parcel.readInt(),
                OptionalQRCodeInfoType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<QrCodeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
