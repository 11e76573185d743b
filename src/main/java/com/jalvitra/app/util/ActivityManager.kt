/*
 * Tracks activities in a process-wide queue of weak references, in the order they were added, and
 * treats the last entry as the top. Because the references are weak, an activity that has been
 * collected reads as null instead of being kept alive.
 */
package com.jalvitra.app.util

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class ActivityManager {

    companion object {
        private val pageStack: ConcurrentLinkedQueue<WeakReference<Activity>> =
            ConcurrentLinkedQueue<WeakReference<Activity>>()

        fun getTopActivity(): Activity? {
            if (pageStack.size > 0) {
                // last() walks the queue to the most recently added entry and returns null if that
                // activity was already collected.
                return pageStack.last()?.get()
            }
            return null
        }

        fun addToStack(activity: Activity?) {
            if (activity != null) {
                pageStack.add(WeakReference<Activity>(activity))
            }
        }

        fun remove(activity: Activity?) {
            if (activity != null) {
                // The queue's iterator is weakly consistent, so removing entries inside this loop
                // does not throw; every entry whose referent equals the activity is removed.
                for (reference in pageStack) {
                    if (reference.get() == activity) {
                        pageStack.remove(reference)
                    }
                }
            }
        }
    }
}
