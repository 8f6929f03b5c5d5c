package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda as the app's callers pass it: tracked, with changed flags 54, typed
 * as the FunctionN the receiving parameter asks for.
 */
public final class ComposableLambdas
{
   @SuppressWarnings("unchecked")
   public static <T> T composableLambda(int key, Object block, Composer composer)
   {
      return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }
}
