/*
 * Holds the chat screen's Compose-observable state for one selected Girl at a time and sends
 * messages through ChatRepository on viewModelScope. selectGirl must run first: it sets
 * currentGirl and reloads chatMessages from stored history. Until then, sendMessage returns
 * without doing anything. A send appends the user's trimmed message and raises isTyping at once,
 * and the coroutine appends the reply later.
 */
package com.allator.app.ui

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.allator.app.data.model.ChatMessage
import com.allator.app.data.model.Girl
import com.allator.app.data.model.GirlsData
import com.allator.app.data.repository.ChatRepository
import kotlinx.coroutines.launch

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ChatRepository(application.applicationContext)

    val girls = GirlsData.girls

    val currentGirl = mutableStateOf<Girl?>(null)

    val chatMessages = mutableStateListOf<ChatMessage>()
    val isTyping = mutableStateOf(false)
    val isLoading = mutableStateOf(false)

    fun selectGirl(girl: Girl) {
        currentGirl.value = girl
        chatMessages.clear()
        // History is read outside any coroutine and replaces the messages of any previously
        // selected girl.
        chatMessages.addAll(repository.getChatHistory(girl.id))
    }

    fun sendMessage(text: String) {
        val girl = currentGirl.value ?: return
        if (text.isBlank()) return

        val userMsg = ChatMessage(
            text = text.trim(),
            isUser = true
        )
        chatMessages.add(userMsg)
        isTyping.value = true

        viewModelScope.launch {
            try {
                // Only trimmed text is sent, so "  hi " reaches the repository as "hi".
                val reply = repository.sendMessage(girl, text.trim())
                // Both paths clear isTyping, then add the reply only while her chat is still open.
                isTyping.value = false
                if (currentGirl.value == girl) chatMessages.add(reply)
            } catch (e: Exception) {
                // On any failure, show a canned reply instead of an error
                isTyping.value = false
                val fallback = ChatMessage(
                    text = "Haan jaanu bolo na 🥰",
                    isUser = false
                )
                if (currentGirl.value == girl) chatMessages.add(fallback)
            }
        }
    }
}
