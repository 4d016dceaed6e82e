/*
 * Plain holder for a demonstrator's id, universe id, name and image string.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.item

class DemonstratorItem(val id: String, val idUniverse: String, val name: String, val img: String)
