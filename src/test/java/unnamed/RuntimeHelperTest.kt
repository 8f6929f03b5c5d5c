/*
 * Checks RuntimeHelper pieces against the libraries they plug into. One test runs real HTTP calls
 * through Retrofit with a converter factory that hands out KIND_4 or KIND_1. The other compares
 * toMutableCollection, KIND_2.equivalent and KIND_2.normalize with kotlin-reflect's own answers on
 * the same built-in descriptors and types. TextMeasurerBridge sits here so the Java test in this
 * package can measure text.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import java.lang.reflect.Type

class RuntimeHelperTest {
    interface Api {
        @GET("kept")
        fun kept(): Call<Any>

        @GET("dropped")
        fun dropped(): Call<String>
    }

    @Test
    fun retrofitUsesTheConvertersOnRealCalls() {
        val server = MockWebServer()
        // Responses are served in the order they are enqueued, which matches the order of the two
        // calls below.
        server.enqueue(MockResponse().setBody("kept body"))
        server.enqueue(MockResponse().setBody("dropped body"))
        val factory = object : Converter.Factory() {
            // Retrofit asks the factory for each service method's body type: Any gets KIND_4, and
            // any other type, here String, gets KIND_1.
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
                (if (type == Any::class.java) RuntimeHelper.KIND_4 else RuntimeHelper.KIND_1) as Converter<ResponseBody, *>
        }
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(factory).build().create(Api::class.java)
        // Under KIND_4 the body arrives as the raw ResponseBody and can still be read as text.
        assertEquals("kept body", (api.kept().execute().body() as ResponseBody).string())
        // Under KIND_1 the body comes back null even though the server sent text.
        assertNull(api.dropped().execute().body())
        server.shutdown()
    }

    /** kotlin-reflect's own objects answer the same as RuntimeHelper on the same descriptors and types. */
    @Test
    fun reflectPiecesAnswerLikeKotlinReflect() {
        val builtIns = DefaultBuiltIns()
        val list = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.List"))
        val mutableList = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.MutableList"))
        // List maps to MutableList and Collection to whatever kotlin-reflect's mapper gives.
        // String has no mutable counterpart, so that call throws.
        assertEquals(mutableList, RuntimeHelper.toMutableCollection(list))
        assertEquals(JavaToKotlinClassMapper.INSTANCE.convertReadOnlyToMutable(builtIns.collection), RuntimeHelper.toMutableCollection(builtIns.collection))
        assertThrows(IllegalArgumentException::class.java) { RuntimeHelper.toMutableCollection(builtIns.string) }

        fun function(owner: DeclarationDescriptor, name: String) = (owner as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)
            .unsubstitutedMemberScope.getContributedFunctions(Name.identifier(name), NoLookupLocation.FROM_REFLECTION).first()
        // The nine descriptors mix classes, members of both list types, their type parameters and
        // two containing declarations, so the pairs include equal, overriding and unrelated ones.
        val descriptors = listOf(list, mutableList, function(list, "get"), function(mutableList, "get"),
            function(mutableList, "add"), list.declaredTypeParameters.single(), mutableList.declaredTypeParameters.single(),
            list.containingDeclaration, builtIns.string.containingDeclaration)
        // Every ordered pair is tried with both allowCopies values, 9 × 9 × 2 = 162 checks, and
        // kotlin-reflect is always asked with its fourth flag set to true.
        for (first in descriptors) for (second in descriptors) for (allowCopies in listOf(false, true)) {
            assertEquals("$first ~ $second", DescriptorEquivalenceForOverrides.INSTANCE.areEquivalent(first, second, allowCopies, true),
                RuntimeHelper.KIND_2.equivalent(first, second, allowCopies))
        }

        val string = builtIns.stringType
        // A nullable intersection of String and Comparable, so normalization has to handle both an
        // intersection and a change of nullability.
        val intersection = IntersectionTypeConstructor(listOf(string, builtIns.comparable.defaultType)).createType().makeNullableAsSpecified(true)
        for (type in listOf(string, KotlinTypeFactory.flexibleType(string, builtIns.nullableAnyType), intersection)) {
            // The types are compared through toString, so only their printed forms must agree.
            assertEquals(KotlinTypePreparator.Default.INSTANCE.prepareType(type).toString(), RuntimeHelper.KIND_2.normalize(type).toString())
        }
    }
}

/** Java cannot pass TextMeasurer.measure's value-class defaults. */
object TextMeasurerBridge {
    @JvmStatic
    fun measure(measurer: androidx.compose.ui.text.TextMeasurer, text: String) = measurer.measure(text)
}
