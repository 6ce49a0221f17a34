/*
 * Carries a page id, the referring page's id and extra string data.
 */
package com.prilania.fed.liutopia.track.bean

class TrackerPage(var pageId: String?) {
    var referPageId: String? = null
    var dataMap: Map<String, String>? = null
}
