/*
 * Reads Kotlin class and package metadata and derives JVM member signatures from it. readClassFile
 * and readPackageFile decode the string array with BitEncoding, read a length-delimited string
 * table into a JvmNameResolver, then parse the rest of the same stream as a Class or Package
 * message with the shared extensionRegistry. The constructor, method and field signature helpers
 * first use the name and descriptor stored in the JVM signature extensions. Otherwise they rebuild
 * a descriptor from proto types through typeToString, and return null when any needed type has no
 * class name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoTypeTableUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmFlags;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmFieldSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmMethodSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmPropertySignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Method;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MetadataDecoder {
	/**
	 * Built once in the static block and passed to every parse, so the JvmProtoBuf extensions
	 * later read through getExtensionOrNull and getExtension are present on the parsed messages.
	 */
	public final static ExtensionRegistryLite extensionRegistry;
	static {
		ExtensionRegistryLite extensions = ExtensionRegistryLite.newInstance();
		extensions.add(JvmProtoBuf.constructorSignature);
		extensions.add(JvmProtoBuf.methodSignature);
		extensions.add(JvmProtoBuf.lambdaClassOriginName);
		extensions.add(JvmProtoBuf.propertySignature);
		extensions.add(JvmProtoBuf.flags);
		extensions.add(JvmProtoBuf.typeAnnotation);
		extensions.add(JvmProtoBuf.isRaw);
		extensions.add(JvmProtoBuf.typeParameterAnnotation);
		extensions.add(JvmProtoBuf.classModuleName);
		extensions.add(JvmProtoBuf.classLocalVariable);
		extensions.add(JvmProtoBuf.anonymousObjectOriginName);
		extensions.add(JvmProtoBuf.jvmClassFlags);
		extensions.add(JvmProtoBuf.packageModuleName);
		extensions.add(JvmProtoBuf.packageLocalVariable);
		extensionRegistry = extensions;
	}

	public static Method constructorSignature(Constructor constructor, NameResolver nameResolver, TypeTable typeTable) {
		// These getClass() calls serve only as null checks, throwing NullPointerException for a
		// null argument.
		constructor.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		GeneratedExtension extension = JvmProtoBuf.constructorSignature;
		extension.getClass();
		JvmMethodSignature signature = (JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(constructor, extension);
		String name = "<init>";
		if (signature != null && signature.hasName()) {
			name = nameResolver.getString(signature.getName());
		}
		String desc;
		if (signature != null && signature.hasDesc()) {
			desc = nameResolver.getString(signature.getDesc());
		} else {
			Iterable valueParameters = constructor.getValueParameterList();
			valueParameters.getClass();
			// Presized to the parameter count when the list is a Collection, otherwise to 10.
			ArrayList parameterTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(valueParameters, 10));
			for (Object item : valueParameters) {
				ValueParameter valueParameter = (ValueParameter) item;
				valueParameter.getClass();
				String type = typeToString(ProtoTypeTableUtilKt.type(valueParameter, typeTable), nameResolver);
				// One unmappable type makes the whole descriptor unknown, so null is returned
				// instead of a partial one.
				if (type == null) {
					return null;
				}
				parameterTypes.add(type);
			}
			// No separator, prefix ( and postfix )V; the limit -1 means no truncation, so the ...
			// marker is never added.
			desc = CollectionsKt.joinToString(parameterTypes, "", "(", ")V", -1, "...", null);
		}
		return new Method(name, desc);
	}

	/**
	 * Returns null without a propertySignature extension, or when that extension has no field
	 * entry and hasSyntheticMethods is true. Name index and descriptor come from the field entry
	 * when set; otherwise they come from the property's own name and its return type, and the
	 * result is null if that type has no class name.
	 */
	public static Field fieldSignature(Property property, NameResolver nameResolver, TypeTable typeTable, boolean hasSyntheticMethods) {
		property.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		GeneratedExtension extension = JvmProtoBuf.propertySignature;
		extension.getClass();
		JvmPropertySignature signatureExtension = (JvmPropertySignature) ProtoBufUtilKt.getExtensionOrNull(property, extension);
		if (signatureExtension == null) {
			return null;
		}
		JvmFieldSignature fieldSignature = signatureExtension.hasField() ? signatureExtension.getField() : null;
		if (fieldSignature == null && hasSyntheticMethods) {
			return null;
		}
		int nameIndex = (fieldSignature == null || !fieldSignature.hasName()) ? property.getName() : fieldSignature.getName();
		String desc;
		if (fieldSignature != null && fieldSignature.hasDesc()) {
			desc = nameResolver.getString(fieldSignature.getDesc());
		} else {
			desc = typeToString(ProtoTypeTableUtilKt.returnType(property, typeTable), nameResolver);
			if (desc == null) {
				return null;
			}
		}
		return new Field(nameResolver.getString(nameIndex), desc);
	}

	public static Method methodSignature(Function proto, NameResolver nameResolver, TypeTable typeTable) {
		proto.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		GeneratedExtension extension = JvmProtoBuf.methodSignature;
		extension.getClass();
		JvmMethodSignature signature = (JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(proto, extension);
		int nameIndex = (signature != null && signature.hasName()) ? signature.getName() : proto.getName();
		String desc;
		if (signature == null || !signature.hasDesc()) {
			// The receiver type is stored inline or looked up by id. With neither there is no
			// receiver.
			Type receiverType = proto.hasReceiverType() ? proto.getReceiverType() : proto.hasReceiverTypeId() ? typeTable.get(proto.getReceiverTypeId()) : null;
			// listOfNotNull gives an empty list when there is no receiver, so plus below adds
			// nothing for it.
			List receiverTypes = CollectionsKt.listOfNotNull(receiverType);

			Iterable valueParameterList = proto.getValueParameterList();
			valueParameterList.getClass();
			ArrayList parameterTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(valueParameterList, 10));
			for (Object item : valueParameterList) {
				ValueParameter valueParameter = (ValueParameter) item;
				valueParameter.getClass();
				// Types are gathered first and mapped in the next loop, so the receiver and the
				// parameters pass the same null check.
				parameterTypes.add(ProtoTypeTableUtilKt.type(valueParameter, typeTable));
			}
			List allTypes = CollectionsKt.plus(receiverTypes, parameterTypes);

			ArrayList parameterDescriptors = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTypes, 10));
			for (Object item : allTypes) {
				Type parameterType = (Type) item;
				String type = typeToString(parameterType, nameResolver);
				if (type == null) {
					return null;
				}
				parameterDescriptors.add(type);
			}
			String returnType = typeToString(ProtoTypeTableUtilKt.returnType(proto, typeTable), nameResolver);
			if (returnType == null) {
				return null;
			}
			desc = CollectionsKt.joinToString(parameterDescriptors, "", "(", ")", -1, "...", null) + returnType;
		} else {
			desc = nameResolver.getString(signature.getDesc());
		}
		return new Method(nameResolver.getString(nameIndex), desc);
	}

	/**
	 * Reads the int stored in the JvmProtoBuf.flags extension and tests the
	 * IS_MOVED_FROM_INTERFACE_COMPANION bit field in it.
	 */
	public static final boolean isMovedFromInterfaceCompanion(Property proto) {
		proto.getClass();
		BooleanFlagField isMovedFlag = JvmFlags.INSTANCE.getIS_MOVED_FROM_INTERFACE_COMPANION();
		GeneratedExtension extension = JvmProtoBuf.flags;
		Object flags = proto.getExtension(extension);
		// Throws NullPointerException if the extension value is null.
		flags.getClass();
		return isMovedFlag.get(((Number) flags).intValue());
	}

	/**
	 * Only a type that names a class yields a descriptor: its qualified name from the resolver is
	 * passed to ClassMapperLite.mapClass. Any other type gives null, which the signature helpers
	 * above turn into a null result.
	 */
	public static String typeToString(Type proto, NameResolver nameResolver) {
		return proto.hasClassName() ? ClassMapperLite.mapClass(nameResolver.getQualifiedClassName(proto.getClassName())) : null;
	}

	/**
	 * Reads one length-delimited StringTableTypes message, which leaves the stream at the bytes
	 * that follow, and pairs it with the strings array to resolve name indexes. parseDelimitedFrom
	 * returns null at end of stream, and requireNonNull turns that into a NullPointerException.
	 */
	public static JvmNameResolver readNameResolver(ByteArrayInputStream stream, String[] strings) throws InvalidProtocolBufferException {
		StringTableTypes stringTable = (StringTableTypes) StringTableTypes.PARSER.parseDelimitedFrom(stream, extensionRegistry);
		return new JvmNameResolver(Objects.requireNonNull(stringTable), strings);
	}

	/**
	 * The string table must be read before the class message because both come from one stream in
	 * that order. Returns a Pair of the resolver and the Class message.
	 */
	public static final Pair readClassFile(String[] encodedData, String[] strings) throws InvalidProtocolBufferException {
		strings.getClass();
		byte[] decoded = BitEncoding.decodeBytes(encodedData);
		ByteArrayInputStream stream = new ByteArrayInputStream(decoded);
		JvmNameResolver nameResolver = readNameResolver(stream, strings);
		Parser parser = Class.PARSER;
		parser.getClass();
		CodedInputStream input = CodedInputStream.newInstance(stream);
		// parsePartialFrom skips the required-field check. checkLastTagWas(0) confirms the input
		// ended rather than stopping at a group end tag, and checkInitialized rejects missing
		// required fields, so both run before the cast.
		MessageLite message = (MessageLite) parser.parsePartialFrom(input, extensionRegistry);
		try {
			input.checkLastTagWas(0);
		} catch (InvalidProtocolBufferException e) {
			// keep the partly parsed message on the failure
			e.setUnfinishedMessage(message);
			throw e;
		}
		MetadataDecoder.checkInitialized(message);
		Class classProto = (Class) message;
		return new Pair(nameResolver, classProto);
	}

	/**
	 * Follows the same steps as readClassFile for a Package message but declares no throws. Every
	 * Throwable, including InvalidProtocolBufferException, is rethrown unchanged through
	 * sneakyThrow, so callers can receive checked exceptions without catching them.
	 */
	public static final Pair readPackageFile(String[] encodedData, String[] strings) {
		try {
			encodedData.getClass();
			strings.getClass();
			byte[] decoded = BitEncoding.decodeBytes(encodedData);
			ByteArrayInputStream stream = new ByteArrayInputStream(decoded);
			JvmNameResolver nameResolver = readNameResolver(stream, strings);
			Parser parser = Package.PARSER;
			parser.getClass();
			CodedInputStream input = CodedInputStream.newInstance(stream);
			MessageLite message = (MessageLite) parser.parsePartialFrom(input, extensionRegistry);
			try {
				input.checkLastTagWas(0);
			} catch (InvalidProtocolBufferException e) {
				// keep the partly parsed message on the failure
				e.setUnfinishedMessage(message);
				throw e;
			}
			MetadataDecoder.checkInitialized(message);
			Package packageProto = (Package) message;
			return new Pair(nameResolver, packageProto);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw keyword lets the method end without a return
			// value.
			throw sneakyThrow(thrown);
		}
	}

	// AbstractParser's private checkMessageInitialized: a message missing required fields fails.
	private static void checkInitialized(MessageLite message) throws InvalidProtocolBufferException {
		// A null message passes unchecked; an uninitialized one becomes an
		// InvalidProtocolBufferException that carries the message as unfinished.
		if (message != null && !message.isInitialized()) {
			throw new UninitializedMessageException(message).asInvalidProtocolBufferException().setUnfinishedMessage(message);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original exception object propagates unchanged whatever
		// its type.
		throw (T) thrown;
	}
}
