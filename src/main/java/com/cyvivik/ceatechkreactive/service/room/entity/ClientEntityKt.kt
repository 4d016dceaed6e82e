/*
 * Converts an API Client into a ClientEntity, replacing each null field so that every non-null
 * entity column gets a value.
 */
@file:JvmName("ClientEntityKt")

package com.cyvivik.ceatechkreactive.service.room.entity

import com.cyvivik.ceatechkreactive.service.api.Client

fun clientMapper(client: Client):ClientEntity
{
    // A missing id becomes "0"; every other missing field becomes an empty string.
    val id = client.id ?: "0"
    val  civilite = client.civilite ?: ""
    val  last_name = client.last_name ?: ""
    val  first_name = client.first_name ?: ""
    val  email = client.email ?: ""
    val  language = client.language ?: ""
    val  language_id = client.language_id ?: ""
    val  bizdev_last_name = client.bizdev_last_name ?: ""
    val  bizdev_first_name = client.bizdev_first_name ?: ""
    val  bizdev_email = client.bizdev_email ?: ""
    val  date_inscription = client.date_inscription ?: ""
    val  society = client.society ?: ""

    // The arguments are positional and must follow the constructor order; id stays null for Room
    // to generate.
    return ClientEntity(id, civilite, last_name,first_name, email, language, language_id, bizdev_last_name, bizdev_first_name, bizdev_email, date_inscription, society)
}
