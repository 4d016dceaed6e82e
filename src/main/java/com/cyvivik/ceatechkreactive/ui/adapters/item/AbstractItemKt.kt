/*
 * View-type codes returned by the item subclasses' type property, one for each kind.
 */
@file:JvmName("AbstractItemKt")

package com.cyvivik.ceatechkreactive.ui.adapters.item

const val TYPE_PROGRAMME = 0

const val TYPE_AR = 1

const val TYPE_TITLE = 2
