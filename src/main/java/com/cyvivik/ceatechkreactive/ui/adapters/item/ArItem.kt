/*
 * List entry without data whose type is always TYPE_AR.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.item

class ArItem: AbstractItem() {
    override val type: Int
        get() = TYPE_AR
}
