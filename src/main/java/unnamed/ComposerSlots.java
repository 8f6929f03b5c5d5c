package unnamed;

import androidx.compose.runtime.Composer;

/** The value an unfilled remember slot holds (Composer.Companion.getEmpty()). */
public final class ComposerSlots
{
   public static final Object EMPTY = Composer.Companion.getEmpty();
}
