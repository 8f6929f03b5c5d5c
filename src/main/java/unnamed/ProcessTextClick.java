package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The click of a "process text" context menu item (foundation's private lambda): hands the text
 * and selection to the chosen activity, then closes the menu.
 */
public final class ProcessTextClick implements Function1<TextContextMenuSession, Unit> {
    private final Context context;
    private final ResolveInfo info;
    private final boolean editable;
    private final String text;
    private final long selection;

    public ProcessTextClick(Context context, ResolveInfo info, boolean editable, String text, long selection) {
        this.context = context;
        this.info = info;
        this.editable = editable;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public Unit invoke(TextContextMenuSession session) {
        ProcessTextApi23Impl.INSTANCE.getOnClickProcessTextItem().invoke(context, info, editable, text, ComposeBridges.TextRange(selection));
        session.close();
        return Unit.INSTANCE;
    }
}
