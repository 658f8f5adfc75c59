package com.garrilix.common.bean

/** The user's extra-reward withdrawal task from the server. */
class WithdrawExtraBean(
    val needNum: Int? = null,
    val finishNum: Int? = null,
    val withdrawId: String? = null,
    val captchaId: String? = null,
    val isVerifyCaptcha: Boolean? = null,
    val isVerifyPhone: Boolean? = null,
    val money: Float? = null,
    val type: String? = null,
    val verifyMode: String? = null,
    val bind_wx: Boolean? = null,
    val bind_zfb: Boolean? = null,
    val remainNum: Int? = null
)
