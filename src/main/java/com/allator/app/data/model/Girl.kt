/*
 * Holds one profile's display details plus a personality text; lastSeen and location default
 * empty.
 */
package com.allator.app.data.model

data class Girl(
    val id: Int,
    val name: String,
    val age: Int,
    val bio: String,
    val imageUrl: String,
    val isOnline: Boolean,
    val personality: String,
    val lastSeen: String = "",
    val location: String = ""
)
