/*
 * Defines a lite protobuf message with no fields of its own, registered once as a shared default
 * instance. dynamicMethod is the single entry point that returns its state, its message info, new
 * instances or the default instance, depending on the requested operation number.
 */
package unnamed;

public final class DefaultProtoMessage extends GeneratedMessageLite
		implements MessageOrBuilder {
	private static final DefaultProtoMessage DEFAULT_INSTANCE;
	/**
	 * Starts at 2, a value the fallthrough branch of dynamicMethod never writes; that branch only
	 * stores 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;
	private FieldList unknownFields;

	static {
		DefaultProtoMessage message = new DefaultProtoMessage();
		DEFAULT_INSTANCE = message;
		GeneratedMessageLite.registerDefaultInstance(DefaultProtoMessage.class, message);
	}

	public DefaultProtoMessage() {
		unknownFields = ObjectArrayList.EMPTY;
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
		// Cases are shifted by one, so operation 1 returns the flag, 3 the message info, 4 a new
		// message, 5 a ModelBuilder3 and 6 the default instance. Values 2 and 7 fall through and
		// store 0 when arg0 is null, otherwise 1.
		switch (methodToInvoke - 1) {
			case 0:
				return memoizedIsInitialized;
			case 2:
				Object[] objects = {"", DetectionSettingsMessage.class};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new DefaultProtoMessage();
			case 4:
				return new ModelBuilder3();
			case 5:
				return DEFAULT_INSTANCE;
		}
		memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
		return null;
	}

	public static DefaultProtoMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
