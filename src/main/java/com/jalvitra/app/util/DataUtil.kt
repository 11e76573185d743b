package com.jalvitra.app.util

object DataUtil {

    /**
     * The amount as it is, without trailing zeros, so 12.90 becomes "12.9" and 29.0 becomes "29".
     */
    fun getPriceText(dprice: Double): String {
        return java.math.BigDecimal.valueOf(dprice).stripTrailingZeros().toPlainString()
    }

    /**
     * Text that does not parse as a number gives an empty string instead of throwing.
     */
    fun getPriceText(priceText: String): String {
        return try {
            val dprice = priceText.toDouble()
            getPriceText(dprice)
        } catch (e: Exception) {
            ""
        }
    }
}
