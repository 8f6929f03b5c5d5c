package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;

/**
 * Declares no members of its own beyond those inherited from AnimatedVisibilityScope.
 */
public interface ScreenContent extends AnimatedVisibilityScope {}
