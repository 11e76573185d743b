package com.jalvitra.app.util

object DataUtil {

    /**
     * Drops the fractional part toward zero, so 12.9 becomes "12" and -3.7 becomes "-3".
     */
    fun getPriceText(dprice: Double): String {
        return "${dprice.toInt()}"
    }

    /**
     * Text that does not parse as a number gives an empty string instead of throwing.
     */
    fun getPriceText(ss: String): String {
        return try {
            val dprice = ss.toDouble()
            getPriceText(dprice)
        } catch (e: Exception) {
            ""
        }
    }
}
