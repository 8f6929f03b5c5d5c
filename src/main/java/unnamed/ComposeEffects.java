/*
 * Exposes Compose runtime effects and state as static Java methods that take the caller's Composer
 * explicitly and pass the trailing changed-flags int the Kotlin functions expect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose runtime effects and state in the argument form the app's Java callers use. */
public final class ComposeEffects
{
   public static CoroutineScope compositionScope(Composer composer)
   {
      return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
   }

   public static MutableState mutableStateOf(Object value)
   {
      // Structural equality means writing an equal value does not invalidate readers.
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }

   public static void disposableEffect(Object key, Function1 effect, Composer composer)
   {
      EffectsKt.DisposableEffect(key, effect, composer, 0);
   }

   /**
    * Callers pass the key last; it is moved to the library's key-first position here.
    */
   public static void launchedEffect(Function2 block, Composer composer, Object key)
   {
      EffectsKt.LaunchedEffect(key, block, composer, 6);
   }
}
