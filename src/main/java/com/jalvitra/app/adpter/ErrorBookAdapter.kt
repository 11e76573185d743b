/*
 * Lists one row per ErrorSubject, with an icon picked by the subject's name, the name itself and
 * its question count. Tapping a row either shows a toast when the count is "0" or opens an H5 page
 * for that subject. The adapter reads dataList by position on every bind. It uses the Activity it
 * was given to launch the page.
 */
package com.jalvitra.app.adpter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.activity.error.ErrorSubject
import com.jalvitra.app.h5.H5Activity
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.uc.UserCenter

import java.net.URLEncoder

internal class ErrorBookAdapter(var context: Activity, var dataList: List<ErrorSubject>) : RecyclerView.Adapter<ErrorBookAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_error_book, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bindData(dataList[position])
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    inner class ViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(subject: ErrorSubject){
            // The icon is chosen by exact match on the subject name text. Any name other than
            // these nine sets no image in this bind.
            when(subject.suject){
                "化学" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.sub_huaxue)
                "历史" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.icon_lishi)
                "地理" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.sub_dili)
                "数学" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.icon_shuxue)
                "政治" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.sub_zhengzhi)
                "物理" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.icon_wuli)
                "生物" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.sub_shengwu)
                "英语" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.icon_yingwen)
                "语文" -> itemView.findViewById<ImageView>(R.id.error_subject_iv_img).setImageResource(R.mipmap.icon_yuwen)
            }

           itemView.findViewById<TextView>(R.id.error_subject_tv_name).text = subject.suject
           // sujectCount is text, so it is shown as given with 题 appended, for example "12"
           // becomes "12题".
           itemView.findViewById<TextView>(R.id.error_subject_tv_number).text = "${subject.sujectCount}题"
            // The listener is set again on each bind, so a recycled row always acts on the subject
            // it currently shows.
            itemView.setOnClickListener { v ->
                if (subject.sujectCount == "0"){
                    ToastUtils.show("暂无错题，请去教辅课程中添加")
                }else{
                    // Only the subject query parameter carries the URL-encoded name. The id
                    // parameter is built from the raw name, and the token is appended as returned
                    // by UserCenter.
                    val encodeName = URLEncoder.encode(subject.suject, "UTF-8")
                    val url: String = H5Urls.cuotiPage+"?id="+subject.suject+"&token="+ UserCenter.getToken() + "&subject=" + encodeName
                    H5Activity.launch(subject.suject, url, context, "0")
                }

            }
        }

    }
}
