/*
 * Shared response fields: status code, message and exception text, all Serializable.
 */
package com.dn.helper.entity

import java.io.Serializable

open class BaseEntity : Serializable {
    var code: Int = 0
        private set
    val msg: String = ""
    val exception: String = ""
}
