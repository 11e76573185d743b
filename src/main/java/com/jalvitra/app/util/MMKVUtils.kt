/*
 * Reads and writes small values in MMKV's default instance: plain strings under subjects, grade,
 * province and city, flags stored as "1", and two order beans stored as Gson JSON. String getters
 * return "" when a key is missing. Bean getters return null for a missing or empty value. Passing
 * null to a bean saver writes an empty string, which the matching getter then reads back as null.
 */
package com.jalvitra.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.VipOrderBean
import com.tencent.mmkv.MMKV

object MMKVUtils {


    fun saveSubjects(t: String) {
        MMKV.defaultMMKV().encode("subjects", t)
    }

    fun getSubjects(): String {
        return MMKV.defaultMMKV().decodeString("subjects") ?: ""
    }

    fun saveGrade(t: String) {
        MMKV.defaultMMKV().encode("grade", t)
    }

    fun getGrade(): String {
        return MMKV.defaultMMKV().decodeString("grade") ?: ""
    }

    fun saveProvince(t: String) {
        MMKV.defaultMMKV().encode("province", t)
    }

    fun getProvince(): String {
        return MMKV.defaultMMKV().decodeString("province") ?: ""
    }

    fun saveCity(t: String) {
        MMKV.defaultMMKV().encode("city", t)
    }

    fun getCity(): String {
        return MMKV.defaultMMKV().decodeString("city") ?: ""
    }

    fun saveVipOrder(bean: VipOrderBean?) {
        if (bean == null) {
            MMKV.defaultMMKV().encode("vipOrder", "")
            return
        }
        MMKV.defaultMMKV().encode("vipOrder", Gson().toJson(bean))
    }

    fun getVipOrder(): VipOrderBean? {
        val sVipOrder = MMKV.defaultMMKV().decodeString("vipOrder")
        if (!TextUtils.isEmpty(sVipOrder)) {
            // Gson throws here if the stored text is not valid JSON for VipOrderBean.
            return Gson().fromJson(sVipOrder, object : TypeToken<VipOrderBean>() {}.type)
        }
        return null
    }

    /**
     * The default "1" is the only value that getIsNewUser reads as true, so saving anything else
     * reads back as false.
     */
    fun saveIsNewUser(value: String = "1") {
        MMKV.defaultMMKV().encode("isnewuser", value)
    }

    fun getIsNewUser(): Boolean {
        val msg = MMKV.defaultMMKV().decodeString("isnewuser") ?: ""
        // A missing key gives "", so only a stored "1" returns true.
        return msg == "1"
    }

    fun saveIsReadProtocol(value: String = "1") {
        MMKV.defaultMMKV().encode("isRead", value)
    }

    fun getIsReadProtocol(): Boolean {
        val msg = MMKV.defaultMMKV().decodeString("isRead") ?: ""
        return msg == "1"
    }

    fun savePaperVipOrder(bean: MyOrderBean?) {
        if (bean == null) {
            MMKV.defaultMMKV().encode("paperOrder", "")
            return
        }
        MMKV.defaultMMKV().encode("paperOrder", Gson().toJson(bean))
    }

    fun getPaperVipOrder(): MyOrderBean? {
        val sVipOrder = MMKV.defaultMMKV().decodeString("paperOrder")
        if (!TextUtils.isEmpty(sVipOrder)) {
            // The TypeToken gives Gson the full MyOrderBean type, and malformed stored JSON throws
            // here as well.
            return Gson().fromJson(sVipOrder, object : TypeToken<MyOrderBean>() {}.type)
        }
        return null
    }
}
