package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withLink

/** Finds the links in a message's text and marks them clickable. */
object LinkAnnotator {
    @JvmField
    val patterns: List<Regex> = listOf(Regex("""https?://\S+"""))

    /** Appends [text] to [builder], each link styled with [styles] and reported to [onClick] when clicked. */
    @JvmStatic
    fun annotate(text: String, builder: AnnotatedString.Builder, styles: TextLinkStyles, onClick: (String) -> Unit) {
        var at = 0
        for (match in patterns.flatMap { it.findAll(text) }.sortedBy { it.range.first }) {
            if (match.range.first < at) continue
            builder.append(text.substring(at, match.range.first))
            val url = match.value
            builder.withLink(LinkAnnotation.Url(url, styles) { onClick(url) }) { append(url) }
            at = match.range.last + 1
        }
        builder.append(text.substring(at))
    }
}
