/*
 * Converts an API Visit into a VisitEntity. Missing text becomes an empty string and missing
 * numbers become zero. The source date is read with PARSER_TIME and rewritten with FORMATTER_TIME
 * for display.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import com.cyvivik.ceatechkreactive.service.api.Visit
import java.text.SimpleDateFormat

const val PARSER_TIME = "yyyy-MM-dd HH:mm"
/**
 * MMMM gives the full month name in the device's default locale, so the stored text depends on
 * that locale.
 */
const val FORMATTER_TIME = "dd MMMM yyyy"

fun visitMapper(
    visit: Visit
): VisitEntity{
    val idVisit = visit.id ?: ""

    var parsedDate = ""
    var timeStamp = 0L
    // Without a date, the row keeps an empty date string and a timeStamp of 0.
    if(visit.date != null) {
        val sdfParser = SimpleDateFormat(PARSER_TIME)
        val sdfFormatter = SimpleDateFormat(FORMATTER_TIME)

        // SimpleDateFormat.parse throws ParseException when the text does not start with the
        // expected pattern.
        val date = sdfParser.parse(visit.date)
        parsedDate = sdfFormatter.format(date)
        // Milliseconds since the epoch, reading the date in the default time zone. It parses the
        // same text again, so it matches the displayed date.
        timeStamp = sdfParser.parse(visit.date).time
    }

    val name = visit.name ?: ""
    val name_description = visit.name_description ?: ""
    val showroom_adresse_1 = visit.showroom_adresse_1 ?: ""
    val showroom_adresse_2 = visit.showroom_adresse_2 ?: ""
    val showroom_id = visit.showroom_id ?: ""
    val showroom_cp = visit.showroom_cp ?: ""
    val showroom_ville = visit.showroom_ville ?: ""
    val country = visit.country?: ""
    val showroom_maps = visit.showroom_maps ?: ""
    val showroom_name = visit.showroom_name ?: ""
    val showroom_title = visit.showroom_title ?: ""
    val showroom_desc = visit.showroom_desc ?: ""
    val showroom_access = visit.showroom_access ?: ""
    val showroom_latitude = if (visit.showroom_latitude.isNullOrEmpty()) 0.0 else  visit.showroom_latitude.toDouble()
    val showroom_longitude = if (visit.showroom_longitude.isNullOrEmpty()) 0.0 else  visit.showroom_longitude.toDouble()

    return VisitEntity(idVisit, parsedDate, timeStamp, name, name_description, showroom_adresse_1, showroom_adresse_2, showroom_id, showroom_cp, showroom_ville, country, showroom_maps, showroom_name, showroom_title, showroom_desc, showroom_access, showroom_latitude, showroom_longitude)
}
