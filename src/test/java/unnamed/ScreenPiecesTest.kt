package unnamed

import android.app.Application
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
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenPiecesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinModuleGivesEachDefinition() {
        @Suppress("UNCHECKED_CAST")
        val appModule = module(moduleDeclaration = DispatchFunction(20) as Module.() -> Unit)
        val koin = startKoin { androidContext(context); modules(appModule) }.koin
        val definitions = appModule.mappings.values.map { it.beanDefinition }
        assertEquals(24, definitions.size)
        for (definition in definitions) {
            val first = koin.get<Any>(definition.primaryType)
            assertTrue(definition.primaryType.isInstance(first))
            val second = koin.get<Any>(definition.primaryType)
            if (definition.kind == Kind.Singleton) assertSame(first, second) else assertNotSame(first, second)
        }
        assertSame(koin.get<MessagesDatabase>(), koin.get<MessageRepository>().database)
        assertEquals(5, definitions.count { it.kind == Kind.Factory })
    }
}
