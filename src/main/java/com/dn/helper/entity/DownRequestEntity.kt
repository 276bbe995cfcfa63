package com.dn.helper.entity

/**
 * Response wrapper whose data holds one DownEntity, null by default.
 */
class DownRequestEntity : BaseEntity() {
    var data: DownEntity? = null
        private set
}
