package app.property.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SecurityConfig extends
        GeneratedMessageLite<
                SecurityConfig,
                SecurityConfig.SecurityConfigBuilder> implements
        MessageLiteOrBuilder {
    public SecurityConfig() {
    }
    private int protoCase_ = 0;
    private Object proto_;

    public static final int SEC_VER_FIELD_NUMBER = 2;
    private int secVer_;
    /**
     * <code>.SecurityScheme sec_ver = 2;</code>
     * @return The secVer.
     */
    public SecurityScheme getSecVer() {
        SecurityScheme result = SecurityScheme.forNumber(secVer_);
        return result == null ? SecurityScheme.UNRECOGNIZED : result;
    }
    /**
     * <code>.SecurityScheme sec_ver = 2;</code>
     * @param value The secVer to set.
     */
    public final void setSecVer(SecurityScheme value) {
        secVer_ = value.getNumber();

    }

    public static final int SEC1_FIELD_NUMBER = 11;
    /**
     * <code>.Envelope sec1 = 11;</code>
     */
    public Envelope getSec1() {
        if (protoCase_ == 11) {
            return (Envelope) proto_;
        }
        return Envelope.getDefaultInstance();
    }
    /**
     * <code>.Envelope sec1 = 11;</code>
     */
    public final void setSec1(Envelope value) {
        value.getClass();
        proto_ = value;
        protoCase_ = 11;
    }


    public static SecurityConfig parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final SecurityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SecurityConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new
                        SecurityConfig();
            }
            case NEW_BUILDER: {
                return new SecurityConfigBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "proto_",
                        "protoCase_",
                        "secVer_",
                        Envelope.class,
                };
                String info =
                "\u0000\u0002\u0001\u0000\u0002\u000b\u0002\u0000\u0000\u0000\u0002\u000c\u000b\u003c\u0000";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SecurityConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final app.property.proto.SecurityConfig DEFAULT_INSTANCE;
    static {
        SecurityConfig defaultInstance = new SecurityConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SecurityConfig.class, defaultInstance);
    }

    private static volatile Parser<SecurityConfig> PARSER;

    public static final class SecurityConfigBuilder extends
            GeneratedMessageLite.Builder<
                    SecurityConfig, SecurityConfigBuilder> implements
            MessageLiteOrBuilder {
        public SecurityConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.SecurityScheme sec_ver = 2;</code>
         * @param value The secVer to set.
         * @return This builder for chaining.
         */
        public SecurityConfigBuilder setSecVer(SecurityScheme value) {
            copyOnWrite();
            instance.setSecVer(value);
            return this;
        }

        /**
         * <code>.Envelope sec1 = 11;</code>
         */
        public SecurityConfigBuilder setSec1(Envelope value) {
            copyOnWrite();
            instance.setSec1(value);
            return this;
        }

    }

}
