/*
 * List entry without data whose type is always TYPE_PROGRAMME.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.item

class ProgrammeItem: AbstractItem() {
    override val type: Int
        get() = TYPE_PROGRAMME
}
