package com.jalvitra.app.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalvitra.app.net.GsonUtils

class MyOrderBean : Parcelable {
    var course: CourseBean? = null
    var photoList: List<String>? = null
    var orderNumber = ""
    var createTime = ""
    var thumbnail = ""
    var objectName = ""
    var price = ""
    var category = ""
    var source = ""
    var objectJson = ""
    var sysName = ""
    var sysSubtitle = ""
    var sysThumbnail = ""
    var sysPrice = ""
    var expirationTime = ""
    var surplusAmount = ""
    var sysAmount = ""
    var sysPackageJson = ""

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field, course included, as exactly one JSON string, so createFromParcel must
     * read exactly one string to keep the parcel position aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GsonUtils.gson.toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyOrderBean> {
            // Consumes the single string written above and returns a bean with the written fields.
            override fun createFromParcel(parcel: Parcel): MyOrderBean {
                return GsonUtils.gson.fromJson(parcel.readString(), MyOrderBean::class.java)
            }

            // Slots start null, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<MyOrderBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
