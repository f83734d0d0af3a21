/*
 * Stores each profile's chat as a JSON array in private shared preferences, keyed by the profile
 * id as text, and calls an HTTP chat endpoint. sendMessage builds the request from the profile's
 * personality as the system message, then the stored history, then the new text. Only after a
 * reply has been parsed does it append the user message and the reply to the store, so a failed
 * call leaves the history as it was.
 */
package com.allator.app.data.repository

import android.content.Context
import com.allator.app.R
import com.allator.app.data.model.ChatMessage
import com.allator.app.data.model.Girl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ChatRepository(private val context: Context) {

    private val prefs = context.getSharedPreferences("chat_history", Context.MODE_PRIVATE)

    fun getChatHistory(girlId: Int): List<ChatMessage> {
        // An id with no entry reads as "[]" and gives an empty list; an entry that isn't a valid
        // array throws JSONException.
        val array = JSONArray(prefs.getString(girlId.toString(), "[]"))
        return List(array.length()) { i ->
            val json = array.getJSONObject(i)
            ChatMessage(json.getLong("id"), json.getString("text"), json.getBoolean("isUser"), json.getLong("timestamp"))
        }
    }

    suspend fun sendMessage(girl: Girl, text: String): ChatMessage = withContext(Dispatchers.IO) {
        // Request order: system prompt, then history oldest first as stored, then the new text, so
        // two stored messages make four entries.
        val messages = JSONArray().put(message("system", girl.personality))
        getChatHistory(girl.id).forEach { messages.put(message(if (it.isUser) "user" else "assistant", it.text)) }
        messages.put(message("user", text))
        val body = JSONObject().put("model", context.getString(R.string.chat_api_model)).put("messages", messages)

        val connection = URL(context.getString(R.string.chat_api_url)).openConnection() as HttpURLConnection
        val content = try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer " + context.getString(R.string.chat_api_key))
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Any status outside 2xx, such as 401 or 500, becomes an IOException before the body
            // is read; finally still disconnects.
            if (connection.responseCode !in 200..299) throw IOException("Chat service answered ${connection.responseCode}")
            // Only the first choice's message content is used; a missing key throws JSONException
            // before anything is stored.
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                .getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
        } finally {
            connection.disconnect()
        }

        val reply = ChatMessage(text = content, isUser = false)
        val history = JSONArray(prefs.getString(girl.id.toString(), "[]"))
        // The user message and the reply are appended together, user first, so the stored order
        // matches the chat order.
        listOf(ChatMessage(text = text, isUser = true), reply).forEach {
            history.put(JSONObject().put("id", it.id).put("text", it.text).put("isUser", it.isUser).put("timestamp", it.timestamp))
        }
        // commit() blocks until written, which this IO-dispatcher block allows.
        prefs.edit().putString(girl.id.toString(), history.toString()).commit()
        reply
    }

    private fun message(role: String, content: String) = JSONObject().put("role", role).put("content", content)
}
