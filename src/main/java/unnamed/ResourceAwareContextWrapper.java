package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.widget.VectorEnabledTintResources;

public abstract class ResourceAwareContextWrapper extends ContextWrapper {
  public static final Object EMPTY = null;

  public static void ensureCompatResources(Context context) {
    // When the resources are already VectorEnabledTintResources, nothing runs. Otherwise it only rereads them and
    // VectorEnabledTintResources.MAX_SDK_WHERE_REQUIRED.
    if (!(context.getResources() instanceof VectorEnabledTintResources)) {
      context.getResources();
      // The value read here is not used further.
      int value = VectorEnabledTintResources.MAX_SDK_WHERE_REQUIRED;
    }
  }

  protected ResourceAwareContextWrapper() {
    // With a null base, ContextWrapper methods fail until a base context is attached.
    super(null);
  }
}
