package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.tokens.MotionTokens;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import off.kys.backtalk.data.local.database.MessagesDatabase;
import off.kys.backtalk.data.local.entity.MessageEntity;

/**
 * One function object per behavior: caseIndex picks the branch in apply, and each branch casts arg
 * to its own expected type, so a mismatched argument throws ClassCastException. Indexes outside 0
 * to 28 fall to the default branch.
 */
public final class DispatchFunction implements Function1
{
   // Always dispatches to case 9, whatever index is passed
   public DispatchFunction(int caseIndex, SourceHandle handle)
   {
      this.caseIndex = 9;
   }

   public DispatchFunction(int caseIndex)
   {
      this.caseIndex = caseIndex;
   }

   /**
    * The source argument is not kept; only the index decides behavior.
    */
   public DispatchFunction(ResponseFlowSource source, int caseIndex)
   {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object arg)
   {
      Unit unit = Unit.INSTANCE;
      switch (this.caseIndex)
      {
         case 0:
         {
            // Unboxes a Character; a null argument throws NullPointerException. True only for a
            // colon.
            char c = (char)arg;
            return c == ':';
         }
         case 1:
         {
            char c = (char)arg;
            // ':' is the character right after '9', so this accepts exactly the ASCII digits '0'
            // to '9'.
            return '0' <= c && c < ':';
         }
         case 2:
         {
            ClassSerialDescriptorBuilder args = (ClassSerialDescriptorBuilder)arg;
            // Registers the five JSON element kinds by name, each backed by DescriptorSupplier
            // cases 4 to 8 in the same order.
            args.element("JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(4)), EmptyList.INSTANCE, false);
            args.element("JsonNull", new DeferredDescriptor(new DescriptorSupplier(5)), EmptyList.INSTANCE, false);
            args.element("JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(6)), EmptyList.INSTANCE, false);
            args.element("JsonObject", new DeferredDescriptor(new DescriptorSupplier(7)), EmptyList.INSTANCE, false);
            args.element("JsonArray", new DeferredDescriptor(new DescriptorSupplier(8)), EmptyList.INSTANCE, false);
            return unit;
         }
         case 3:
         {
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            // Entry keys must be strings and values JsonValue instances, or the casts throw.
            JsonElement value = (JsonElement)entry.getValue();
            StringBuilder sb = new StringBuilder();
            // Only the key goes through appendQuoted; the value is appended with its own toString.
            StringOpsKt.printQuoted(sb, key);
            sb.append(':');
            sb.append(value);
            return sb.toString();
         }
         case 4:
         {
            List sub = (List)arg;
            // Expects at least two numbers, first then second; a shorter list throws
            // IndexOutOfBoundsException, and intValue truncates wider values.
            Number start = (Number)sub.get(0);
            Number end = (Number)sub.get(1);
            return new LazyListState(start.intValue(), end.intValue());
         }
         case 5:
         {
            Integer v = (Integer)arg;
            return EmptyList.INSTANCE;
         }
         case 6:
         {
            Integer v = (Integer)arg;
            // Returns -1 whatever integer is passed.
            return Integer.valueOf(-1);
         }
         case 7:
         {
            Integer v = (Integer)arg;
            return null;
         }
         case 8:
         {
            List sub = (List)arg;
            Number start = (Number)sub.get(0);
            Number end = (Number)sub.get(1);
            // Same two-number layout as case 4, producing grid state instead.
            return new LazyGridState(start.intValue(), end.intValue());
         }
         case 9:
         {
            LayoutCoordinates event = (LayoutCoordinates)arg;
            // The branch only checks the argument type through the cast and returns unit; cases 10
            // to 12, 14, 23 and 24 do the same.
            return unit;
         }
         case 10:
         {
            TextFieldValue s = (TextFieldValue)arg;
            return unit;
         }
         case 11:
         {
            List sub = (List)arg;
            return unit;
         }
         case 12:
         {
            KeyboardActionScope scope = (KeyboardActionScope)arg;
            return unit;
         }
         case 13:
         {
            CompositionLocalAccessorScope subcompose = (CompositionLocalAccessorScope)arg;
            // Reads the current Context from the composition locals of the passed composer.
            Context ctx = (Context)subcompose.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwraps context wrappers until an Activity is reached
            while (true)
            {
               // An Activity is itself a ContextWrapper, so it passes this test and is returned;
               // other wrappers are peeled via getBaseContext.
               if (ctx instanceof ContextWrapper)
               {
                  if (!(ctx instanceof Activity))
                  {
                     ctx = ((ContextWrapper)ctx).getBaseContext();
                     continue;
                  }
               }
               else
               {
                  // A context that is not a wrapper, including null, ends the walk with a null
                  // result.
                  ctx = null;
               }

               return (Activity)ctx;
            }
         }
         case 14:
         {
            Long h = (Long)arg;
            return unit;
         }
         case 15:
         {
            SQLiteConnection sl = (SQLiteConnection)arg;
            // Reads every row; an empty table yields an empty list.
            SQLiteStatement stmt = sl.prepare("SELECT * FROM messages");
            ArrayList list;
            try
            {
               // Column positions are looked up once by name, so the row loop does not depend on
               // the table's column order.
               int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
               int textColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "text");
               int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
               int editedTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "editedText");
               int editedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "editedAt");
               int voicePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "voicePath");
               int voiceDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "voiceDuration");
               int waveformColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "waveformData");
               int reminderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReminder");
               int originalCreationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "originalCreationTimestamp");
               int scheduledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "scheduledTimestamp");
               int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value");
               list = new ArrayList();
               while (stmt.step())
               {
                  long id = stmt.getLong(idColumn);
                  String text = stmt.getText(textColumn);
                  long timestamp = stmt.getLong(timestampColumn);
                  // Nullable columns are tested with isNull before reading, so SQL NULL stays null
                  // instead of a primitive value.
                  String editedText = stmt.isNull(editedTextColumn) ? null : stmt.getText(editedTextColumn);
                  Long editedAt = stmt.isNull(editedAtColumn) ? null : Long.valueOf(stmt.getLong(editedAtColumn));
                  String voicePath = stmt.isNull(voicePathColumn) ? null : stmt.getText(voicePathColumn);
                  Long voiceDuration = stmt.isNull(voiceDurationColumn) ? null : Long.valueOf(stmt.getLong(voiceDurationColumn));
                  // The waveform text, possibly null, is handed to WaveformConverter to become a
                  // list.
                  List waveform = WaveformConverter.fromText(stmt.isNull(waveformColumn) ? null : stmt.getText(waveformColumn));
                  // isReminder is stored as an integer; any nonzero value means true.
                  boolean isReminder = (int)stmt.getLong(reminderColumn) != 0;
                  Long originalCreation = stmt.isNull(originalCreationColumn) ? null : Long.valueOf(stmt.getLong(originalCreationColumn));
                  Long scheduled = stmt.isNull(scheduledColumn) ? null : Long.valueOf(stmt.getLong(scheduledColumn));
                  MessageId value;
                  if (!stmt.isNull(valueColumn))
                  {
                     long raw = stmt.getLong(valueColumn);
                     value = MessageRows.messageId(raw);
                  }
                  else
                  {
                     value = null;
                  }

                  list.add(MessageRows.entity(id, text, timestamp, value, editedText, editedAt, voicePath, voiceDuration, waveform, isReminder, originalCreation, scheduled));
               }
            }
            finally
            {
               // Closes the statement even when a read throws, so a failed query does not leave it
               // open.
               stmt.close();
            }

            return list;
         }
         case 16:
         {
            SQLiteConnection sl = (SQLiteConnection)arg;
            // Identical query and mapping to case 15; a schema change needs both updated.
            SQLiteStatement stmt = sl.prepare("SELECT * FROM messages");
            ArrayList list;
            try
            {
               int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
               int textColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "text");
               int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
               int editedTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "editedText");
               int editedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "editedAt");
               int voicePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "voicePath");
               int voiceDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "voiceDuration");
               int waveformColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "waveformData");
               int reminderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReminder");
               int originalCreationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "originalCreationTimestamp");
               int scheduledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "scheduledTimestamp");
               int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value");
               list = new ArrayList();
               while (stmt.step())
               {
                  long id = stmt.getLong(idColumn);
                  String text = stmt.getText(textColumn);
                  long timestamp = stmt.getLong(timestampColumn);
                  String editedText = stmt.isNull(editedTextColumn) ? null : stmt.getText(editedTextColumn);
                  Long editedAt = stmt.isNull(editedAtColumn) ? null : Long.valueOf(stmt.getLong(editedAtColumn));
                  String voicePath = stmt.isNull(voicePathColumn) ? null : stmt.getText(voicePathColumn);
                  Long voiceDuration = stmt.isNull(voiceDurationColumn) ? null : Long.valueOf(stmt.getLong(voiceDurationColumn));
                  List waveform = WaveformConverter.fromText(stmt.isNull(waveformColumn) ? null : stmt.getText(waveformColumn));
                  boolean isReminder = (int)stmt.getLong(reminderColumn) != 0;
                  Long originalCreation = stmt.isNull(originalCreationColumn) ? null : Long.valueOf(stmt.getLong(originalCreationColumn));
                  Long scheduled = stmt.isNull(scheduledColumn) ? null : Long.valueOf(stmt.getLong(scheduledColumn));
                  MessageId value;
                  if (!stmt.isNull(valueColumn))
                  {
                     long raw = stmt.getLong(valueColumn);
                     value = MessageRows.messageId(raw);
                  }
                  else
                  {
                     value = null;
                  }

                  list.add(MessageRows.entity(id, text, timestamp, value, editedText, editedAt, voicePath, voiceDuration, waveform, isReminder, originalCreation, scheduled));
               }
            }
            finally
            {
               stmt.close();
            }

            return list;
         }
         case 17:
         {
            SQLiteConnection tx = (SQLiteConnection)arg;
            // No WHERE clause: one step removes every row in messages.
            SQLiteStatement stmt = tx.prepare("DELETE FROM messages");
            try
            {
               stmt.step();
            }
            finally
            {
               // Closed in finally so a failed delete still releases the statement.
               stmt.close();
            }

            return unit;
         }
         case 18:
         {
            GraphicsLayerScope compData = (GraphicsLayerScope)arg;
            ScreenBridges.setTransformOrigin(compData, TransformOriginKt.TransformOrigin(1.0f, 0.0f));
            return unit;
         }
         case 19:
         {
            MessageEntity entity = (MessageEntity)arg;
            // Key selector: the raw id is wrapped as a MessageId.
            long id = MessageRows.rawId(entity);
            return MessageRows.messageId(id);
         }
         case 20:
         {
            Module opt = (Module)arg;
            // Each number selects the ModuleFactory case that builds the registered type; numbers
            // are not in registration order, so edit them with the type beside them.
            ModuleFactory factory = new ModuleFactory(7);
            KClass type = Reflection.getOrCreateKotlinClass(MessagesDatabase.class);
            Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind singleton = Kind.Singleton;
            // All definitions go to the root scope. Services use SingleInstanceFactory with the Singleton
            // kind.
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type, null, factory, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory2 = new ModuleFactory(8);
            KClass type2 = Reflection.getOrCreateKotlinClass(ResponseFlowSource.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type2, null, factory2, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory3 = new ModuleFactory(9);
            KClass type3 = Reflection.getOrCreateKotlinClass(MessageRepository.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type3, null, factory3, singleton, EmptyList.INSTANCE)));
            // ExtraModuleFactory numbers form a separate sequence from ModuleFactory numbers.
            ExtraModuleFactory factory4 = new ExtraModuleFactory(0);
            KClass type4 = Reflection.getOrCreateKotlinClass(MessageDataSource.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type4, null, factory4, singleton, EmptyList.INSTANCE)));
            ExtraModuleFactory factory5 = new ExtraModuleFactory(1);
            // For the lead: registered once AudioRecorder (issue 11) is joined
            // KClass type5 = Reflection.getOrCreateKotlinClass(AudioRecorder.class);
            // opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type5, null, factory5, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory6 = new ModuleFactory(0);
            // For the lead: registered once VoicePlayer (issues 8/11) is joined
            // KClass type6 = Reflection.getOrCreateKotlinClass(AudioPlayer.class);
            // opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type6, null, factory6, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory7 = new ModuleFactory(11);
            KClass type7 = Reflection.getOrCreateKotlinClass(BackupFileWriter.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type7, null, factory7, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory8 = new ModuleFactory(15);
            KClass type8 = Reflection.getOrCreateKotlinClass(BackupWriter.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type8, null, factory8, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory9 = new ModuleFactory(16);
            KClass type9 = Reflection.getOrCreateKotlinClass(BackupExporter.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type9, null, factory9, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory10 = new ModuleFactory(17);
            KClass type10 = Reflection.getOrCreateKotlinClass(ImportService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type10, null, factory10, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory11 = new ModuleFactory(18);
            KClass type11 = Reflection.getOrCreateKotlinClass(ClipboardService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type11, null, factory11, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory12 = new ModuleFactory(19);
            KClass type12 = Reflection.getOrCreateKotlinClass(ShareService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type12, null, factory12, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory13 = new ModuleFactory(20);
            KClass type13 = Reflection.getOrCreateKotlinClass(WaveformExtractor.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type13, null, factory13, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory14 = new ModuleFactory(22);
            KClass type14 = Reflection.getOrCreateKotlinClass(VibrationService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type14, null, factory14, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory15 = new ModuleFactory(23);
            KClass type15 = Reflection.getOrCreateKotlinClass(MessageAlarmScheduler.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type15, null, factory15, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory16 = new ModuleFactory(24);
            KClass type16 = Reflection.getOrCreateKotlinClass(NotificationService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type16, null, factory16, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory17 = new ModuleFactory(12);
            KClass type17 = Reflection.getOrCreateKotlinClass(PermissionService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type17, null, factory17, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory18 = new ModuleFactory(13);
            KClass type18 = Reflection.getOrCreateKotlinClass(AppSettings.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type18, null, factory18, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory19 = new ModuleFactory(14);
            KClass type19 = Reflection.getOrCreateKotlinClass(ThemeRepository.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type19, null, factory19, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory20 = new ModuleFactory(10);
            KClass type20 = Reflection.getOrCreateKotlinClass(MainViewModel.class);
            // View models use FactoryInstanceFactory with the Factory kind instead of the singleton pair.
            Kind perCall = Kind.Factory;
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type20, null, factory20, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory21 = new ModuleFactory(21);
            // For the lead: registered once ChatViewModel is joined
            // KClass type21 = Reflection.getOrCreateKotlinClass(MessagesViewModel.class);
            // opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type21, null, factory21, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory22 = new ModuleFactory(25);
            KClass type22 = Reflection.getOrCreateKotlinClass(AutoExportScheduler.class);
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type22, null, factory22, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory23 = new ModuleFactory(26);
            KClass type23 = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type23, null, factory23, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory24 = new ModuleFactory(27);
            KClass type24 = Reflection.getOrCreateKotlinClass(RecorderViewModel.class);
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type24, null, factory24, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory25 = new ModuleFactory(28);
            KClass type25 = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type25, null, factory25, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory26 = new ModuleFactory(29);
            KClass type26 = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
            opt.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, type26, null, factory26, perCall, EmptyList.INSTANCE)));
            ModuleFactory factory27 = new ModuleFactory(1);
            KClass type27 = Reflection.getOrCreateKotlinClass(BackupService.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type27, null, factory27, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory28 = new ModuleFactory(2);
            KClass type28 = Reflection.getOrCreateKotlinClass(TimeProvider.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type28, null, factory28, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory29 = new ModuleFactory(3);
            KClass type29 = Reflection.getOrCreateKotlinClass(TextFormatter.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type29, null, factory29, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory30 = new ModuleFactory(4);
            KClass type30 = Reflection.getOrCreateKotlinClass(AppLifecycle.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type30, null, factory30, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory31 = new ModuleFactory(5);
            KClass type31 = Reflection.getOrCreateKotlinClass(SearchIndex.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type31, null, factory31, singleton, EmptyList.INSTANCE)));
            ModuleFactory factory32 = new ModuleFactory(6);
            KClass type32 = Reflection.getOrCreateKotlinClass(DateFormatter.class);
            opt.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, type32, null, factory32, singleton, EmptyList.INSTANCE)));
            return unit;
         }
         case 21:
         {
            ValueRange nx = (ValueRange)arg;
            // Renders a half-open range: start 2 and end 5 give "[2, 5)".
            return new StringBuilder("[").append(nx.start).append(", ").append(nx.end).append(')').toString();
         }
         case 22:
         {
            HandleHolder hvl = (HandleHolder)arg;
            PinnableContainer.PinnedHandle handle = hvl.handle;
            // A holder without a handle is skipped; the field is not cleared after release.
            if (handle != null)
            {
               handle.release();
            }

            return unit;
         }
         case 23:
         {
            String nvm = (String)arg;
            return unit;
         }
         case 24:
         {
            String ntf = (String)arg;
            return unit;
         }
         case 25:
         {
            CompositionLocalAccessorScope cs = (CompositionLocalAccessorScope)arg;
            OverscrollFactory overscroll = null;
            // Context and density come from composition locals and are only used when a config
            // exists.
            Context ctx = (Context)cs.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
            CompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            CompositionLocalAccessorScope state = cs;
            Density density = (Density)state.getCurrentValue(densityKey);
            OverscrollConfiguration config = (OverscrollConfiguration)state.getCurrentValue(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
            // Without an OverscrollConfig in the composition the branch returns null, not a
            // default effect.
            if (config != null)
            {
               long color = ScreenBridges.glowColor(config);
               PaddingValues padding = config.getDrawPadding();
               overscroll = ScreenBridges.edgeOverscrollFactory(ctx, density, color, padding);
            }

            return overscroll;
         }
         case 26:
         {
            AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)arg;
            // Enter transitions and exit transitions are each joined with plus, then paired.
            return AnimatedContentKt.togetherWith(ScreenBridges.fadeIn(null, 3).plus(ScreenBridges.scaleIn(null, 7)), ScreenBridges.fadeOut(null, 3).plus(ScreenBridges.scaleOut()));
         }
         case 27:
         {
            Context ctx = (Context)arg;
            // Asks for every activity that handles PROCESS_TEXT on plain text; flags 0 applies no
            // extra filter.
            List<ResolveInfo> all = ctx.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            int size = all.size();
            ArrayList result = new ArrayList(size);
            int count = all.size();
            // Keeps own activities and those of other apps that are exported and permitted
            for (int index = 0; index < count; index++)
            {
               ResolveInfo info = all.get(index);
               if (!ctx.getPackageName().equals(info.activityInfo.packageName))
               {
                  ActivityInfo activityInfo = info.activityInfo;
                  if (!activityInfo.exported)
                  {
                     continue;
                  }

                  String permission = activityInfo.permission;
                  // A required permission blocks the entry unless checkSelfPermission returns
                  // PERMISSION_GRANTED, which is 0; no permission means no check.
                  if (permission != null && ctx.checkSelfPermission(permission) != 0)
                  {
                     continue;
                  }
               }

               // Kept entries stay in the order the package manager returned them.
               result.add(info);
            }

            return result;
         }
         case 28:
         {
            KeyframesSpec.KeyframesSpecConfig av = (KeyframesSpec.KeyframesSpecConfig)arg;
            // One 6000 ms cycle in four quarter turns: each 1500 ms block moves 90 degrees in its
            // first 300 ms, then holds for 1200 ms.
            av.setDurationMillis(6000);
            Float quarter = 90.0f;
            // Only this first keyframe sets an easing; the others keep the default.
            av.using(av.at(quarter, 300), MotionTokens.INSTANCE.getEasingEmphasizedDecelerateCubicBezier());
            av.at(quarter, 1500);
            Float half = 180.0f;
            av.at(half, 1800);
            av.at(half, 3000);
            Float threeQuarters = 270.0f;
            av.at(threeQuarters, 3300);
            av.at(threeQuarters, 4500);
            Float full = 360.0f;
            // Holds 360 from 4800 ms to the cycle end at 6000 ms.
            av.at(full, 4800);
            av.at(full, 6000);
            return unit;
         }
         default:
         {
            SemanticsPropertyReceiver fa = (SemanticsPropertyReceiver)arg;
            ProgressBarRangeInfo role = ProgressBarRangeInfo.Companion.getIndeterminate();
            SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
            // Only the progress range key is written, with the indeterminate range.
            fa.set(key, role);
            return unit;
         }
      }
   }

   public final int caseIndex;
}
