package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

/** Koin's [Module] as the app module (DispatchFunction case 20) fills it: each entry is indexed under its primary type. */
class DefinitionModule(private val module: Module) {
    @OptIn(KoinInternalApi::class)
    fun register(entry: DefinitionEntry) = module.indexPrimaryType(entry.factory)
}

/** A Koin [BeanDefinition] without qualifier or secondary types, as every app-module definition is. */
class DefinitionInfo(scope: Qualifier, type: KClass<*>, definition: Definition<Any>, kind: Kind) {
    val bean = BeanDefinition(scope, type, null, definition, kind)
}

/** How Koin makes a definition's instances: [SingletonEntry] once, [FactoryEntry] on every get. */
sealed class DefinitionEntry(val factory: InstanceFactory<*>)
class SingletonEntry(info: DefinitionInfo) : DefinitionEntry(SingleInstanceFactory(info.bean))
class FactoryEntry(info: DefinitionInfo) : DefinitionEntry(FactoryInstanceFactory(info.bean))
