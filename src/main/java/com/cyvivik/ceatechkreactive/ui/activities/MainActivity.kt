package com.cyvivik.ceatechkreactive.ui.activities

/**
 * Package-level constant, visible to every class in this package.
 */
const val TOKEN_DEMONSTRATOR = "YOUR_DEMONSTRATOR_TOKEN"
