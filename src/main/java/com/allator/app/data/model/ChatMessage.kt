/*
 * Holds one chat message's text, sender flag and time-based default id.
 */
package com.allator.app.data.model

data class ChatMessage(
    val id: Long = System.currentTimeMillis(),
    val text: String,
    val isUser: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
