package com.dn.helper.entity

/**
 * Response wrapper carrying a HomeEntity in data, null by default.
 */
class HomeRequestEntity : BaseEntity() {

    var data: HomeEntity? = null
        private set
}
