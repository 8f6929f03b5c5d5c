package unnamed;

import androidx.compose.runtime.Composer;

/** Closes the group the decompiled callers opened, as their one-argument end call did. */
public final class ComposerGroups
{
   public static void endReplaceGroup(Composer composer)
   {
      composer.endReplaceGroup();
   }

   public static void endNode(Composer composer)
   {
      composer.endNode();
   }
}
