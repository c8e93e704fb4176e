/*
 * Mutable message describing a secure session on one device: user, session id, name, device id and
 * a clone-device flag. The nested builder collects these values through chained setters, and build
 * copies them into a new message. Fields that are never set keep Java defaults, which are null,
 * false and 0.
 */
package com.solnetro.base.data.api.json;

public class SecureSessionCreationMessage {
    public String name;
    public String sessionId;
    public boolean isCloneDevice;
    public String user;
    public int deviceId;

    /**
     * Creates a new builder with default values.
     *
     * @return default builder
     */
    public static final SecureSessionCreationMessageBuilder newBuilder() {
        return new SecureSessionCreationMessageBuilder();
    }

    /**
     * Builder state mirrors the message fields one to one. Adding a field to the message means
     * adding it here too and copying it in build, or the new field stays at its default.
     */
    public static final class SecureSessionCreationMessageBuilder {
        String name;
        String sessionId;
        boolean isCloneDevice;
        String user;
        int deviceId;

        /**
         * The private constructor makes newBuilder the only way to obtain a builder.
         */
        private SecureSessionCreationMessageBuilder() {
        }

        public SecureSessionCreationMessageBuilder setDeviceId(int deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SecureSessionCreationMessageBuilder setIsCloneDevice(boolean isCloneDevice) {
            this.isCloneDevice = isCloneDevice;
            return this;
        }

        public SecureSessionCreationMessageBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SecureSessionCreationMessageBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SecureSessionCreationMessageBuilder setUser(String user) {
            this.user = user;
            return this;
        }

        /**
         * Each call creates a separate message from the builder's current values. Later setter
         * calls therefore do not change messages that were already built, and the builder can be
         * reused.
         */
        public SecureSessionCreationMessage build(){
            SecureSessionCreationMessage message = new SecureSessionCreationMessage();
            message.user = this.user;
            message.sessionId = this.sessionId;
            message.name = this.name;
            message.isCloneDevice = this.isCloneDevice;
            message.deviceId = this.deviceId;
            return message;
        }
    }


    }
