package unnamed;

/**
 * Declares no members of its own beyond those inherited from ContentNode.
 */
public interface ScreenContent extends ContentNode {}
