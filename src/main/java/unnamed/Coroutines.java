package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch with its default arguments, as Java callers pass them:
 * bit 0 of defaults leaves the context empty, bit 1 starts the job at once (CoroutineStart.DEFAULT).
 */
public final class Coroutines
{
   public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults)
   {
      return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
            (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }
}
