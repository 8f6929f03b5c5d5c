package unnamed

/** Which way a message row is being swiped. */
enum class SwipeDirection { LEFT, RIGHT }
