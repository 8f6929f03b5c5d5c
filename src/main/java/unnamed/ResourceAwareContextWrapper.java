package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourceAwareContextWrapper extends ContextWrapper {
  public static final Object EMPTY = null;

  public static void ensureCompatResources(Context context) {
    // When the resources are already z44, nothing runs. Otherwise it only rereads them and fe4.a.
    if (!(context.getResources() instanceof z44)) {
      context.getResources();
      // The value read here is not used further.
      int value = fe4.a;
    }
  }

  protected ResourceAwareContextWrapper() {
    // With a null base, ContextWrapper methods fail until a base context is attached.
    super(null);
  }
}
