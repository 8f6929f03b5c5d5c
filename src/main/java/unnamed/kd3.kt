package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** material3 Scaffold's content padding: the layout writes [a] before it measures the content. */
class kd3 {
    @JvmField
    val a: MutableState<PaddingValues> = mutableStateOf(PaddingValues())
}
