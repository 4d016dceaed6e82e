/*
 * Shared constants: intent extra keys, the alpha endpoints that fadeIn animates between, an
 * animation duration and a web page address.
 */
package com.cyvivik.ceatechkreactive.utils

const val EXTRA_TITLE = "EXTRA_TITLE"

const val ALPHA_GONE = 0f
const val ALPHA_VISIBLE = 1f

const val ANIMATION_MEDIUM = 3000L

const val URL_ABOUT_CEA_TECH = "https://www.showroomceatech.com/p-cea-tech-en-france.html"

const val EXTRA_TYPE = "EXTRA_TYPE"

const val EXTRA_ID_UNIVERSE = "EXTRA_ID_UNIVERSE"

const val EXTRA_ID_DEMONSTRATOR = "EXTRA_ID_DEMONSTRATOR"

const val EXTRA_URL = "EXTRA_URL"

const val EXTRA_LOGIN = "EXTRA_LOGIN"
