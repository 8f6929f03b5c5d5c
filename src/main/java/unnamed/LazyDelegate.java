package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Forwards every inset query unchanged to the insets held in lazyDelegate, casting it back on each
 * call.
 */
public final class LazyDelegate implements WindowInsets
{
   public LazyDelegate(WindowInsets insets)
   {
      // The insets are reached only through the Lazy's getValue.
      this.lazyDelegate = LazyKt.lazyOf(insets);
   }

   @Override
   public final int getTop(Density density)
   {
      return ((WindowInsets)this.lazyDelegate.getValue()).getTop(density);
   }

   @Override
   public final int getBottom(Density density)
   {
      return ((WindowInsets)this.lazyDelegate.getValue()).getBottom(density);
   }

   @Override
   public final int getLeft(Density density, LayoutDirection direction)
   {
      return ((WindowInsets)this.lazyDelegate.getValue()).getLeft(density, direction);
   }

   @Override
   public final int getRight(Density density, LayoutDirection direction)
   {
      return ((WindowInsets)this.lazyDelegate.getValue()).getRight(density, direction);
   }

   public final Lazy lazyDelegate;
}
