package com.dn.helper.entity

/**
 * One entry that serves as a menu item or an ad, each with its own name, URL and image fields.
 */
class MenuEntity:BaseEntity() {
    val menu_name: String = ""
    val menu_url: String = ""
    val menu_icon: String = ""
    val ad_name: String = ""
    val ad_img: String = ""
    val ad_url: String = ""
}
