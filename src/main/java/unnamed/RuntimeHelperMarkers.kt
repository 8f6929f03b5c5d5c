package unnamed

/** Marker types of library classes merged into RuntimeHelper, originals unknown; they declare nothing. */
interface StateMarker

interface CacheStore

interface ClockSource
