/*
 * Runs the whole UI in one activity. The view model's current profile decides what is shown: the
 * profile list when it is null, and that profile's chat otherwise. Selecting and clearing that
 * value is the only navigation.
 */
package com.allator.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.allator.app.ui.ChatViewModel
import com.allator.app.ui.screens.ChatScreen
import com.allator.app.ui.screens.GirlListScreen
import com.allator.app.ui.theme.AllaTorTheme

class MainActivity : ComponentActivity() {

    /**
     * viewModels() ties the model to this activity's ViewModelStore, so the selection and chat
     * state outlive recreation.
     */
    private val viewModel: ChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AllaTorTheme {
                val girl = viewModel.currentGirl.value
                if (girl == null) {
                    GirlListScreen(viewModel.girls, viewModel::selectGirl)
                } else {
                    // Only composed while a chat is open, so back clears the selection there; on
                    // the list, back falls through to the default activity handling.
                    BackHandler { viewModel.currentGirl.value = null }
                    ChatScreen(viewModel, girl)
                }
            }
        }
    }
}
