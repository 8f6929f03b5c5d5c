package unnamed;

import androidx.compose.runtime.Composer;

/** Ends a replaceable group or a node, for Java callers that pass the composer. */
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
