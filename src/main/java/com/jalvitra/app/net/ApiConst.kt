/*
 * Collects the server endpoint paths that the app's requests use, each as a compile-time constant
 * string. Most are relative paths with no host. HttpClient.post, get and postJson append them to
 * HttpClient.HOST_URL in their default mode. Two entries, downloadErrorNote and downloadPDF, are
 * complete https addresses on another host, so they only work when passed with isFull = true or
 * isPath = false. Paths are grouped by their first segment, such as login, index, my, paper,
 * errorbook, pay, order, upload and promoter.
 */
package com.jalvitra.app.net

object ApiConst {

    /**
     * 用户手机号密码登录
     */
    const val PWD_LOGIN = "login/public/appLoginByPassword"

    /*
     * 发送验证码
     */
    const val SEND_CODE = "login/public/sendCode"

    /**
     * 用户手机号验证码登录
     */
    const val PHONE_LOGIN = "login/public/appLoginByPhone"

    /**
     * 用户微信登录
     */
    const val OPENID_LOGIN = "login/public/appLoginByOpneid"

    /**
     * 首页-轮播图列表
     */
    const val GET_BANNER = "index/public/getBanner"

    /**
     * 首页-搜索课程
     */
    const val SEARCH_COURSE =  "index/public/searchCourse"
    /**
     * 首页-获取系统公告
     */
    const val MESSAGE_LIST =  "index/private/messageList"
    /**
     * 首页-查看课程公告已读
     */
    const val UPDATE_MESSAGE_STATE =  "index/private/updateMessageState"

    /**
     * 首页-获取推荐课程
     */
    const val GET_RECOMMEND =  "index/public/getRecommend"


    /**
     * 获取分享地址
     */
    const val GET_SHARE_URL =  "login/public/getShareUrl"
    /**
     * 试卷-获取科目关系
     */
    const val GET_SUJECT_RELATION =  "login/public/getSujectRelation"

    /**
     * 系统-系统设置信息
     */
    const val SYSTEM_SETTING = "login/public/getSys"

    /**
     * 系统-获取多项系统设置
     */
    const val GET_MUCH_SYS = "login/public/getMuchSys"

    /**
     * 系统-上传图片地址
     */
    const val UPLOAD_IMAGE = "upload/public/uploadImage"

    /**
     * 系统-获取阿里云授权
     */
    const val ALIYUN_AUTH = "upload/public/getPlayInfoWithOptions"

    /**
     * 系统-忘记密码
     */
    const val FORGET_PWD = "login/public/forgetPassword"

    /**
     * 用户-获取个人信息
     */
    const val GET_USER_MESSAGE = "my/private/getUserMessage"

    /**
     * 课程-课程详情
     */
    const val COURSE_DETAIL_ONE = "index/private/courseDetilsOne"

    /**
     * VIP-可开通列表
     */
    const val SYS_VIP_LIST = "my/private/sysVipList"

    /**
     * VIP-VIP详情
     */
    const val SYS_VIP_DETILS = "my/private/sysVipDetilsNow"

    /**
     * 用户-注销账号
     */
    const val LOGIN_OFF = "my/private/killMe"



    /**
     * 课程-课程已添加列表
     */
    const val GET_MY_COURSE = "index/private/getMyCourse"

    /**
     * VIP-订单列表
     */
    const val GET_MY_VIP_ORDER_LIST = "my/private/getMyVipOrderList"

    /**
     * VIP-订单详情
     */
    const val GET_MY_VIP_ORDER_DETAILS = "my/private/getMyVipOrderDetils"

    /**
     * 课程-课程列表
     */
    const val GET_MY_COURSE_PAGE = "my/private/getMyCoursePage"

    /**
     * 课程-课程详情
     */
    const val COURSE_DETAIL_TWO = "index/private/courseDetilsTwo"

    /**
     * 课程-课程详情
     */
    const val COURSE_DETAIL_THREE = "index/public/courseDetilsThree"

    /**
     * 课程-试看
     */
    const val GET_COURSE_TRIAL_LEARN = "index/private/getCourseTrialLearn"

    /**
     * 课程-课程分析
     */
    const val GET_COURSE_ANALYSIS = "index/private/getCourseAnalysis"

    /**
     * 课程-选择课程
     */
    const val CHOOSE_COURSE = "my/private/chooseCourse"

    /**
     * 课程-加入书架
     */
    const val ADD_BOOK_CASE = "index/private/addBookcase"

    /**
     * 课程-移出书架
     */
    const val REMOVE_BOOK_CASE = "index/private/deleteBookcase"


    /**
     * 更改手机号
     */
    const val UPDATE_PHONE = "my/private/updatePhone"


    /**
     * 修改用户信息
     */
    const val UPDATE_USER_MSG = "my/private/updateUserMessage"

    /**
     * 修改密码
     */
    const val UPDATE_PWD = "my/private/updatePassword"




    /**
     * 视频-添加学习记录
     */
    const val ADD_STUDY_RECORD = "index/private/addStudyRecord"

    /**
     * 视频-提交学习记录
     */
    const val SUBMIT_STUDY_RECORD = "index/private/submitStudyRecordDirectory"

    /**
     * 视频-更新学习时间
     */
    const val UPDATE_STUDY_TIME = "index/private/updateStudyTimeCount"

    /**
     * 视频-添加播放记录
     */
    const val ADD_VIDEO_PLAY_RECORD = "index/private/addVideoPlayRecord"


    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "login/public/bindPhone"

    /**
     * 模拟支付回调
     */
    const val TEST_ORDER_PAY = "pay/public/callbackTest"


    /**
     * 我的-优惠券列表
     */
    const val COUPON_LIST = "my/private/coupon"


    /**
     * 课程-已购课程列表
     */
    const val GET_MY_ORDER_COURSE_LIST = "my/private/getMyOrderCourseList"
    /**
     * 我的-下载记录
     */
    const val GET_DOWNLOAD_RECORD_LIST = "my/private/getMyDown"



    /**
     * 我的-学习记录
     */
    const val GET_MY_STUDY_RECORD_LIST = "my/private/getStudyRecordList"

    /**
     * 课程-购买课程
     */
    const val COURSE_ORDER_CREATE = "order/private/createCourseOrder"

    /**
     * 课程-购买VIP
     */
    const val VIP_ORDER_CREATE = "order/private/createVipOrder"

    /**
     * 支付
     */
    const val PAY = "/pay/private/initiatePay"

    /**
     * 试卷-获取列表
     */
    const val GET_PAPER_LIST = "paper/private/getPaperList"

    /**
     * 试卷-获取详情
     */
    const val GET_PAPER_DETAILS = "paper/private/getPaperDetils"

    /**
     * 试卷-获取价格
     */
    const val GET_PAPER_PRICE = "paper/private/getTestPaperPrice"

    /**
     * 试卷-下载
     */
    const val PAPER_DOWN_RECORD = "paper/private/downTestPaper"
    /**
     * 错题本-生成错题文档
     */
    const val  downloadErrorNote= "https://pdf.studyhub.example/gen_error.aspx"


    /**
     * 错题本-课程题目分类查询
     */
    const val  ERROR_BOOK_SUJECT_COUNT= "errorbook/private/getErrorBookSujectCount"


    /**
     * 错题本-下载
     */
    const val DOWN_ERROR_BOOK = "errorbook/private/downErrorBook"


    /**
     * 错题本-下载pdf
     */
    const val downloadPDF = "https://pdf.studyhub.example/pdf_error.aspx"


    /**
     * 错题本-添加错题本
     */
    const val ADD_TO_ERROR_BOOK = "errorbook/private/addErrorBook"

    /**
     * 错题本-从错题本移除
     */
    const val REMOVE_FROM_ERROR_BOOK = "errorbook/private/removeErrorBookByQuestionId"

    /**
     * 错题本-错题详情
     */
    const val GET_QUESTION_ANALYSE = "errorbook/private/getQuestionAnalyse"

    /**
     * 反馈
     */
    const val ADD_FEED_BACK = "my/private/addFeedback"


    /********************推广员************************/
    /**
     * 推广员-银行列表
     */
    const val BANK_LIST = "promoter/private/bankList"
    /**
     * 推广员-银行信息
     */
    const val BANK_INFO = "promoter/private/getOneBank"
    /**
     * 推广员-添加银行
     */
    const val BANK_ADD = "promoter/private/addBank"
    /**
     * 推广员-更新银行
     */
    const val BANK_UPDATE = "promoter/private/updateBank"
    /**
     * 推广员-删除银行
     */
    const val BANK_DELETE = "promoter/private/deleteBank"
    /**
     * 推广员-获取下载地址
     */
    const val GET_SHARE_FILE = "promoter/private/getShareFile"
    /**
     * 推广员-获取分享二维码
     */
    const val GET_QRCODE_URL = "promoter/private/getQrcodeUrl"
    /**
     * 推广员-团队列表
     */
    const val PROMOTER_GET_TEAM = "promoter/private/promoterGetTeam"
    /**
     * 推广员-资金明细
     */
    const val PROMOTER_MONEY = "promoter/private/promoterMoney"
    /**
     * 推广员-资金记录
     */
    const val MONEY_RECORD = "promoter/private/moneyRecord"
    /**
     * 推广员-提现申请
     */
    const val APPLY_CASH_OUT = "promoter/private/applyTixian"
    /**
     * 用户登出
     */
    const val LOGIN_OUT = "login/priavte/quit"
}
