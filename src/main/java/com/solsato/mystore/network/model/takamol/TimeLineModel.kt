/*
 * Makes a timeline entry parcelable: it writes the message, date and order status, storing the
 * status by its enum name and restoring it with valueOf.
 */
package com.solsato.mystore.network.model.takamol

import android.os.Parcel
import android.os.Parcelable

class TimeLineModel(var message: String, var date: String, var status: OrderStatus) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(date)
        dest.writeString(status.name)
    }

    class Creator : Parcelable.Creator<TimeLineModel> {
        override fun createFromParcel(source: Parcel): TimeLineModel {
            // Fields are read back in the order they were written; a null string or an unknown
            // status name throws.
            return TimeLineModel(
                    source.readString()!!,
                    source.readString()!!,
                    OrderStatus.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TimeLineModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLineModel> = Creator()
    }

}
