package com.dn.helper.entity

/**
 * Named download entry; filePath is the only field writable from outside.
 */
class DownEntity : BaseEntity() {
    val name: String = ""
    val download: String = ""
    var filePath: String =""
}
