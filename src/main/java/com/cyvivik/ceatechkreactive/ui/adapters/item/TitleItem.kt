/*
 * List entry without data whose type is always TYPE_TITLE.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.item

class TitleItem : AbstractItem() {
    override val type: Int
        get() = TYPE_TITLE
}
