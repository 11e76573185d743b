/*
 * Activity base holding a lateinit view binding, mBinding, which must be assigned before any read.
 */
package com.jalvitra.app.base

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

open class BaseViewBindingActivity<T : ViewBinding> : FragmentActivity() {
    lateinit var mBinding: T
}
