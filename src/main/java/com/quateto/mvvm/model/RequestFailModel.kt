package com.quateto.mvvm.model

/**
 * @ClassName RequestFailModel
 * @Description 请求服务器失败model
 **/
data class RequestFailModel(
    //是否服务器错误
    var serverError: Boolean = false,
    //错误码
    var errCode: Int = 0,
    //错误消息提示
    var errMsg: String = ""
)
