/*
 * Loads a two-level area dictionary (category "14") and shows it in two linked wheels: provinces,
 * and the cities of the selected province. initData starts the request, and on success
 * setWheelView fills both wheels. It then preselects an entry from an optional JSON "area"
 * argument and installs the listeners. setSelectView refreshes the label from both wheels' current
 * positions, and getSelectData returns the selected city. All of these read the shared
 * areaDictionary, which stays empty until a reply arrives.
 */
package com.jalvitra.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.LayoutAreaSelectFilterBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class AreaSelectFragment : BaseFragment() {

    private lateinit var mBinding: LayoutAreaSelectFilterBinding

    /**
     * Replaced as a whole by each successful reply rather than appended to.
     */
    private var areaDictionary = ArrayList<DictionaryBean>()

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LayoutAreaSelectFilterBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initData() {
        // Only prints the raw argument to standard output; the request runs regardless.
        println("selectId area : ${arguments?.get("area").toString()} ")
        getAreaData()
    }

    fun getAreaData(){
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder()
                .addParam("category","14")
                .build())
            .build()
            .execute(object : NetworkCallback<ArrayList<DictionaryBean>>(){
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<DictionaryBean>>) {
                    areaDictionary = baseBean.data as ArrayList<DictionaryBean>
                    setWheelView()
                }

                override fun onBizError(baseBean: BaseBean<ArrayList<DictionaryBean>>?) {
                }
            })
    }

    fun setWheelView(){
        // The province wheel is filled before the empty check. An empty reply therefore clears the
        // wheel but installs no listeners and leaves the label unchanged.
        mBinding.wheelProvince.setData(areaDictionary.map { it.content })
        if(areaDictionary.isEmpty()) return
        // The city wheel starts with the first province's cities, which the preselection below may
        // replace.
        mBinding.wheelCity.setData(areaDictionary[0].children?.map { it.content })
        // Preselect the province and city matching the area passed in the arguments
        if(!arguments?.getString("area").isNullOrEmpty()){
            // Matches by city content alone. The loop never breaks, so if two provinces both hold
            // a city named "X", the later province and its city index are the ones kept.
            val data = Gson().fromJson(arguments?.getString("area"),DictionaryBean::class.java)
            areaDictionary.forEachIndexed { provinceIndex, dictionaryBean ->
                dictionaryBean.children?.forEachIndexed { cityIndex, city ->
                    if(city.content == data.content){
                        mBinding.wheelProvince.defaultPosition = provinceIndex
                        mBinding.wheelCity.setData(areaDictionary[provinceIndex].children?.map { it.content })
                        mBinding.wheelCity.defaultPosition = cityIndex
                    }
                }
            }
        }
        // Runs before the listeners are set, so the label is filled once without waiting for a
        // scroll.
        setSelectView()
        mBinding.wheelProvince.onWheelChangedListener = object : OnWheelChangedListener {
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // The city wheel is refilled with the new province's children before the label
                // refresh reads its position.
                mBinding.wheelCity.setData(areaDictionary[position].children?.map { it.content })
                setSelectView()
            }
        }
        mBinding.wheelCity.onWheelChangedListener = object : OnWheelChangedListener {
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // A city change only refreshes the label.
                setSelectView()
            }
        }
    }

    fun setSelectView(){
        // Indexing is only reached once areaDictionary is non-empty, because setWheelView returns
        // early on an empty list and installs the listeners only after that check.
        val provinceName = areaDictionary[mBinding.wheelProvince.currentPosition].content
        // A province with no children gives no city, so the label shows the province alone.
        val cityName = areaDictionary[mBinding.wheelProvince.currentPosition].children?.get(mBinding.wheelCity.currentPosition)?.content ?: ""
        // The label starts with a space and joins the two names with nothing between them:
        // province "A" and city "B" give " AB".
        mBinding.tvSelectArea.text = " ${provinceName}${cityName}"
    }

    fun getSelectData():DictionaryBean?{
        return if(areaDictionary.isNotEmpty()){
            val parentData = areaDictionary[mBinding.wheelProvince.currentPosition]
            val cityData = parentData.children?.get(mBinding.wheelCity.currentPosition)
            // Writes parentName onto the shared city object inside areaDictionary, so the value
            // persists for later calls. The result is null when nothing has loaded or the province
            // has no children.
            cityData?.parentName = parentData.content
            cityData
        }else{
            null
        }

    }
}
