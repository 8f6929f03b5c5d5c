package unnamed;

/** material3 Scaffold's private slot ids for its subcomposed parts. */
public enum ScaffoldLayoutContent {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
