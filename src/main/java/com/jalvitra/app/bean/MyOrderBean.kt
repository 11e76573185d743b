package com.jalvitra.app.bean

import android.os.Parcel
import android.os.Parcelable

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
     * Writes exactly one int, so createFromParcel must read exactly one int to keep the parcel
     * position aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyOrderBean> {
            // Consumes the single int written above and returns a new bean with every field at its
            // default.
            override fun createFromParcel(parcel: Parcel): MyOrderBean {
                parcel.readInt()
                return MyOrderBean()
            }

            // Slots start null, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<MyOrderBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
