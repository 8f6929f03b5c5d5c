/*
 * Acts as one Kotlin Function1 whose behaviour is fixed by caseIndex: invoke switches on that
 * index, casts the Object argument to the type the chosen branch expects and runs only that
 * branch. Branches cover character tests, JSON descriptor and entry text, restoring lazy list and
 * grid scroll positions, reading or clearing the messages table through an SQLiteConnection, and
 * registering dependency definitions. Others are Compose helpers for activity lookup, overscroll,
 * transitions, keyframes and semantics. caseIndex is set once by a constructor, so every call on
 * one instance takes the same branch. A wrong argument type fails at the cast.
 */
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

public final class DispatchFunction implements Function1
{
   // Always dispatches to case 9, whatever index is passed
   public DispatchFunction(int caseIndex, SourceHandle handle)
   {
      this.caseIndex = 9;
   }

   /**
    * Keeps the index exactly as passed, with no range check, so any value outside 0 to 28 later
    * runs the default semantics branch.
    */
   public DispatchFunction(int caseIndex)
   {
      this.caseIndex = caseIndex;
   }

   public DispatchFunction(ResponseFlowSource source, int caseIndex)
   {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object arg)
   {
      // Shared return value for the branches that produce nothing of their own, so those branches
      // hand back a non-null object.
      Unit unit = Unit.INSTANCE;
      switch (this.caseIndex)
      {
         case 0:
         {
            // The cast unboxes a Character, so a boxed char is required; another type throws
            // ClassCastException and null throws NullPointerException.
            char c = (char)arg;
            return c == ':';
         }
         case 1:
         {
            char c = (char)arg;
            // The character ':' comes right after '9' in ASCII, so this range is exactly the ten
            // digits: '7' (55) passes, while ':' (58) and '/' (47) fail.
            return '0' <= c && c < ':';
         }
         case 2:
         {
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)arg;
            // Adds five named elements, in this order, to the class descriptor being built. Each
            // element's descriptor is a DeferredDescriptor around a DescriptorSupplier whose index
            // (4 to 8) differs per element, so name and index must stay paired if the list is
            // edited.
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
            // Builds one key-value fragment of a JSON object: for key id and a primitive value 5
            // the result is the quoted key, a colon and 5, with no spaces.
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
            // Restores a list position from a saved list whose first element is the first visible
            // item index and whose second is its scroll offset. For example, [3, 120] opens at
            // item 3 shifted 120 pixels; a list with fewer than two elements throws
            // IndexOutOfBoundsException.
            Number index = (Number)saved.get(0);
            Number scrollOffset = (Number)saved.get(1);
            return new LazyListState(index.intValue(), scrollOffset.intValue());
         }
         case 5:
         {
            Integer v = (Integer)arg;
            // Ignores the integer's value and returns the shared empty list, so every call gives
            // the same instance.
            return EmptyList.INSTANCE;
         }
         case 6:
         {
            Integer v = (Integer)arg;
            // Returns -1 for every integer argument.
            return Integer.valueOf(-1);
         }
         case 7:
         {
            Integer v = (Integer)arg;
            // Returns null for every integer argument, so callers must handle a null result.
            return null;
         }
         case 8:
         {
            List saved = (List)arg;
            Number index = (Number)saved.get(0);
            Number scrollOffset = (Number)saved.get(1);
            // Same restore rule as case 4, but for a grid: [index, offset] becomes the grid's
            // first visible item and its scroll offset.
            return new LazyGridState(index.intValue(), scrollOffset.intValue());
         }
         case 9:
         {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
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
            // Starts from the composition's current LocalContext value.
            Context ctx = (Context)locals.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwraps context wrappers until an Activity is reached
            while (true)
            {
               // An Activity is itself a ContextWrapper, so it passes this test and, failing the
               // next one, drops through to the return. Any other wrapper is replaced by its base
               // context and the loop repeats, e.g. wrapper, wrapper, Activity returns after two
               // unwrapping steps.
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
                  // A context that is not a wrapper, or a null base context, ends the search with
                  // null.
                  ctx = null;
               }

               // Only an Activity or null reaches this cast, so it cannot fail.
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
            // Reads every row of messages with no ORDER BY, so the list follows whatever order
            // SQLite returns.
            SQLiteStatement stmt = connection.prepare("SELECT * FROM messages");
            ArrayList list;
            try
            {
               // Column positions are looked up once by name before stepping, so the mapping works
               // whatever the table's column order; a missing column throws before any row is
               // read.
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
               // The list is created only after all twelve columns were found.
               list = new ArrayList();
               // step advances to the next row and returns false after the last one, so an empty
               // table gives an empty list.
               while (stmt.step())
               {
                  // id, text, timestamp and isReminder are read without a null check; the other
                  // columns map SQL NULL to a Java null.
                  long id = stmt.getLong(idColumn);
                  String text = stmt.getText(textColumn);
                  long timestamp = stmt.getLong(timestampColumn);
                  String editedText = stmt.isNull(editedTextColumn) ? null : stmt.getText(editedTextColumn);
                  Long editedAt = stmt.isNull(editedAtColumn) ? null : Long.valueOf(stmt.getLong(editedAtColumn));
                  String voicePath = stmt.isNull(voicePathColumn) ? null : stmt.getText(voicePathColumn);
                  Long voiceDuration = stmt.isNull(voiceDurationColumn) ? null : Long.valueOf(stmt.getLong(voiceDurationColumn));
                  // A NULL waveform column reaches WaveformConverter.fromText as null; that call
                  // decides the resulting list.
                  List waveform = WaveformConverter.fromText(stmt.isNull(waveformColumn) ? null : stmt.getText(waveformColumn));
                  // The stored integer becomes a boolean: 0 gives false, 1 gives true.
                  boolean isReminder = (int)stmt.getLong(reminderColumn) != 0;
                  Long originalCreation = stmt.isNull(originalCreationColumn) ? null : Long.valueOf(stmt.getLong(originalCreationColumn));
                  Long scheduled = stmt.isNull(scheduledColumn) ? null : Long.valueOf(stmt.getLong(scheduledColumn));
                  MessageId value;
                  // A NULL value column leaves value null instead of building a MessageId.
                  if (!stmt.isNull(valueColumn))
                  {
                     long raw = stmt.getLong(valueColumn);
                     value = MessageRows.messageId(raw);
                  }
                  else
                  {
                     value = null;
                  }

                  // value is read last but passed fourth, right after timestamp, so the argument
                  // order here differs from the column order above.
                  list.add(MessageRows.entity(id, text, timestamp, value, editedText, editedAt, voicePath, voiceDuration, waveform, isReminder, originalCreation, scheduled));
               }
            }
            finally
            {
               // Closing in finally releases the statement even when a column lookup or row
               // mapping throws, and the exception still propagates.
               stmt.close();
            }

            return list;
         }
         case 16:
         {
            SQLiteConnection connection = (SQLiteConnection)arg;
            // Same query and row mapping as case 15; a change to the messages columns or to the
            // MessageRows.entity arguments has to be made in both branches.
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
            SQLiteStatement stmt = connection.prepare("DELETE FROM messages");
            try
            {
               // One step executes the DELETE, which removes every row because there is no WHERE
               // clause.
               stmt.step();
            }
            finally
            {
               // Closed in finally so a failing step still releases the statement.
               stmt.close();
            }

            return unit;
         }
         case 18:
         {
            GraphicsLayerScope layer = (GraphicsLayerScope)arg;
            // TransformOrigin takes fractions of width and height, so (1, 0) pivots scaling and
            // rotation of this layer about its top-right corner.
            ScreenBridges.setTransformOrigin(layer, TransformOriginKt.TransformOrigin(1.0f, 0.0f));
            return unit;
         }
         case 19:
         {
            MessageEntity entity = (MessageEntity)arg;
            // Converts the entity's raw long id into a MessageId, the same conversion case 15
            // applies to the value column.
            long id = MessageRows.rawId(entity);
            return MessageRows.messageId(id);
         }
         case 20:
         {
            DefinitionModule module = (DefinitionModule)arg;
            // Adds thirty-two definitions to the module, all under the root qualifier. Each pairs
            // a KClass with a factory object built with its own integer index, so a type and its
            // index must stay paired when edited.
            ModuleFactory messagesDatabaseFactory = new ModuleFactory(7);
            KClass messagesDatabaseType = Reflection.getOrCreateKotlinClass(MessagesDatabase.class);
            Qualifier root = RootScope.QUALIFIER;
            // Singleton kind, wrapped in SingletonEntry, is used for the data, service and
            // settings types; Koin creates one instance of each and reuses it.
            Kind singleton = Kind.Singleton;
            module.register(new SingletonEntry(new DefinitionInfo(root, messagesDatabaseType, messagesDatabaseFactory, singleton)));
            ModuleFactory responseFlowSourceFactory = new ModuleFactory(8);
            KClass responseFlowSourceType = Reflection.getOrCreateKotlinClass(ResponseFlowSource.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, responseFlowSourceType, responseFlowSourceFactory, singleton)));
            ModuleFactory messageRepositoryFactory = new ModuleFactory(9);
            KClass messageRepositoryType = Reflection.getOrCreateKotlinClass(MessageRepository.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, messageRepositoryType, messageRepositoryFactory, singleton)));
            // MessageDataSource and AudioRecorder take their factory from ExtraModuleFactory
            // rather than ModuleFactory, so indices 0 and 1 here belong to that class, not to
            // ModuleFactory's own 0 and 1.
            ExtraModuleFactory messageDataSourceFactory = new ExtraModuleFactory(0);
            KClass messageDataSourceType = Reflection.getOrCreateKotlinClass(MessageDataSource.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, messageDataSourceType, messageDataSourceFactory, singleton)));
            ExtraModuleFactory audioRecorderFactory = new ExtraModuleFactory(1);
            KClass audioRecorderType = Reflection.getOrCreateKotlinClass(AudioRecorder.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, audioRecorderType, audioRecorderFactory, singleton)));
            ModuleFactory audioPlayerFactory = new ModuleFactory(0);
            KClass audioPlayerType = Reflection.getOrCreateKotlinClass(AudioPlayer.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, audioPlayerType, audioPlayerFactory, singleton)));
            ModuleFactory backupFileWriterFactory = new ModuleFactory(11);
            KClass backupFileWriterType = Reflection.getOrCreateKotlinClass(BackupFileWriter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, backupFileWriterType, backupFileWriterFactory, singleton)));
            ModuleFactory backupWriterFactory = new ModuleFactory(15);
            KClass backupWriterType = Reflection.getOrCreateKotlinClass(BackupWriter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, backupWriterType, backupWriterFactory, singleton)));
            ModuleFactory backupExporterFactory = new ModuleFactory(16);
            KClass backupExporterType = Reflection.getOrCreateKotlinClass(BackupExporter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, backupExporterType, backupExporterFactory, singleton)));
            ModuleFactory importServiceFactory = new ModuleFactory(17);
            KClass importServiceType = Reflection.getOrCreateKotlinClass(ImportService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, importServiceType, importServiceFactory, singleton)));
            ModuleFactory clipboardServiceFactory = new ModuleFactory(18);
            KClass clipboardServiceType = Reflection.getOrCreateKotlinClass(ClipboardService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, clipboardServiceType, clipboardServiceFactory, singleton)));
            ModuleFactory shareServiceFactory = new ModuleFactory(19);
            KClass shareServiceType = Reflection.getOrCreateKotlinClass(ShareService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, shareServiceType, shareServiceFactory, singleton)));
            ModuleFactory waveformExtractorFactory = new ModuleFactory(20);
            KClass waveformExtractorType = Reflection.getOrCreateKotlinClass(WaveformExtractor.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, waveformExtractorType, waveformExtractorFactory, singleton)));
            ModuleFactory vibrationServiceFactory = new ModuleFactory(22);
            KClass vibrationServiceType = Reflection.getOrCreateKotlinClass(VibrationService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, vibrationServiceType, vibrationServiceFactory, singleton)));
            ModuleFactory messageAlarmSchedulerFactory = new ModuleFactory(23);
            KClass messageAlarmSchedulerType = Reflection.getOrCreateKotlinClass(MessageAlarmScheduler.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, messageAlarmSchedulerType, messageAlarmSchedulerFactory, singleton)));
            ModuleFactory notificationServiceFactory = new ModuleFactory(24);
            KClass notificationServiceType = Reflection.getOrCreateKotlinClass(NotificationService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, notificationServiceType, notificationServiceFactory, singleton)));
            ModuleFactory permissionServiceFactory = new ModuleFactory(12);
            KClass permissionServiceType = Reflection.getOrCreateKotlinClass(PermissionService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, permissionServiceType, permissionServiceFactory, singleton)));
            ModuleFactory appSettingsFactory = new ModuleFactory(13);
            KClass appSettingsType = Reflection.getOrCreateKotlinClass(AppSettings.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, appSettingsType, appSettingsFactory, singleton)));
            ModuleFactory themeRepositoryFactory = new ModuleFactory(14);
            KClass themeRepositoryType = Reflection.getOrCreateKotlinClass(ThemeRepository.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, themeRepositoryType, themeRepositoryFactory, singleton)));
            ModuleFactory mainViewModelFactory = new ModuleFactory(10);
            KClass mainViewModelType = Reflection.getOrCreateKotlinClass(MainViewModel.class);
            // Factory kind, wrapped in FactoryEntry, covers the seven definitions from here to
            // DetailsViewModel; Koin builds a new instance of these on every request.
            Kind perCall = Kind.Factory;
            module.register(new FactoryEntry(new DefinitionInfo(root, mainViewModelType, mainViewModelFactory, perCall)));
            ModuleFactory chatViewModelFactory = new ModuleFactory(21);
            KClass chatViewModelType = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, chatViewModelType, chatViewModelFactory, perCall)));
            ModuleFactory autoExportSchedulerFactory = new ModuleFactory(25);
            KClass autoExportSchedulerType = Reflection.getOrCreateKotlinClass(AutoExportScheduler.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, autoExportSchedulerType, autoExportSchedulerFactory, perCall)));
            ModuleFactory searchViewModelFactory = new ModuleFactory(26);
            KClass searchViewModelType = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, searchViewModelType, searchViewModelFactory, perCall)));
            ModuleFactory recorderViewModelFactory = new ModuleFactory(27);
            KClass recorderViewModelType = Reflection.getOrCreateKotlinClass(RecorderViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, recorderViewModelType, recorderViewModelFactory, perCall)));
            ModuleFactory reminderViewModelFactory = new ModuleFactory(28);
            KClass reminderViewModelType = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, reminderViewModelType, reminderViewModelFactory, perCall)));
            ModuleFactory detailsViewModelFactory = new ModuleFactory(29);
            KClass detailsViewModelType = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
            module.register(new FactoryEntry(new DefinitionInfo(root, detailsViewModelType, detailsViewModelFactory, perCall)));
            // The remaining six definitions go back to Singleton kind.
            ModuleFactory backupServiceFactory = new ModuleFactory(1);
            KClass backupServiceType = Reflection.getOrCreateKotlinClass(BackupService.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, backupServiceType, backupServiceFactory, singleton)));
            ModuleFactory timeProviderFactory = new ModuleFactory(2);
            KClass timeProviderType = Reflection.getOrCreateKotlinClass(TimeProvider.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, timeProviderType, timeProviderFactory, singleton)));
            ModuleFactory textFormatterFactory = new ModuleFactory(3);
            KClass textFormatterType = Reflection.getOrCreateKotlinClass(TextFormatter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, textFormatterType, textFormatterFactory, singleton)));
            ModuleFactory appLifecycleFactory = new ModuleFactory(4);
            KClass appLifecycleType = Reflection.getOrCreateKotlinClass(AppLifecycle.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, appLifecycleType, appLifecycleFactory, singleton)));
            ModuleFactory searchIndexFactory = new ModuleFactory(5);
            KClass searchIndexType = Reflection.getOrCreateKotlinClass(SearchIndex.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, searchIndexType, searchIndexFactory, singleton)));
            ModuleFactory dateFormatterFactory = new ModuleFactory(6);
            KClass dateFormatterType = Reflection.getOrCreateKotlinClass(DateFormatter.class);
            module.register(new SingletonEntry(new DefinitionInfo(root, dateFormatterType, dateFormatterFactory, singleton)));
            return unit;
         }
         case 21:
         {
            ValueRange range = (ValueRange)arg;
            // Prints a half-open interval: start 2 and end 5 give [2, 5).
            return new StringBuilder("[").append(range.start).append(", ").append(range.end).append(')').toString();
         }
         case 22:
         {
            HandleHolder holder = (HandleHolder)arg;
            PinnedHandle handle = holder.handle;
            // The holder may have no handle; release is called only when one is held.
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
            // Reads context, density and overscroll configuration from the current composition
            // values; all three feed ScreenBridges.edgeOverscrollFactory.
            Context ctx = (Context)locals.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
            CompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            Density density = (Density)locals.getCurrentValue(densityKey);
            OverscrollConfiguration config = (OverscrollConfiguration)locals.getCurrentValue(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
            // Without an OverscrollConfiguration in the composition the branch returns null, not a
            // default effect.
            if (config != null)
            {
               // Glow colour and draw padding both come from the configuration, so the effect
               // built here follows it.
               long color = ScreenBridges.glowColor(config);
               PaddingValues padding = config.getDrawPadding();
               overscroll = ScreenBridges.edgeOverscrollFactory(ctx, density, color, padding);
            }

            return overscroll;
         }
         case 26:
         {
            // The same transition is returned whatever the scope's initial and target states.
            AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)arg;
            // Enter transitions and exit transitions are each joined with plus, then paired.
            return AnimatedContentKt.togetherWith(ComposeBridges.fadeIn(null, 3).plus(ComposeBridges.scaleIn(null, 7)), ComposeBridges.fadeOut(null, 3).plus(ComposeBridges.scaleOut()));
         }
         case 27:
         {
            Context ctx = (Context)arg;
            // Lists every activity that declares the PROCESS_TEXT action for text/plain, with no
            // query flags.
            List<ResolveInfo> all = ctx.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            int size = all.size();
            // Sized to the full match count, the largest the filtered result can be.
            ArrayList result = new ArrayList(size);
            int count = all.size();
            // Keeps own activities and those of other apps that are exported and permitted
            for (int index = 0; index < count; index++)
            {
               ResolveInfo info = all.get(index);
               // Entries from this app's own package are kept with no export or permission check.
               if (!ctx.getPackageName().equals(info.activityInfo.packageName))
               {
                  ActivityInfo activityInfo = info.activityInfo;
                  // Another app's activity that is not exported cannot be started from this app,
                  // so it is dropped.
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

               result.add(info);
            }

            return result;
         }
         case 28:
         {
            KeyframesSpecConfig keyframes = (KeyframesSpecConfig)arg;
            // The whole cycle lasts 6000 ms, and each angle is reached and then held, e.g. 90 at
            // 300 ms and still 90 at 1500 ms. Each quarter turn therefore takes 300 ms and is
            // followed by a 1200 ms pause.
            keyframes.setDurationMillis(6000);
            Float quarter = 90.0f;
            // The emphasized-decelerate easing is attached to the keyframe at 300 ms only; the
            // other keyframes keep the spec's default easing.
            keyframes.using(keyframes.at(quarter, 300), MotionTokens.INSTANCE.getEasingEmphasizedDecelerateCubicBezier());
            keyframes.at(quarter, 1500);
            Float half = 180.0f;
            keyframes.at(half, 1800);
            keyframes.at(half, 3000);
            Float threeQuarters = 270.0f;
            keyframes.at(threeQuarters, 3300);
            keyframes.at(threeQuarters, 4500);
            Float full = 360.0f;
            keyframes.at(full, 4800);
            keyframes.at(full, 6000);
            return unit;
         }
         default:
         {
            // Any caseIndex not matched above, such as 29 or -1, lands here.
            SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver)arg;
            ProgressBarRangeInfo range = ProgressBarRangeInfo.Companion.getIndeterminate();
            SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
            // Only the progress range key is written, with the indeterminate range.
            semantics.set(key, range);
            return unit;
         }
      }
   }

   /**
    * Read by every invoke to pick the branch; final, so fixed for the life of the instance.
    */
   public final int caseIndex;
}
