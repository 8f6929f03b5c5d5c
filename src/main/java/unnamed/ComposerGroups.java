package unnamed;

import androidx.compose.runtime.Composer;

/** Closes the group its callers opened, for callers that end it with a one-argument call. */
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
