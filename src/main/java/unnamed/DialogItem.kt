package unnamed

/** The item an [UiHelpers.ItemDialog] shows and hands back on confirm. */
class DialogItem(@JvmField val text: String)
