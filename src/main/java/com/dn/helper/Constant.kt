/*
 * Holds intent extra keys plus the shared, mutable config URL and loaded home/down entities.
 */
package com.dn.helper

import com.dn.helper.entity.DownEntity
import com.dn.helper.entity.HomeEntity

object Constant {
    const val INTENT_EXTRA_URL = "url"
    const val INTENT_EXTRA_TITLE = "title"

    var CONFIG_URL = "https://mob.app-helper.example/api/app_info/home.html"

    var CONFIG: HomeEntity? = null

    var DOWN: DownEntity? = null
}
