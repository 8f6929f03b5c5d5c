package unnamed

/** Stores a voice message's waveform as comma-separated levels. */
object WaveformConverter {
    @JvmStatic
    fun fromText(text: String?): List<Float>? =
        text?.let { if (it.isEmpty()) emptyList() else it.split(',').map(String::toFloat) }

    @JvmStatic
    fun toText(levels: List<Float>?): String? = levels?.joinToString(",")
}
