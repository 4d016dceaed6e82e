/*
 * Base for list entries; each subclass reports a fixed view-type code.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.item

abstract class AbstractItem {
    abstract val type: Int
}
