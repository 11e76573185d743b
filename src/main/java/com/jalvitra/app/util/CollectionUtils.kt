package com.jalvitra.app.util

/**
 * Null-tolerant helpers, so callers need no null checks of their own.
 */
object CollectionUtils {

    /**
     * 0 for a null list.
     */
    fun size(list: Collection<*>?): Int {
        return list?.size ?: 0
    }
}
