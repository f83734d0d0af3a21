/*
 * Runs the app under Robolectric against a local stub chat server, a Python script started for
 * each test on the port of the configured API URL. Each test clears stored history first, then
 * drives the Compose UI and checks the view model and the repository directly. Pausing the server
 * process with SIGSTOP holds a reply in flight so the typing state can be observed, and SIGCONT
 * releases it.
 */
package com.allator.app

import android.content.Context
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.allator.app.data.model.GirlsData
import com.allator.app.data.repository.ChatRepository
import com.allator.app.ui.ChatViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.net.Socket
import java.net.URL

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var server: Process
    /**
     * Resolved through the activity's ViewModelProvider, so it is the same instance MainActivity
     * created with viewModels().
     */
    private val viewModel get() = ViewModelProvider(rule.activity)[ChatViewModel::class.java]

    // Robolectric keeps one ViewModel factory, and so the first test's Application, for all tests.
    private val context: Context get() = viewModel.getApplication()

    @Before
    fun startChatService() {
        // Clears every profile's history so no test sees messages left by an earlier one.
        context.getSharedPreferences("chat_history", Context.MODE_PRIVATE).edit().clear().commit()
        // The stub listens on the port the repository will post to, taken from the same string
        // resource.
        val port = URL(context.getString(R.string.chat_api_url)).port
        server = ProcessBuilder("python3", "stubs/chat_server.py", "$port").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // Polls up to 100 times at 100 ms, about 10 seconds, for the port to accept a connection.
        // The return leaves this method on the first success; if none succeeds, the test still
        // runs.
        repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return else Thread.sleep(100) }
    }

    @After
    fun stopChatService() {
        // waitFor makes sure the process has exited before the next test starts its own server on
        // the same port.
        server.destroyForcibly().waitFor()
    }

    private fun open(name: String) {
        rule.onNodeWithText(name).performClick()
        rule.waitForIdle()
    }

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("Send").performClick()
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        // Substring matching lets a reply count as found when the awaited text is only part of it.
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * waitFor waits for the kill command to finish before the test goes on.
     */
    private fun signalServer(signal: String) = ProcessBuilder("kill", signal, "${server.pid()}").start().waitFor()

    @Test
    fun startShowsTheProfileList() {
        rule.onNodeWithText("Priya, 22").assertIsDisplayed()
    }

    @Test
    fun listShowsEveryProfile() {
        GirlsData.girls.forEach { girl ->
            val row = hasText("${girl.name}, ${girl.age}") and hasText(girl.location) and hasText(girl.bio) and hasText("Online")
            // The list is lazy, so a row is only composed after scrolling to it.
            rule.onNode(hasScrollAction()).performScrollToNode(row)
            rule.onNode(row).assertIsDisplayed()
        }
    }

    @Test
    fun tappingAProfileOpensHerChat() {
        open("Priya, 22")
        rule.onNodeWithText("Priya").assertIsDisplayed()
        rule.onNodeWithText("Send").assertIsDisplayed()
    }

    @Test
    fun sendShowsTheMessageTypingThenHerReply() {
        open("Priya, 22")
        // The server is stopped before sending, so the reply can't arrive before the typing row is
        // checked.
        signalServer("-STOP")
        send("Kaisi ho?")
        rule.onNodeWithText("Kaisi ho?").assertIsDisplayed()
        rule.onNodeWithText("Priya is typing...").assertIsDisplayed()
        signalServer("-CONT")
        // The expected reply contains the profile name and the sent text in quotes.
        waitForText("Priya ko tumhara \"Kaisi ho?\"")
        rule.onNodeWithText("Priya is typing...").assertDoesNotExist()
    }

    @Test
    fun historyIsKeptForEachGirl() {
        open("Priya, 22")
        signalServer("-STOP")
        send("Yaad rakhna")
        // Leaves Priya's chat while her reply is still pending, so it arrives while Ananya's chat
        // is open.
        pressBack()
        open("Ananya, 21")
        signalServer("-CONT")
        // Waits on the view model flag because nothing visible marks the end of a reply that
        // belongs to another profile.
        rule.waitUntil(10_000) { !viewModel.isTyping.value }
        rule.onNodeWithText("Yaad rakhna", substring = true).assertDoesNotExist()
        pressBack()
        open("Priya, 22")
        rule.onNodeWithText("Yaad rakhna").assertIsDisplayed()

        // Ids 1 and 2 are the ids this test expects for Priya and Ananya. Priya's history holds
        // the user message first, then a reply naming her.
        val history = ChatRepository(context).getChatHistory(1)
        assertEquals(listOf("Yaad rakhna" to true), history.take(1).map { it.text to it.isUser })
        assertTrue(!history[1].isUser && history[1].text.contains("Priya"))
        assertTrue(ChatRepository(context).getChatHistory(2).isEmpty())
    }

    @Test
    fun backReturnsToTheList() {
        open("Priya, 22")
        pressBack()
        rule.onNodeWithText("Send").assertDoesNotExist()
        open("Ananya, 21")
        rule.onNodeWithText("Ananya").assertIsDisplayed()
    }

    @Test
    fun blankMessageAddsNothing() {
        open("Priya, 22")
        send("   ")
        // Blank input reaches the view model through Send, but no message is added and no typing
        // row shows.
        assertTrue(viewModel.chatMessages.isEmpty())
        rule.onNodeWithText("Priya is typing...").assertDoesNotExist()
    }

    @Test
    fun failedSendShowsTheFallbackAndStoresNothing() {
        // With the server gone, the connection fails, so the chat shows the fallback reply while
        // the repository stores nothing.
        stopChatService()
        open("Priya, 22")
        send("Hello")
        waitForText("Haan jaanu bolo na 🥰")
        rule.onNodeWithText("Hello").assertIsDisplayed()
        assertTrue(ChatRepository(context).getChatHistory(1).isEmpty())
    }
}
