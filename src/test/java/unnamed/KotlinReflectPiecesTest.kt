/*
 * Checks MetadataDecoder, LabelFormatter and ConversionFunction.CONVERT_3 against the library
 * behaviour they reproduce. MetadataDecoder's constructor, method and field signatures and its
 * interface-companion flag are compared call by call with kotlin-reflect's JvmProtoBufUtil. They
 * are read from both a class's metadata and a standard-library package part. LabelFormatter's
 * output for type arguments and for a whole type is compared with fixed strings, and CONVERT_3
 * must restore saved Compose colours.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.typeOf
import off.kys.github_app_updater_lib.model.github.GitHubRelease
import org.junit.Assert.assertEquals
import org.junit.Test

class KotlinReflectPiecesTest {
    /**
     * JvmProtoBufUtil supplies the reference answer that each MetadataDecoder result is compared
     * with.
     */
    private val util = JvmProtoBufUtil.INSTANCE

    @Test
    fun metadataDecoderReadsSignaturesLikeKotlinReflect() {
        // A class (the release model Moshi reads by reflection) and a package part with extension functions.
        val release = GitHubRelease::class.java.getAnnotation(Metadata::class.java)
        // readClassFile takes the Metadata annotation's data1 and data2 arrays and returns a
        // resolver and a class proto. The casts that follow give them the types both
        // implementations accept.
        val (resolver, proto) = MetadataDecoder.readClassFile(release.data1, release.data2)
        resolver as NameResolver; proto as ProtoBuf.Class
        // Both implementations get the same type table, built from the class proto, so any
        // difference comes from the signature logic alone.
        val table = TypeTable(proto.typeTable)
        assertEquals(util.getJvmConstructorSignature(proto.getConstructor(0), resolver, table), MetadataDecoder.constructorSignature(proto.getConstructor(0), resolver, table))
        // The first property of the release model must map to a JVM field named tagName.
        assertEquals("tagName", MetadataDecoder.fieldSignature(proto.propertyList.first(), resolver, table, false)!!.name)

        val files = Class.forName("kotlin.io.FilesKt__UtilsKt").getAnnotation(Metadata::class.java)
        // This metadata describes a package, not a class, so it is read with readPackageFile.
        val (packageResolver, packageProto) = MetadataDecoder.readPackageFile(files.data1, files.data2)
        packageResolver as NameResolver; packageProto as ProtoBuf.Package
        val packageTable = TypeTable(packageProto.typeTable)
        // Every function's signature string is compared in order, and a null must be null on both
        // sides.
        val methods = packageProto.functionList.map { MetadataDecoder.methodSignature(it, packageResolver, packageTable)?.asString() }
        assertEquals(packageProto.functionList.map { util.getJvmMethodSignature(it, packageResolver, packageTable)?.asString() }, methods)
        // The extension receiver shows up as the first File parameter, followed by the target
        // File, then the boolean and the int parameter.
        assert("copyTo(Ljava/io/File;Ljava/io/File;ZI)Ljava/io/File;" in methods)
        // Properties from both protos are checked. Each must be read with the resolver and type
        // table of the proto it came from, which the two lookups below choose.
        for (property in packageProto.propertyList + proto.propertyList) {
            val r = if (property in proto.propertyList) resolver else packageResolver
            val t = if (property in proto.propertyList) table else packageTable
            assertEquals(util.getJvmFieldSignature(property, r, t, true), MetadataDecoder.fieldSignature(property, r, t, true))
            assertEquals(JvmProtoBufUtil.isMovedFromInterfaceCompanion(property), MetadataDecoder.isMovedFromInterfaceCompanion(property))
        }
    }

    @Test
    fun labelFormatterRendersTypeProjections() {
        // Reaches the internal KotlinType behind a KType by calling its getType method through
        // reflection.
        fun KType.kotlinType() = javaClass.getMethod("getType").invoke(this) as KotlinType
        val renderer = DescriptorRenderer.FQ_NAMES_IN_TYPES as DescriptorRendererImpl
        // With 0, LabelFormatter renders one type projection, such as a plain argument, an
        // out-projection or a star. With 2 it renders a whole type together with its arguments.
        val projection = LabelFormatter(renderer, 0)
        val arguments = typeOf<Map<String, out Number>>().kotlinType().arguments + typeOf<List<*>>().kotlinType().arguments
        assertEquals(listOf("kotlin.String", "out kotlin.Number", "*"), arguments.map { projection.invoke(it) })
        assertEquals("kotlin.collections.List<*>", LabelFormatter(renderer, 2).invoke(typeOf<List<*>>().kotlinType()))
    }

    @Test
    fun conversionFunctionRestoresSavedColors() {
        // Compose's ColorSaver stores Unspecified as false and any other colour as its ARGB Int.
        assertEquals(Color.Unspecified, ConversionFunction.CONVERT_3.invoke(false))
        // Any Int is read as ARGB, so 0xFF336699 comes back as the opaque colour with those
        // channels.
        assertEquals(Color(0xFF336699.toInt()), ConversionFunction.CONVERT_3.invoke(0xFF336699.toInt()))
    }
}
