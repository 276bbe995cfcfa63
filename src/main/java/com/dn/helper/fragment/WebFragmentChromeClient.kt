/*
 * WebChromeClient subclass that adds no overrides and keeps the default behaviour.
 */
package com.dn.helper.fragment

import android.webkit.WebChromeClient

class WebFragmentChromeClient : WebChromeClient() {

}
