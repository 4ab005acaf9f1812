/*
 * Defines a protobuf-lite message that holds one int, status_, under field number 1. The runtime
 * drives it through dynamicMethod, which creates instances and builders, supplies the message info
 * and the default instance, and builds the parser on first request. The static block must run
 * before any Builder is made, because both Builder constructors start from the registered default
 * instance.
 */
package app.property.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatusResponse2 extends GeneratedMessageLite<StatusResponse2, StatusResponse2.Builder> implements MessageLiteOrBuilder{
    public StatusResponse2() {
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    public static StatusResponse2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StatusResponse2();
            }
            case NEW_BUILDER: {
                // The Builder constructor never reads its token, so passing null here is fine.
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "status_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StatusResponse2> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile PARSER is read again under the class
                    // lock, so concurrent first callers still build only one parser.
                    synchronized (StatusResponse2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StatusResponse2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized as 1, and the set request below stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }

    private static final StatusResponse2 DEFAULT_INSTANCE;

    static {
        StatusResponse2 defaultInstance = new StatusResponse2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StatusResponse2.class, defaultInstance);
    }

    private static volatile Parser<StatusResponse2> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<StatusResponse2, Builder> implements MessageLiteOrBuilder {
        public Builder(BuilderToken token) {
            this();
        }

        public Builder() {
            // Reads DEFAULT_INSTANCE through defaultInstance(), so every builder starts from the
            // shared registered instance.
            super(StatusResponse2.defaultInstance());
        }
    }
}
