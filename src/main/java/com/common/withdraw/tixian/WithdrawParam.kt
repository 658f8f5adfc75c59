/*
 * A mutable holder whose defaults are empty strings, false and zero, so a new instance can be used
 * before any field is set.
 */
package com.common.withdraw.tixian

/** A withdrawal as it is sent, and after it, what it paid and the next task's tip. */
class WithdrawParam {
    var withdrawId: String = ""
    var captchaId: String = ""
    var verifyCaptcha: Boolean = false
    var verifyPhone: Boolean = false
    var money: Float = 0f
    var type: String = ""
    var verifyMode: String = ""
    var bindWx: Boolean = false
    var bindZfb: Boolean = false
    var payType: Int = 0
    var taskTip: String = ""
}
