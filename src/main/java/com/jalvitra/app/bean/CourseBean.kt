package com.jalvitra.app.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalvitra.app.net.GsonUtils

/**
 * Every field has a non-null default, so an instance built with the empty constructor is always
 * usable without null checks except for video.
 */
class CourseBean() : Parcelable {
    var id: String = ""//轮播ID/课程ID/知识大咖课程ID/教师直播课程ID
    var category: String = ""//课程大分类id
    var banner: String = ""//大咖播单封面、教师直播封面
    var thumbnail: String = ""//缩略图  课程
    var courseId: Int = 0
    var ifBuy: Int = 0
    var ifHave: Int = 0
    var video: VideoBean? = null//视频 课程
    var videoUrl: String = ""//视频
    var courseName: String = ""//轮播课程名称
    var name: String = ""//课程名称
    var suject: String = ""//学科
    var grade: String = ""//适配年级
    var semester: String = ""//适配学期
    var edition: String = ""//适配版本
    var years: String = ""//适配时间
    var region: String = ""//适配地区id逗号分隔
    var content: String = ""//课程详细/课程介绍/直播课程大纲
    var price: String = ""//配置价格
    var salesTrue: String = ""//真人老师试听
    var salesFalse: String = ""//真人老师无试听
    var state: String = ""//开放状态0启用1禁用
    var subscribeCount: String = ""//订阅数
    var objectId: Int = 0//id  课程 大咖播单
    var isChecked: Boolean = false

    val semesterStr: String
        get() {
            // Only "0", "1" and "2" map to a label; any other semester value, including empty,
            // yields an empty string.
            var semesterStr = ""
            when (semester) {
                "0" -> semesterStr = "全学期"
                "1" -> semesterStr = "上学期"
                "2" -> semesterStr = "下学期"
            }
            return semesterStr
        }
    var province: String = ""
    var city: String = ""


    // Every field, video included, is parcelled as one JSON string.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Any change here must stay in step with createFromParcel, which reads back exactly this
        // one string.
        out.writeString(GsonUtils.gson.toJson(this))

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBean> = object : Parcelable.Creator<CourseBean> {
            override fun createFromParcel(parcel: Parcel): CourseBean {
                // Exactly one string is read to match the single string written, keeping the parcel
                // position aligned; the returned bean carries the written fields.
                return GsonUtils.gson.fromJson(parcel.readString(), CourseBean::class.java)
            }

            override fun newArray(size: Int): Array<CourseBean?> {
                // Slots start as null until the caller fills them.
                return arrayOfNulls(size)
            }
        }
    }
}
