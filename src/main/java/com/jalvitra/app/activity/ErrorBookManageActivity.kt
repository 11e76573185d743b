/*
 * Shows the error-book list in a vertical RecyclerView and switches the bottom bar between a
 * normal state and selection states. The title-bar button flips the adapter's checkMode, redraws
 * the list, and swaps the select-all box, the download button, and btn_similar's label and action.
 * setRecycleView runs at the end of initView, so the lateinit adapter exists before any click can
 * reach it.
 */
package com.jalvitra.app.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ErrorBookManageAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.TDataBean
import com.jalvitra.app.dialog.DownLoadDialog
import com.jalvitra.app.dialog.ErrorSimilarPractiseSettingDialog

class ErrorBookManageActivity : BaseActivity() {
    /**
     * Rows come from a fresh TDataBean's dataList, and the item click handler indexes this list by
     * adapter position, so its order must match the adapter's data.
     */
    var list: ArrayList<TDataBean> = TDataBean().dataList
    private lateinit var adapter: ErrorBookManageAdapter

    override fun initView() {
        setPageTitle("我的错题本")
        setTitleBarRight("管理")
        mTvTitleRight.setOnClickListener {
            // Every row is redrawn after the flag flips, since the mode applies to the whole list
            // rather than one item.
            adapter.checkMode = !adapter.checkMode
            adapter.notifyDataSetChanged()
            if (adapter.checkMode) {
                setTitleBarRight("取消")
                mBinding.findViewById<CheckBox>(R.id.cb_all).visibility = View.VISIBLE
                mBinding.findViewById<Button>(R.id.btn_errorDown).visibility = View.GONE
                mBinding.findViewById<Button>(R.id.btn_similar).text = "生成相似练习"
                mBinding.findViewById<Button>(R.id.btn_similar).setOnClickListener {
                    ErrorSimilarPractiseSettingDialog.showDialog(supportFragmentManager, { }, { })
                }
            } else {
                setTitleBarRight("管理")
                mBinding.findViewById<CheckBox>(R.id.cb_all).visibility = View.GONE
                mBinding.findViewById<Button>(R.id.btn_errorDown).visibility = View.VISIBLE
                mBinding.findViewById<Button>(R.id.btn_similar).text = "相似练习"
                mBinding.findViewById<Button>(R.id.btn_similar).setOnClickListener {

                }
            }
        }

        // Entering download selection shows the select-all box but leaves adapter.checkMode and
        // the title text unchanged; btn_similar's listener is replaced, so its next tap opens
        // DownLoadDialog.
        mBinding.findViewById<Button>(R.id.btn_errorDown).setOnClickListener {
            mBinding.findViewById<CheckBox>(R.id.cb_all).visibility = View.VISIBLE
            mBinding.findViewById<Button>(R.id.btn_errorDown).visibility = View.GONE
            mBinding.findViewById<Button>(R.id.btn_similar).text = "下载"
            mBinding.findViewById<Button>(R.id.btn_similar).setOnClickListener {
                DownLoadDialog.showDialog(supportFragmentManager, { }, { })
            }
        }

        mBinding.findViewById<Button>(R.id.btn_similar).setOnClickListener {

        }
        setRecycleView()
    }

    override fun initData() {
    }


    fun setRecycleView() {
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        this.adapter = ErrorBookManageAdapter(R.layout.item_error_book_manage, this.list)
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).adapter = this.adapter
        // The lambda's adapter parameter shadows the field; only the tapped row is rebound after
        // its isCheck flag flips.
        adapter.setOnItemClickListener { adapter, _, position ->
            list[position].isCheck = !list[position].isCheck
            adapter.notifyItemChanged(position)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_error_book_manage
    }
}
