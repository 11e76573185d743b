/*
 * Holds a user's openid, unionid and profile (nickname, sex, avatar, province, city and country),
 * each a String starting empty.
 */
package com.jalvitra.app.bean

class WxUserBean {
    var openid = ""

    var unionid = ""

    /**
     * 昵称
     */
    var nickname = ""

    /**
     * 性别
     */
    var sex = ""

    /**
     * 头像
     */
    var headimgurl = ""

    /**
     * 省份
     */
    var province = ""

    /**
     * 城市
     */
    var city = ""

    /**
     * 国家
     */
    var country = ""
}
