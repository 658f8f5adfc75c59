/*
 * A mutable row; a new one is pending with empty text.
 */
package com.garrilix.common.bean

/** A row of the extra-reward progress; status 0 pending, 1 current, 2 done. */
class WithdrawExtraProgressBean {
    var text: String = ""
    var status: Int = 0
}
