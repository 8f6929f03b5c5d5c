package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.layout.PinnableContainer.PinnedHandle;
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
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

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
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)arg;
            // Registers the five JSON element kinds by name, each backed by DescriptorSupplier
            // cases 4 to 8 in the same order.
            DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(4)));
            DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier(5)));
            DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(6)));
            DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier(7)));
            DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier(8)));
            return unit;
         }
         case 3:
         {
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            // Entry keys must be strings and values JsonElement instances, or the casts throw.
            JsonElement value = (JsonElement)entry.getValue();
            StringBuilder sb = new StringBuilder();
            // Only the key goes through printQuoted; the value is appended with its own toString.
            StringOpsKt.printQuoted(sb, key);
            sb.append(':');
            sb.append(value);
            return sb.toString();
         }
         case 4:
         {
            List saved = (List)arg;
            // Expects at least two numbers, first then second; a shorter list throws
            // IndexOutOfBoundsException, and intValue truncates wider values.
            Number index = (Number)saved.get(0);
            Number scrollOffset = (Number)saved.get(1);
            return new LazyListState(index.intValue(), scrollOffset.intValue());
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
            List saved = (List)arg;
            Number index = (Number)saved.get(0);
            Number scrollOffset = (Number)saved.get(1);
            // Same two-number layout as case 4, producing grid state instead.
            return new LazyGridState(index.intValue(), scrollOffset.intValue());
         }
         case 9:
         {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            // The branch only checks the argument type through the cast and returns unit; cases 10
            // to 12, 14, 23 and 24 do the same.
            return unit;
         }
         case 10:
         {
            TextFieldValue value = (TextFieldValue)arg;
            return unit;
         }
         case 11:
         {
            List list = (List)arg;
            return unit;
         }
         case 12:
         {
            KeyboardActionScope scope = (KeyboardActionScope)arg;
            return unit;
         }
         case 13:
         {
            CompositionLocalAccessorScope locals = (CompositionLocalAccessorScope)arg;
            // Reads the current Context from the composition locals of the passed composer.
            Context ctx = (Context)locals.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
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
            SQLiteConnection connection = (SQLiteConnection)arg;
            // Reads every row; an empty table yields an empty list.
            SQLiteStatement stmt = connection.prepare("SELECT * FROM messages");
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
            SQLiteConnection connection = (SQLiteConnection)arg;
            // Identical query and mapping to case 15; a schema change needs both updated.
            SQLiteStatement stmt = connection.prepare("SELECT * FROM messages");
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
            SQLiteConnection connection = (SQLiteConnection)arg;
            // No WHERE clause: one step removes every row in messages.
            SQLiteStatement stmt = connection.prepare("DELETE FROM messages");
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
            GraphicsLayerScope layer = (GraphicsLayerScope)arg;
            ScreenBridges.setTransformOrigin(layer, TransformOriginKt.TransformOrigin(1.0f, 0.0f));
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
            DefinitionModule module = (DefinitionModule)arg;
            // Each number selects the ModuleFactory case that builds the registered type; numbers
            // are not in registration order, so edit them with the type beside them.
            ModuleFactory factory = new ModuleFactory(7);
            KClass type = Reflection.getOrCreateKotlinClass(MessagesDatabase.class);
            Qualifier root = RootScope.QUALIFIER;
            Kind singleton = Kind.Singleton;
            // All definitions go to the root scope. Services use SingletonEntry with the Singleton
            // kind.
            module.register(new SingletonEntry(new DefinitionInfo(root, type, factory, singleton)));
            ModuleFactory factory2 = new ModuleFactory(8);
            KClass type2 = Reflection.getOrCreateKotlinClass(ResponseFlowSource.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type2, factory2, singleton)));
            ModuleFactory factory3 = new ModuleFactory(9);
            KClass type3 = Reflection.getOrCreateKotlinClass(MessageRepository.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type3, factory3, singleton)));
            // ExtraModuleFactory numbers form a separate sequence from ModuleFactory numbers.
            ExtraModuleFactory factory4 = new ExtraModuleFactory(0);
            KClass type4 = Reflection.getOrCreateKotlinClass(MessageDataSource.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type4, factory4, singleton)));
            ExtraModuleFactory factory5 = new ExtraModuleFactory(1);
            KClass type5 = Reflection.getOrCreateKotlinClass(AudioRecorder.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type5, factory5, singleton)));
            ModuleFactory factory6 = new ModuleFactory(0);
            KClass type6 = Reflection.getOrCreateKotlinClass(AudioPlayer.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type6, factory6, singleton)));
            ModuleFactory factory7 = new ModuleFactory(11);
            KClass type7 = Reflection.getOrCreateKotlinClass(BackupFileWriter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type7, factory7, singleton)));
            ModuleFactory factory8 = new ModuleFactory(15);
            KClass type8 = Reflection.getOrCreateKotlinClass(BackupWriter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type8, factory8, singleton)));
            ModuleFactory factory9 = new ModuleFactory(16);
            KClass type9 = Reflection.getOrCreateKotlinClass(BackupExporter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type9, factory9, singleton)));
            ModuleFactory factory10 = new ModuleFactory(17);
            KClass type10 = Reflection.getOrCreateKotlinClass(ImportService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type10, factory10, singleton)));
            ModuleFactory factory11 = new ModuleFactory(18);
            KClass type11 = Reflection.getOrCreateKotlinClass(ClipboardService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type11, factory11, singleton)));
            ModuleFactory factory12 = new ModuleFactory(19);
            KClass type12 = Reflection.getOrCreateKotlinClass(ShareService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type12, factory12, singleton)));
            ModuleFactory factory13 = new ModuleFactory(20);
            KClass type13 = Reflection.getOrCreateKotlinClass(WaveformExtractor.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type13, factory13, singleton)));
            ModuleFactory factory14 = new ModuleFactory(22);
            KClass type14 = Reflection.getOrCreateKotlinClass(VibrationService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type14, factory14, singleton)));
            ModuleFactory factory15 = new ModuleFactory(23);
            KClass type15 = Reflection.getOrCreateKotlinClass(MessageAlarmScheduler.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type15, factory15, singleton)));
            ModuleFactory factory16 = new ModuleFactory(24);
            KClass type16 = Reflection.getOrCreateKotlinClass(NotificationService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type16, factory16, singleton)));
            ModuleFactory factory17 = new ModuleFactory(12);
            KClass type17 = Reflection.getOrCreateKotlinClass(PermissionService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type17, factory17, singleton)));
            ModuleFactory factory18 = new ModuleFactory(13);
            KClass type18 = Reflection.getOrCreateKotlinClass(AppSettings.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type18, factory18, singleton)));
            ModuleFactory factory19 = new ModuleFactory(14);
            KClass type19 = Reflection.getOrCreateKotlinClass(ThemeRepository.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type19, factory19, singleton)));
            ModuleFactory factory20 = new ModuleFactory(10);
            KClass type20 = Reflection.getOrCreateKotlinClass(MainViewModel.class);
            // View models use FactoryEntry with the Factory kind instead of the singleton pair.
            Kind perCall = Kind.Factory;
            module.register(new FactoryEntry(new DefinitionInfo(root, type20, factory20, perCall)));
            ModuleFactory factory21 = new ModuleFactory(21);
            KClass type21 = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type21, factory21, perCall)));
            ModuleFactory factory22 = new ModuleFactory(25);
            KClass type22 = Reflection.getOrCreateKotlinClass(AutoExportScheduler.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type22, factory22, perCall)));
            ModuleFactory factory23 = new ModuleFactory(26);
            KClass type23 = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type23, factory23, perCall)));
            ModuleFactory factory24 = new ModuleFactory(27);
            KClass type24 = Reflection.getOrCreateKotlinClass(RecorderViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type24, factory24, perCall)));
            ModuleFactory factory25 = new ModuleFactory(28);
            KClass type25 = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type25, factory25, perCall)));
            ModuleFactory factory26 = new ModuleFactory(29);
            KClass type26 = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, type26, factory26, perCall)));
            ModuleFactory factory27 = new ModuleFactory(1);
            KClass type27 = Reflection.getOrCreateKotlinClass(BackupService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type27, factory27, singleton)));
            ModuleFactory factory28 = new ModuleFactory(2);
            KClass type28 = Reflection.getOrCreateKotlinClass(TimeProvider.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type28, factory28, singleton)));
            ModuleFactory factory29 = new ModuleFactory(3);
            KClass type29 = Reflection.getOrCreateKotlinClass(TextFormatter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type29, factory29, singleton)));
            ModuleFactory factory30 = new ModuleFactory(4);
            KClass type30 = Reflection.getOrCreateKotlinClass(AppLifecycle.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type30, factory30, singleton)));
            ModuleFactory factory31 = new ModuleFactory(5);
            KClass type31 = Reflection.getOrCreateKotlinClass(SearchIndex.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type31, factory31, singleton)));
            ModuleFactory factory32 = new ModuleFactory(6);
            KClass type32 = Reflection.getOrCreateKotlinClass(DateFormatter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, type32, factory32, singleton)));
            return unit;
         }
         case 21:
         {
            ValueRange range = (ValueRange)arg;
            // Renders a half-open range: start 2 and end 5 give "[2, 5)".
            return new StringBuilder("[").append(range.start).append(", ").append(range.end).append(')').toString();
         }
         case 22:
         {
            HandleHolder holder = (HandleHolder)arg;
            PinnedHandle handle = holder.handle;
            // A holder without a handle is skipped; the field is not cleared after release.
            if (handle != null)
            {
               handle.release();
            }

            return unit;
         }
         case 23:
         {
            String text = (String)arg;
            return unit;
         }
         case 24:
         {
            String text = (String)arg;
            return unit;
         }
         case 25:
         {
            CompositionLocalAccessorScope locals = (CompositionLocalAccessorScope)arg;
            OverscrollFactory overscroll = null;
            // Context and density come from composition locals and are only used when a config
            // exists.
            Context ctx = (Context)locals.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
            CompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            Density density = (Density)locals.getCurrentValue(densityKey);
            OverscrollConfiguration config = (OverscrollConfiguration)locals.getCurrentValue(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
            // Without an OverscrollConfiguration in the composition the branch returns null, not a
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
            return AnimatedContentKt.togetherWith(ComposeBridges.fadeIn(null, 3).plus(ComposeBridges.scaleIn(null, 7)), ComposeBridges.fadeOut(null, 3).plus(ComposeBridges.scaleOut()));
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
                  // PERMISSION_GRANTED; no permission means no check.
                  if (permission != null && ctx.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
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
            KeyframesSpecConfig keyframes = (KeyframesSpecConfig)arg;
            // One 6000 ms cycle in four quarter turns: each 1500 ms block moves 90 degrees in its
            // first 300 ms, then holds for 1200 ms.
            keyframes.setDurationMillis(6000);
            Float quarter = 90.0f;
            // Only this first keyframe sets an easing; the others keep the default.
            keyframes.using(keyframes.at(quarter, 300), MotionTokens.INSTANCE.getEasingEmphasizedDecelerateCubicBezier());
            keyframes.at(quarter, 1500);
            Float half = 180.0f;
            keyframes.at(half, 1800);
            keyframes.at(half, 3000);
            Float threeQuarters = 270.0f;
            keyframes.at(threeQuarters, 3300);
            keyframes.at(threeQuarters, 4500);
            Float full = 360.0f;
            // Holds 360 from 4800 ms to the cycle end at 6000 ms.
            keyframes.at(full, 4800);
            keyframes.at(full, 6000);
            return unit;
         }
         default:
         {
            SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver)arg;
            ProgressBarRangeInfo range = ProgressBarRangeInfo.Companion.getIndeterminate();
            SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
            // Only the progress range key is written, with the indeterminate range.
            semantics.set(key, range);
            return unit;
         }
      }
   }

   public final int caseIndex;
}
