package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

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
public final class DispatchFunction implements ActionCallback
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
   public final Object apply(Object arg)
   {
      UnitValue unit = UnitValue.INSTANCE;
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
            DescriptorBuilder args = (DescriptorBuilder)arg;
            // Registers the five JSON element kinds by name, each backed by DescriptorSupplier
            // cases 4 to 8 in the same order.
            DescriptorBuilder.addElement(args, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(4)));
            DescriptorBuilder.addElement(args, "JsonNull", new DeferredDescriptor(new DescriptorSupplier(5)));
            DescriptorBuilder.addElement(args, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(6)));
            DescriptorBuilder.addElement(args, "JsonObject", new DeferredDescriptor(new DescriptorSupplier(7)));
            DescriptorBuilder.addElement(args, "JsonArray", new DeferredDescriptor(new DescriptorSupplier(8)));
            return unit;
         }
         case 3:
         {
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            // Entry keys must be strings and values JsonValue instances, or the casts throw.
            JsonValue value = (JsonValue)entry.getValue();
            StringBuilder sb = new StringBuilder();
            // Only the key goes through appendQuoted; the value is appended with its own toString.
            JsonQuoting.appendQuoted(sb, key);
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
            return new ListScrollState(start.intValue(), end.intValue());
         }
         case 5:
         {
            Integer v = (Integer)arg;
            ListLayoutInfo layout = ListLayoutDefaults.EMPTY;
            return EmptyItems.INSTANCE;
         }
         case 6:
         {
            Integer v = (Integer)arg;
            ListLayoutInfo layout = ListLayoutDefaults.EMPTY;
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
            return new GridScrollState(start.intValue(), end.intValue());
         }
         case 9:
         {
            PlacementEvent event = (PlacementEvent)arg;
            // The branch only checks the argument type through the cast and returns unit; cases 10
            // to 12, 14, 23 and 24 do the same.
            return unit;
         }
         case 10:
         {
            EditorSnapshot s = (EditorSnapshot)arg;
            return unit;
         }
         case 11:
         {
            List sub = (List)arg;
            return unit;
         }
         case 12:
         {
            ActionScope scope = (ActionScope)arg;
            return unit;
         }
         case 13:
         {
            ComposerHandle subcompose = (ComposerHandle)arg;
            // Reads the current Context from the composition locals of the passed composer.
            Context ctx = (Context)Locals.current((ComposerState)subcompose, AndroidCompositionLocals_androidKt.b);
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
            Session sl = (Session)arg;
            // Reads every row; an empty table yields an empty list.
            Statement stmt = sl.prepare("SELECT * FROM messages");
            ArrayList list;
            try
            {
               // Column positions are looked up once by name, so the row loop does not depend on
               // the table's column order.
               int idColumn = StatementUtils.columnIndex(stmt, "id");
               int textColumn = StatementUtils.columnIndex(stmt, "text");
               int timestampColumn = StatementUtils.columnIndex(stmt, "timestamp");
               int editedTextColumn = StatementUtils.columnIndex(stmt, "editedText");
               int editedAtColumn = StatementUtils.columnIndex(stmt, "editedAt");
               int voicePathColumn = StatementUtils.columnIndex(stmt, "voicePath");
               int voiceDurationColumn = StatementUtils.columnIndex(stmt, "voiceDuration");
               int waveformColumn = StatementUtils.columnIndex(stmt, "waveformData");
               int reminderColumn = StatementUtils.columnIndex(stmt, "isReminder");
               int originalCreationColumn = StatementUtils.columnIndex(stmt, "originalCreationTimestamp");
               int scheduledColumn = StatementUtils.columnIndex(stmt, "scheduledTimestamp");
               int valueColumn = StatementUtils.columnIndex(stmt, "value");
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
                     value = new MessageId(raw);
                  }
                  else
                  {
                     value = null;
                  }

                  // The last constructor argument is always null here.
                  list.add(new MessageEntity(id, text, timestamp, value, editedText, editedAt, voicePath, voiceDuration, waveform, isReminder, originalCreation, scheduled, null));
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
            Session sl = (Session)arg;
            // Identical query and mapping to case 15; a schema change needs both updated.
            Statement stmt = sl.prepare("SELECT * FROM messages");
            ArrayList list;
            try
            {
               int idColumn = StatementUtils.columnIndex(stmt, "id");
               int textColumn = StatementUtils.columnIndex(stmt, "text");
               int timestampColumn = StatementUtils.columnIndex(stmt, "timestamp");
               int editedTextColumn = StatementUtils.columnIndex(stmt, "editedText");
               int editedAtColumn = StatementUtils.columnIndex(stmt, "editedAt");
               int voicePathColumn = StatementUtils.columnIndex(stmt, "voicePath");
               int voiceDurationColumn = StatementUtils.columnIndex(stmt, "voiceDuration");
               int waveformColumn = StatementUtils.columnIndex(stmt, "waveformData");
               int reminderColumn = StatementUtils.columnIndex(stmt, "isReminder");
               int originalCreationColumn = StatementUtils.columnIndex(stmt, "originalCreationTimestamp");
               int scheduledColumn = StatementUtils.columnIndex(stmt, "scheduledTimestamp");
               int valueColumn = StatementUtils.columnIndex(stmt, "value");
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
                     value = new MessageId(raw);
                  }
                  else
                  {
                     value = null;
                  }

                  list.add(new MessageEntity(id, text, timestamp, value, editedText, editedAt, voicePath, voiceDuration, waveform, isReminder, originalCreation, scheduled, null));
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
            Session tx = (Session)arg;
            // No WHERE clause: one step removes every row in messages.
            Statement stmt = tx.prepare("DELETE FROM messages");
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
            LayerScope compData = (LayerScope)arg;
            compData.setOrigin(OriginPoints.pack(1.0f, 0.0f));
            return unit;
         }
         case 19:
         {
            MessageEntity entity = (MessageEntity)arg;
            // Key selector: the raw id is wrapped as a MessageId.
            long id = entity.getId_tcT_7UQ();
            return new MessageId(id);
         }
         case 20:
         {
            DefinitionModule opt = (DefinitionModule)arg;
            // Each number selects the ModuleFactory case that builds the registered type; numbers
            // are not in registration order, so edit them with the type beside them.
            ModuleFactory factory = new ModuleFactory(7);
            ClassLookup lookup = ClassLookups.DEFAULT;
            KotlinClassRef type = lookup.kotlinClassOf(MessagesDatabase.class);
            ScopeQualifier root = RootScope.QUALIFIER;
            DefinitionKind singleton = DefinitionKind.Singleton;
            // All definitions go to the root scope. Services use SingletonEntry with the Singleton
            // kind.
            opt.register(new SingletonEntry(new DefinitionInfo(root, type, factory, singleton)));
            ModuleFactory factory2 = new ModuleFactory(8);
            KotlinClassRef type2 = lookup.kotlinClassOf(ResponseFlowSource.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type2, factory2, singleton)));
            ModuleFactory factory3 = new ModuleFactory(9);
            KotlinClassRef type3 = lookup.kotlinClassOf(MessageRepository.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type3, factory3, singleton)));
            // ExtraModuleFactory numbers form a separate sequence from ModuleFactory numbers.
            ExtraModuleFactory factory4 = new ExtraModuleFactory(0);
            KotlinClassRef type4 = lookup.kotlinClassOf(MessageDataSource.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type4, factory4, singleton)));
            ExtraModuleFactory factory5 = new ExtraModuleFactory(1);
            KotlinClassRef type5 = lookup.kotlinClassOf(AudioRecorder.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type5, factory5, singleton)));
            ModuleFactory factory6 = new ModuleFactory(0);
            KotlinClassRef type6 = lookup.kotlinClassOf(AudioPlayer.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type6, factory6, singleton)));
            ModuleFactory factory7 = new ModuleFactory(11);
            KotlinClassRef type7 = lookup.kotlinClassOf(FileStorage.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type7, factory7, singleton)));
            ModuleFactory factory8 = new ModuleFactory(15);
            KotlinClassRef type8 = lookup.kotlinClassOf(FileManager.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type8, factory8, singleton)));
            ModuleFactory factory9 = new ModuleFactory(16);
            KotlinClassRef type9 = lookup.kotlinClassOf(ExportService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type9, factory9, singleton)));
            ModuleFactory factory10 = new ModuleFactory(17);
            KotlinClassRef type10 = lookup.kotlinClassOf(ImportService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type10, factory10, singleton)));
            ModuleFactory factory11 = new ModuleFactory(18);
            KotlinClassRef type11 = lookup.kotlinClassOf(ClipboardService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type11, factory11, singleton)));
            ModuleFactory factory12 = new ModuleFactory(19);
            KotlinClassRef type12 = lookup.kotlinClassOf(ShareService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type12, factory12, singleton)));
            ModuleFactory factory13 = new ModuleFactory(20);
            KotlinClassRef type13 = lookup.kotlinClassOf(WaveformExtractor.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type13, factory13, singleton)));
            ModuleFactory factory14 = new ModuleFactory(22);
            KotlinClassRef type14 = lookup.kotlinClassOf(VibrationService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type14, factory14, singleton)));
            ModuleFactory factory15 = new ModuleFactory(23);
            KotlinClassRef type15 = lookup.kotlinClassOf(ReminderScheduler.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type15, factory15, singleton)));
            ModuleFactory factory16 = new ModuleFactory(24);
            KotlinClassRef type16 = lookup.kotlinClassOf(NotificationService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type16, factory16, singleton)));
            ModuleFactory factory17 = new ModuleFactory(12);
            KotlinClassRef type17 = lookup.kotlinClassOf(PermissionService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type17, factory17, singleton)));
            ModuleFactory factory18 = new ModuleFactory(13);
            KotlinClassRef type18 = lookup.kotlinClassOf(SettingsRepository.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type18, factory18, singleton)));
            ModuleFactory factory19 = new ModuleFactory(14);
            KotlinClassRef type19 = lookup.kotlinClassOf(ThemeRepository.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type19, factory19, singleton)));
            ModuleFactory factory20 = new ModuleFactory(10);
            KotlinClassRef type20 = lookup.kotlinClassOf(MainViewModel.class);
            // View models use FactoryEntry with the Factory kind instead of the singleton pair.
            DefinitionKind perCall = DefinitionKind.Factory;
            opt.register(new FactoryEntry(new DefinitionInfo(root, type20, factory20, perCall)));
            ModuleFactory factory21 = new ModuleFactory(21);
            KotlinClassRef type21 = lookup.kotlinClassOf(MessagesViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type21, factory21, perCall)));
            ModuleFactory factory22 = new ModuleFactory(25);
            KotlinClassRef type22 = lookup.kotlinClassOf(SettingsViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type22, factory22, perCall)));
            ModuleFactory factory23 = new ModuleFactory(26);
            KotlinClassRef type23 = lookup.kotlinClassOf(SearchViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type23, factory23, perCall)));
            ModuleFactory factory24 = new ModuleFactory(27);
            KotlinClassRef type24 = lookup.kotlinClassOf(RecorderViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type24, factory24, perCall)));
            ModuleFactory factory25 = new ModuleFactory(28);
            KotlinClassRef type25 = lookup.kotlinClassOf(ReminderViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type25, factory25, perCall)));
            ModuleFactory factory26 = new ModuleFactory(29);
            KotlinClassRef type26 = lookup.kotlinClassOf(DetailsViewModel.class);
            opt.register(new FactoryEntry(new DefinitionInfo(root, type26, factory26, perCall)));
            ModuleFactory factory27 = new ModuleFactory(1);
            KotlinClassRef type27 = lookup.kotlinClassOf(BackupService.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type27, factory27, singleton)));
            ModuleFactory factory28 = new ModuleFactory(2);
            KotlinClassRef type28 = lookup.kotlinClassOf(TimeProvider.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type28, factory28, singleton)));
            ModuleFactory factory29 = new ModuleFactory(3);
            KotlinClassRef type29 = lookup.kotlinClassOf(TextFormatter.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type29, factory29, singleton)));
            ModuleFactory factory30 = new ModuleFactory(4);
            KotlinClassRef type30 = lookup.kotlinClassOf(AppLifecycle.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type30, factory30, singleton)));
            ModuleFactory factory31 = new ModuleFactory(5);
            KotlinClassRef type31 = lookup.kotlinClassOf(SearchIndex.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type31, factory31, singleton)));
            ModuleFactory factory32 = new ModuleFactory(6);
            KotlinClassRef type32 = lookup.kotlinClassOf(DateFormatter.class);
            opt.register(new SingletonEntry(new DefinitionInfo(root, type32, factory32, singleton)));
            return unit;
         }
         case 21:
         {
            ValueRange nx = (ValueRange)arg;
            // Renders a half-open range: start 2 and end 5 give "[2, 5)".
            return TextBuilders.closeWith(new StringBuilder("[").append(nx.start).append(", "), nx.end, ')');
         }
         case 22:
         {
            HandleHolder hvl = (HandleHolder)arg;
            ReleasableHandle handle = hvl.handle;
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
            ComposerHandle cs = (ComposerHandle)arg;
            EdgeOverscroll overscroll = null;
            int level = OverscrollDefaults.LEVEL;
            // Context and density come from composition locals and are only used when a config
            // exists.
            Context ctx = (Context)Locals.current((ComposerState)cs, AndroidCompositionLocals_androidKt.b);
            LocalKey densityKey = UiLocals.DENSITY;
            ComposerState state = (ComposerState)cs;
            DisplayDensity density = (DisplayDensity)Locals.current(state, densityKey);
            OverscrollConfig config = (OverscrollConfig)Locals.current(state, OverscrollLocals.CONFIG);
            // Without an OverscrollConfig in the composition the branch returns null, not a
            // default effect.
            if (config != null)
            {
               long color = config.color;
               PaddingSpec padding = config.padding;
               overscroll = new EdgeOverscroll(ctx, density, color, padding);
            }

            return overscroll;
         }
         case 26:
         {
            TransitionScope scope = (TransitionScope)arg;
            // Enter transitions are joined with plus and exit transitions with combine, then
            // paired.
            return ContentTransforms.together(Transitions.enterPrimary(null, 3).plus(Transitions.enterSecondary(null, 7)), Transitions.exitPrimary(null, 3).combine(Transitions.exitSecondary()));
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
            KeyframesConfig av = (KeyframesConfig)arg;
            // One 6000 ms cycle in four quarter turns: each 1500 ms block moves 90 degrees in its
            // first 300 ms, then holds for 1200 ms.
            av.durationMillis = 6000;
            Float quarter = 90.0f;
            // Only this first keyframe sets an easing; the others keep the default.
            av.at(quarter, 300).easing = Easings.EASE;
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
            PropertyReceiver fa = (PropertyReceiver)arg;
            RoleValue role = RoleValue.DEFAULT;
            PropertyRef[] properties = SemanticProps.PROPERTIES;
            PropertyKey key = SemanticKeys.STATE;
            PropertyRef property = SemanticProps.PROPERTIES[1];
            // Only the STATE key is written, with the DEFAULT role.
            fa.set(key, role);
            return unit;
         }
      }
   }

   public final int caseIndex;
}
