/*
 * Banner entry where ifJump is an int flag and the other fields default to empty strings.
 */
package com.jalvitra.app.bean

class BannerBean{
     var ifJump=0//是否跳转
     var bannerId=""
     var bannerUrl=""
     var objectId=""
}
