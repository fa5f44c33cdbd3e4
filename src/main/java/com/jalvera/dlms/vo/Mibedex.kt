/*
 * Holds one record that Gson fills from snake_case JSON keys through @SerializedName, and lets
 * that record move between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in exactly the same order and with the
 * same types, or every later field is read wrongly. Nullable strings are written as they are, and
 * the station list is written after a presence flag and a size. Two helpers format the record for
 * display: a list of station names joined by spaces, and a label for how long ago it was recorded.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class Mibedex(

        val id: Int,

        @SerializedName("waybill_uuid")
        val orderUUID: String,

        @SerializedName("record_time")
        val recordTime: Date,

        @SerializedName("record_user_uuid")
        val recordUserUUID: String,

        @SerializedName("record_user_name")
        val recordUserName: String,

        @SerializedName("record_site_uuid")
        val recordStationUUID: String,

        @SerializedName("record_site_name")
        val recordStationName: String,

        @SerializedName("handle_site_uuid")
        val handleStationUUID: String?,

        @SerializedName("handle_site_name")
        val handleStationName: String?,

        val describe: String,

        val count: Int,

        @SerializedName("reply_time")
        val lasutReplyTime: Date?,

        @SerializedName("reply_content")
        val lastReplyContent: String?,

        @SerializedName("reply_user_uuid")
        val lastReplyUserUUID: String?,

        @SerializedName("reply_user_name")
        val lastReplyUserName: String?,

        @SerializedName("reply_count")
        val replyCount: Int,

        val type: Int,

        @SerializedName("type_name")
        val typeName: String,

        val status: Int,

        @SerializedName("status_name")
        val statusName: String,

        val pictures: List<String>?,

        @SerializedName("can_reply")
        val canReply: Boolean,

        @SerializedName("abnormal_problem_sites")
        val noticeStations: List<Station>?

) : Parcelable {

    companion object {

        /**
         * Millisecond units that getTimeDesc uses to pick a bucket; MINUTE is 60,000, HOUR is
         * 3,600,000 and DAY is 86,400,000.
         */
        const val MINUTE = 60 * 1000L
        const val HOUR = 60 * MINUTE
        const val DAY = 24 * HOUR

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mibedex> {

            // Reads the values in the exact order that writeToParcel writes them. Each !! throws
            // if a string that was written for a non-null property comes back null.
            override fun createFromParcel(source: Parcel): Mibedex = Mibedex(
                    source.readInt(),
                    source.readString()!!,
                    source.readSerializable() as Date,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readInt(),
                    source.readSerializable() as Date?,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.createStringArrayList(),
                    source.readInt() != 0,
                    if (source.readInt() != 0) {
                        // Runs only when the presence flag is nonzero. Each Station's CREATOR
                        // reads its own fields in sequence from the same parcel position.
                        val size = source.readInt()
                        ArrayList<Station>(size).apply {
                            for (i in 0 until size)
                                add(Station.CREATOR.createFromParcel(source))
                        }
                    } else
                        null
            )

            override fun newArray(size: Int): Array<Mibedex?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(orderUUID)
        // Dates go through Serializable, which matches the readSerializable casts in CREATOR; a
        // null lasutReplyTime comes back as null.
        dest.writeSerializable(recordTime)
        dest.writeString(recordUserUUID)
        dest.writeString(recordUserName)
        dest.writeString(recordStationUUID)
        dest.writeString(recordStationName)
        dest.writeString(handleStationUUID)
        dest.writeString(handleStationName)
        dest.writeString(describe)
        dest.writeInt(count)
        dest.writeSerializable(lasutReplyTime)
        dest.writeString(lastReplyContent)
        dest.writeString(lastReplyUserUUID)
        dest.writeString(lastReplyUserName)
        dest.writeInt(replyCount)
        dest.writeInt(type)
        dest.writeString(typeName)
        dest.writeInt(status)
        dest.writeString(statusName)
        // Android's writeStringList accepts a null list, and createStringArrayList returns null
        // for it, so a null pictures value survives the round trip.
        dest.writeStringList(pictures)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (canReply) 1 else 0)

        // The 1/0 flag lets the reader tell a null list apart from an empty one. An empty list is
        // written as 1 followed by a size of 0.
        if (noticeStations != null) {
            dest.writeInt(1)
            dest.writeInt(noticeStations.size)
            noticeStations.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    // Gives "" both when noticeStations is null and when it is empty.
    fun getNoticeStationNames(): String {
        return noticeStations?.joinToString(separator = " ") {
            it.name
        } ?: ""
    }

    // Subtracts recordTime from the current time, picks the largest unit the difference reaches,
    // and truncates by integer division. For example, 90,000 ms is below HOUR, so it becomes 1
    // minute. A recordTime in the future gives a negative difference, which falls into the seconds
    // branch.
    fun getTimeDesc(): String {
        val time = Date().time - recordTime.time
        return if (time < MINUTE) {
            "${time / 1000}秒前"
        } else if (time < HOUR) {
            "${time / MINUTE}分钟前"
        } else if (time < DAY) {
            "${time / HOUR}小时前"
        } else {
            "${time / DAY}天前"
        }
    }
}
