package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Rebuilds JVM names and descriptors from encoded metadata protos, and reads the string table and
 * the class or package proto from one byte stream.
 */
public final class MetadataDecoder {
	public final static ProtoExtensionRegistry extensionRegistry;
	static {
		// Only extensions added here are parsed as typed extensions by the parsers below; others
		// would not be returned by getExtensionOrNull.
		ProtoExtensionRegistry extensions = new ProtoExtensionRegistry();
		extensions.add(JvmExtensions.constructorSignature);
		extensions.add(JvmExtensions.methodSignature);
		extensions.add(JvmExtensions.lambdaClassOriginName);
		extensions.add(JvmExtensions.propertySignature);
		extensions.add(JvmExtensions.flags);
		extensions.add(JvmExtensions.typeAnnotation);
		extensions.add(JvmExtensions.isRaw);
		extensions.add(JvmExtensions.typeParameterAnnotation);
		extensions.add(JvmExtensions.classModuleName);
		extensions.add(JvmExtensions.classLocalVariable);
		extensions.add(JvmExtensions.anonymousObjectOriginName);
		extensions.add(JvmExtensions.jvmClassFlags);
		extensions.add(JvmExtensions.packageModuleName);
		extensions.add(JvmExtensions.packageLocalVariable);
		extensionRegistry = extensions;
	}

	/**
	 * Bit 1 of the signature extension means an explicit name is present, and bit 2 means an
	 * explicit descriptor is present. Returns null if any parameter type has no class name.
	 */
	public static MethodSignature constructorSignature(ConstructorProto constructor, NameLookup nameResolver, TypeLookup typeTable) {
		constructor.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		ProtoExtension isJvmConstructor = JvmExtensions.constructorSignature;
		isJvmConstructor.getClass();
		MemberSignatureProto constructorAnnotationSignature = (MemberSignatureProto) ProtoUtils.getExtensionOrNull(constructor, isJvmConstructor);
		// Without an explicit name, the constructor name is used.
		String name = "<init>";
		if (constructorAnnotationSignature != null && (constructorAnnotationSignature.bitField & 1) == 1) {
			name = nameResolver.getString(constructorAnnotationSignature.name);
		}
		String desc;
		if (constructorAnnotationSignature != null && (constructorAnnotationSignature.bitField & 2) == 2) {
			desc = nameResolver.getString(constructorAnnotationSignature.desc);
		} else {
			Iterable valueParameters = constructor.valueParameterList;
			valueParameters.getClass();
			ArrayList parameterTypes = new ArrayList(CollectionUtils.sizeOrDefault(valueParameters, 10));
			for (Object item : valueParameters) {
				ValueParameterProto valueParameter = (ValueParameterProto) item;
				valueParameter.getClass();
				String type = typeToString(ProtoTypeUtils.valueParameterType(valueParameter, typeTable), nameResolver);
				if (type == null) {
					return null;
				}
				parameterTypes.add(type);
			}
			// Parameter descriptors are joined with no separator and void is appended; for
			// example, descriptors A and B give (AB)V.
			desc = IterableUtils.joinToString(parameterTypes, "", "(", ")V", null, 56);
		}
		return new MethodSignature(name, desc);
	}

	/**
	 * Returns null when the property signature extension is absent, or when there is no field
	 * signature and hasSyntheticMethods is true.
	 */
	public static FieldSignature functionSignature(PropertyProto function, NameLookup nameResolver, TypeLookup typeTable, boolean hasSyntheticMethods) {
		function.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		ProtoExtension isJvmMethod = JvmExtensions.propertySignature;
		isJvmMethod.getClass();
		PropertySignatureProto signatureExtension = (PropertySignatureProto) ProtoUtils.getExtensionOrNull(function, isJvmMethod);
		if (signatureExtension == null) {
			return null;
		}
		FieldSignatureProto fieldSignature = (signatureExtension.bitField & 1) == 1 ? signatureExtension.field : null;
		if (fieldSignature == null && hasSyntheticMethods) {
			return null;
		}
		// The field's own name index is used only when its bit 1 is set; otherwise the proto's
		// name is used.
		int n = (fieldSignature == null || (fieldSignature.bitField & 1) != 1) ? function.name : fieldSignature.name;
		String desc;
		if (fieldSignature != null && (fieldSignature.bitField & 2) == 2) {
			desc = nameResolver.getString(fieldSignature.desc);
		} else {
			// Without an explicit descriptor, one is built from the property type.
			desc = typeToString(ProtoTypeUtils.propertyType(function, typeTable), nameResolver);
			if (desc == null) {
				return null;
			}
		}
		return new FieldSignature(nameResolver.getString(n), desc);
	}

	/**
	 * Uses the explicit name and descriptor from the extension when bits 1 and 2 are set;
	 * otherwise it builds the descriptor from the types.
	 */
	public static MethodSignature propertySignature(FunctionProto proto, NameLookup nameResolver, TypeLookup typeTable) {
		proto.getClass();
		nameResolver.getClass();
		typeTable.getClass();
		ProtoExtension isJvmMethod = JvmExtensions.methodSignature;
		isJvmMethod.getClass();
		MemberSignatureProto jvmMethod = (MemberSignatureProto) ProtoUtils.getExtensionOrNull(proto, isJvmMethod);
		int n = (jvmMethod != null && (jvmMethod.bitField & 1) == 1) ? jvmMethod.name : proto.name;
		String desc;
		if (jvmMethod == null || (jvmMethod.bitField & 2) != 2) {
			int flags = proto.flags;

			// Flag 32 means the receiver type is stored inline, and flag 64 means it is looked up
			// by id. With neither there is no receiver.
			TypeProto receiverType = (flags & 32) == 32 ? proto.receiverType : (flags & 64) == 64 ? typeTable.get(proto.receiverTypeId) : null;
			List list = CollectionUtils.listOfNotNull(receiverType);

			Iterable valueParameterList = proto.valueParameterList;
			valueParameterList.getClass();
			ArrayList parameterTypes = new ArrayList(CollectionUtils.sizeOrDefault(valueParameterList, 10));
			for (Object item : valueParameterList) {
				ValueParameterProto valueParameter = (ValueParameterProto) item;
				valueParameter.getClass();
				parameterTypes.add(ProtoTypeUtils.valueParameterType(valueParameter, typeTable));
			}
			// The receiver, when present, comes before the value parameters as the first
			// descriptor parameter.
			ArrayList allTypes = IterableUtils.plus(list, parameterTypes);

			ArrayList parameterDescriptors = new ArrayList(CollectionUtils.sizeOrDefault(allTypes, 10));
			for (Object item : allTypes) {
				TypeProto valueParameter = (TypeProto) item;
				String type = typeToString(valueParameter, nameResolver);
				if (type == null) {
					return null;
				}
				parameterDescriptors.add(type);
			}
			String returnType = typeToString(ProtoTypeUtils.returnType(proto, typeTable), nameResolver);
			if (returnType == null) {
				return null;
			}
			// For example, receiver R, parameter A and return type T give (RA)T.
			desc = IterableUtils.joinToString(parameterDescriptors, "", "(", ")", null, 56) + returnType;
		} else {
			desc = nameResolver.getString(jvmMethod.desc);
		}
		return new MethodSignature(nameResolver.getString(n), desc);
	}

	public static final boolean isSuspend(PropertyProto proto) {
		proto.getClass();
		BooleanFlagField isSuspendExtension = JvmFlagFields.suspendFlag;
		ProtoExtension extension = JvmExtensions.flags;
		Object inv0 = proto.getExtension(extension);
		// Throws NullPointerException if the flags extension has no value.
		inv0.getClass();
		return isSuspendExtension.get(((Number) inv0).intValue());
	}

	/**
	 * Null when the type has no class name; callers then give up on the whole signature.
	 */
	public static String typeToString(TypeProto proto, NameLookup nameResolver) {
		return proto.hasClassName() ? DescriptorMapper.mapClass(nameResolver.resolveClassName(proto.className)) : null;
	}

	/**
	 * Reads a length-delimited string table from the front of the stream and leaves the stream
	 * just past it.
	 */
	public static StringTableNameResolver readPackageFragment(ByteArrayInputStream stream, String[] strings) {
		Object companion = StringTableNameResolver.companion;
		StringTableProto fragmentProto = (StringTableProto) StringTableProto.PARSER.parseDelimitedFrom(stream, extensionRegistry);
		// Throws NullPointerException if no message was parsed.
		return new StringTableNameResolver(Objects.requireNonNull(fragmentProto), strings);
	}

	public static final MetadataPair readClassFile(String[] encodedData, String[] strings) throws ProtoParseException {
		strings.getClass();
		byte[] decoded = EncodedBytes.decode(encodedData);
		ByteArrayInputStream stream = new ByteArrayInputStream(decoded);
		// The string table must be read first, because the class proto follows it in the same
		// stream.
		StringTableNameResolver nameResolver = readPackageFragment(stream, strings);
		ProtoParser parser = ClassProto.PARSER;
		parser.getClass();
		CodedInput input = new CodedInput(stream);
		AbstractProtoMessage message = (AbstractProtoMessage) parser.parsePartialFrom(input, extensionRegistry);
		try {
			// Tag 0 means the input ended exactly at a message boundary.
			input.checkLastTagWas(0);
		} catch (ProtoParseException e) {
			// keep the partly parsed message on the failure
			e.unfinishedMessage = message;
			throw e;
		}
		// Throws if required fields are missing after the partial parse.
		ProtoParser.checkInitialized(message);
		ClassProto classProto = (ClassProto) message;
		return new MetadataPair(nameResolver, classProto);
	}

	/**
	 * Same steps as readClassFile but for a package proto, and checked exceptions propagate
	 * unchanged without being declared.
	 */
	public static final MetadataPair readClassFileUnchecked(String[] encodedData, String[] strings) {
		try {
			encodedData.getClass();
			strings.getClass();
			byte[] decoded = EncodedBytes.decode(encodedData);
			ByteArrayInputStream stream = new ByteArrayInputStream(decoded);
			StringTableNameResolver nameResolver = readPackageFragment(stream, strings);
			ProtoParser parser = PackageProto.PARSER;
			parser.getClass();
			CodedInput input = new CodedInput(stream);
			AbstractProtoMessage message = (AbstractProtoMessage) parser.parsePartialFrom(input, extensionRegistry);
			try {
				input.checkLastTagWas(0);
			} catch (ProtoParseException e) {
				// keep the partly parsed message on the failure
				e.unfinishedMessage = message;
				throw e;
			}
			ProtoParser.checkInitialized(message);
			PackageProto classProto = (PackageProto) message;
			return new MetadataPair(nameResolver, classProto);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw here only ends the method for the compiler.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast performs no check at run time.
		throw (T) thrown;
	}
}
