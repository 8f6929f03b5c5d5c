package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's resource readers in the argument order their Java callers use: the string without
 * its changed flags, the painter with them before the composer.
 */
public final class ResourceBridges
{
   public static String stringResource(int id, Composer composer)
   {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static Painter painterResource(int id, int changed, Composer composer)
   {
      return PainterResources_androidKt.painterResource(id, composer, changed);
   }
}
