/*
 * Stand-in for AndroidX lifecycle's collectAsStateWithLifecycle: a state that follows the flow
 * while the composable is shown.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(initialValue: T): MutableState<T> {
    val state = remember(this) { mutableStateOf(initialValue) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): MutableState<T> = collectAsStateWithLifecycle(value)
