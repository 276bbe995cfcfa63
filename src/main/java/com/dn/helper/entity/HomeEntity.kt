package com.dn.helper.entity

/**
 * Home screen payload: five link strings and three MenuEntity lists.
 */
class HomeEntity : BaseEntity() {

    val app_find_links: String = ""
    val app_search_links: String = ""
    val app_redenvelope_links: String = ""
    val app_useragreement_links: String = ""
    val app_privacypolicy_links: String = ""
    /**
     * Each list is null by default and cannot be set from outside this class.
     */
    var top_menu: ArrayList<MenuEntity>? = null
        private set
    var middle_advertisement: ArrayList<MenuEntity>? = null
        private set
    var middle_menu: ArrayList<MenuEntity>? = null
        private set
}
