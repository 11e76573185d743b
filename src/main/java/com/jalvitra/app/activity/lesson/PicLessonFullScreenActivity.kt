/*
 * Shows a list of picture-lesson images full screen. launch packs the list into the start intent
 * under the key "list", and initData reads it back under the same key. setPicListData then shows
 * the first image large above a horizontal strip, and picks from the strip replace the large
 * image. initView reuses the include_pic_lesson layout, hiding its full-screen text and showing a
 * back button that closes the screen.
 */
package com.jalvitra.app.activity.lesson

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity

class PicLessonFullScreenActivity: BaseActivity() {
    companion object {
        /**
         * Does nothing when either the list or the activity is null, so no empty screen is opened.
         */
        fun launch(list: ArrayList<PicLessonAdapter.PicLessonBean>?,activity: Activity?){
            list?.let {
                activity?.let { ac ->
                    ac.startActivity(
                        Intent(ac,PicLessonFullScreenActivity::class.java).apply {
                            val bundle = Bundle()
                            // The key "list" must match the one read in initData, or the screen
                            // opens with no images.
                            bundle.putParcelableArrayList("list",list)
                            this.putExtras(bundle)
                        }
                    )
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun hasTitleBar(): Boolean = false
    override fun layoutId(): Int {
        return R.layout.include_pic_lesson
    }

    override fun initView() {
        mBinding.findViewById<TextView>(R.id.pic_lesson_full_screen).visibility = View.GONE
        mBinding.findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        mBinding.findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        ImmersionBar.with(this).fullScreen(true)
    }

    override fun initData() {
        intent.extras?.let {
            // A missing or null list leaves the views empty, because setPicListData is never
            // called.
            it.getParcelableArrayList<PicLessonAdapter.PicLessonBean>("list")?.let { picList ->
                setPicListData(picList)
            }
        }
    }

    private fun setPicListData(picList: List<PicLessonAdapter.PicLessonBean>) {
        // The first image starts selected and shown large. An empty list throws here at index 0,
        // so callers must pass at least one item.
        picList[0].selected = true
        Glide.with(this).load(picList[0].imgUrl).into(mBinding.findViewById(R.id.pic_lesson_iv_big))
        // A horizontal strip of thumbnails that scrolls left to right.
        mBinding.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        val adapter = PicLessonAdapter(picList)
        mBinding.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview).adapter = adapter
        // Whatever value the adapter passes to its listener is loaded by Glide into the same large
        // image view, replacing the current picture.
        adapter.setListener {
            Glide.with(this).load(it).into(mBinding.findViewById(R.id.pic_lesson_iv_big))
        }
        mBinding.findViewById<TextView>(R.id.pic_lesson_full_screen).setOnClickListener {
        }

    }

}
