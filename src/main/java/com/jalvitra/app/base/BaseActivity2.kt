/*
 * Creates the subclass's ViewBinding by reflection and sets its root as the content view, then
 * applies white status and navigation bars with dark status icons.
 */
package com.jalvitra.app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalvitra.app.R
import java.lang.reflect.ParameterizedType

open class BaseActivity2<T : ViewBinding> : AppCompatActivity() {
    lateinit var mBinding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过反射获取ViewBinding
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<T>
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // The static inflate(LayoutInflater) method of the binding class is invoked with a null
        // receiver.
        mBinding = method.invoke(null, LayoutInflater.from(this)) as T
        setContentView(mBinding.root)
        initStatusBar()
        initTitleBar()
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .navigationBarColor(R.color.white).fitsSystemWindows(true).init()
    }

    private fun initTitleBar() {}
}
