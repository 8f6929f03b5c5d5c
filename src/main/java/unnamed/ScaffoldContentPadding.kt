package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** material3 Scaffold's content padding: the layout writes [paddingValues] before it measures the content. */
class ScaffoldContentPadding {
    @JvmField
    val paddingValues: MutableState<PaddingValues> = mutableStateOf(PaddingValues())
}
