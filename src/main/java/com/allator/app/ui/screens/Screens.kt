/*
 * Compose screens for the profile list and one profile's chat, plus a circular photo and an
 * online-status line that both screens reuse. The list only reports a tapped profile through
 * onSelect. The chat screen reads messages and the typing flag from ChatViewModel and hands sends
 * back to it. It keeps only the draft text and scroll position itself.
 */
package com.allator.app.ui.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.allator.app.data.model.Girl
import com.allator.app.ui.ChatViewModel
import com.allator.app.ui.theme.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

@Composable
fun GirlListScreen(girls: List<Girl>, onSelect: (Girl) -> Unit) {
    LazyColumn(Modifier.fillMaxSize().background(DarkBackground)) {
        // Each row is clickable as a whole, padding included, and passes its own profile to
        // onSelect.
        items(girls) { girl ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(girl) }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GirlPhoto(girl, 64.dp)
                Column(Modifier.padding(start = 12.dp)) {
                    Text("${girl.name}, ${girl.age}", color = TextWhite, fontWeight = FontWeight.Bold)
                    Text(girl.location, color = TextGrey)
                    Text(girl.bio, color = TextPink)
                    OnlineStatus(girl)
                }
            }
            HorizontalDivider(color = DividerColor)
        }
    }
}

@Composable
fun GirlPhoto(girl: Girl, size: Dp) {
    // A plain circle stands in while the photo loads, or where it can't be fetched.
    val photo by produceState<ImageBitmap?>(null, girl.imageUrl) {
        // Keyed on imageUrl, so a new URL restarts from the null placeholder; the blocking stream
        // read runs on the IO dispatcher.
        value = withContext(Dispatchers.IO) {
            // runCatching turns a bad URL or network error into null, and decodeStream gives null
            // for undecodable data, so both end as the placeholder.
            runCatching { URL(girl.imageUrl).openStream().use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
        }
    }
    // The clip is shared by the image and the placeholder box, so both are circles of the given
    // size.
    val modifier = Modifier.size(size).clip(CircleShape)
    photo?.let { Image(it, girl.name, modifier, contentScale = ContentScale.Crop) }
        ?: Box(modifier.background(AccentWine))
}

@Composable
fun OnlineStatus(girl: Girl) {
    // lastSeen is shown exactly as the profile holds it.
    if (girl.isOnline) Text("Online", color = OnlineGreen) else Text("Last seen ${girl.lastSeen}", color = OfflineGrey)
}

@Composable
fun ChatScreen(viewModel: ChatViewModel, girl: Girl) {
    var text by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val typing = viewModel.isTyping.value
    // With 3 messages and typing, count is 4 and the list scrolls to index 3, the typing row. When
    // the reply arrives and typing ends, count stays 4, so no new scroll is needed: the reply now
    // sits at index 3.
    val count = viewModel.chatMessages.size + if (typing) 1 else 0
    // The guard keeps an empty chat from scrolling to index -1.
    LaunchedEffect(count) { if (count > 0) listState.scrollToItem(count - 1) }

    Column(Modifier.fillMaxSize().background(DarkBackground)) {
        Row(Modifier.fillMaxWidth().background(DarkSurface).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            GirlPhoto(girl, 40.dp)
            Column(Modifier.padding(start = 12.dp)) {
                Text(girl.name, color = TextWhite, fontWeight = FontWeight.Bold)
                OnlineStatus(girl)
            }
        }
        // weight(1f) gives the list all the height left between the header and the input row.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 8.dp), listState) {
            items(viewModel.chatMessages) { message ->
                Box(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    contentAlignment = if (message.isUser) Alignment.CenterEnd else Alignment.CenterStart
                ) {
                    Text(
                        message.text,
                        Modifier.background(if (message.isUser) ChatBubbleSent else ChatBubbleReceived, RoundedCornerShape(12.dp))
                            .padding(10.dp),
                        color = TextWhite
                    )
                }
            }
            // The typing row is always the last item, after every message, which is what the count
            // above relies on.
            if (typing) item { Text("${girl.name} is typing...", Modifier.padding(4.dp), color = TextGrey) }
        }
        Row(Modifier.fillMaxWidth().background(DarkSurface).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text("Message") })
            // The draft is cleared right after it is handed over, whatever its content; any check
            // for blank text is left to the view model.
            TextButton(onClick = { viewModel.sendMessage(text); text = "" }) { Text("Send", color = AccentPink) }
        }
    }
}
