/*
 * Checks three separate pieces. The Koin module built through DispatchFunction and
 * DefinitionModule must resolve each of its definitions with the lifetime its kind sets.
 * ContentLambda must draw a selected, clickable surface around its content. CommonLocalsProvider
 * must hand its UriHandler to content composed under it. The suppression lets this file reach
 * declarations Kotlin would otherwise hide, such as Compose's Owner.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import off.kys.backtalk.data.local.database.MessagesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenPiecesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stopping Koin after every test lets the next startKoin begin from an empty global
        // context, since starting it twice throws.
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinModuleGivesEachDefinition() {
        val appModule = module { DispatchFunction(20).invoke(DefinitionModule(this)) }
        val koin = startKoin { androidContext(context); modules(appModule) }.koin
        // Reads the definitions straight from the module's internal mappings, which is what the
        // opt-in above allows.
        val definitions = appModule.mappings.values.map { it.beanDefinition }
        // These counts pin the module's shape: adding or removing a definition changes them.
        assertEquals(32, definitions.size)
        for (definition in definitions) {
            val first = koin.get<Any>(definition.primaryType)
            assertTrue(definition.primaryType.isInstance(first))
            val second = koin.get<Any>(definition.primaryType)
            // A singleton definition must return one instance on both lookups; any other kind must
            // return two distinct instances.
            if (definition.kind == Kind.Singleton) assertSame(first, second) else assertNotSame(first, second)
        }
        // The repository must be wired to the same database singleton that the module provides.
        assertSame(koin.get<MessagesDatabase>(), koin.get<MessageRepository>().database)
        assertEquals(7, definitions.count { it.kind == Kind.Factory })
    }

    /**
     * Lazy, so the Koin test never builds an activity.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    private fun show(content: @Composable () -> Unit): RootForTest {
        activity.setContent { MaterialTheme { content() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Depth-first search of the view tree for the Compose root that owns the semantics.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    @Test
    fun selectableSurfaceShowsItsContentAndClicks() {
        var clicks = 0
        val root = show {
            // Color.Red.value is an unsigned packed color, converted to Long to fit the lambda's
            // parameter.
            val surface = ContentLambda(Modifier, RoundedCornerShape(8.dp), Color.Red.value.toLong(), 0f, BorderStroke(1.dp, Color.Black),
                true, remember { MutableInteractionSource() }, true, { clicks++ }, { c: androidx.compose.runtime.Composer, _: Int ->
                    ScreenBridges.compose(c) { Text("chip") } })
            surface.invoke(currentComposer, 0)
        }
        // The merged node holding exactly the text "chip" is the surface itself, which carries
        // both the selection and the click action.
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("chip") }
        assertEquals(true, node.config.getOrNull(SemanticsProperties.Selected))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun commonLocalsCarryTheOwnersUriHandler() {
        val handler = object : UriHandler { override fun openUri(uri: String) {} }
        var seen: UriHandler? = null
        show {
            // The cast holds because LocalView here is the Compose view that owns this
            // composition. seen captures LocalUriHandler from inside the provided content.
            CommonLocalsProvider(handler).provide(LocalView.current as Owner, { c: androidx.compose.runtime.Composer, _: Int ->
                ScreenBridges.compose(c) { seen = LocalUriHandler.current } }, currentComposer, 0)
        }
        assertSame(handler, seen)
    }
}
