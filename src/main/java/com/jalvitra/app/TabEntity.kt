/*
 * Adapts a title and the resource ids of its selected and unselected icons to the tab library's
 * CustomTabEntity interface, returning each value unchanged.
 */
package com.jalvitra.app

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(val title: String, val iconSelected: Int, val iconUnselected: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return iconSelected
    }

    override fun getTabUnselectedIcon(): Int {
        return iconUnselected
    }

}
