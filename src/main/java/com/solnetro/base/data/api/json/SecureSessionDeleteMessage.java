/*
 * Mutable message naming a secure session to delete, with the same five fields as the creation
 * message. A private-constructor builder collects the values through chained setters, and build
 * copies them into a fresh instance. Any field left unset stays at its Java default, which is
 * null, false or 0.
 */
package com.solnetro.base.data.api.json;

public class SecureSessionDeleteMessage {
    public int deviceId;
    public boolean isCloneDevice;
    public String user;
    public String sessionId;
    public String name;

    /**
     * Creates a new builder with default values.
     *
     * @return default builder
     */
    public static final SecureSessionDeleteMessageBuilder newBuilder() {
        return new SecureSessionDeleteMessageBuilder();
    }

    /**
     * Each setter returns this, so calls can be chained in any order before build. Calling a
     * setter twice keeps only the last value.
     */
    public static final class SecureSessionDeleteMessageBuilder {
        int deviceId;
        boolean isCloneDevice;
        String user;
        String sessionId;
        String name;

        /**
         * The builder is only reachable through newBuilder, because this constructor is private.
         */
        private SecureSessionDeleteMessageBuilder() {
        }

        public SecureSessionDeleteMessageBuilder setDeviceId(int deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SecureSessionDeleteMessageBuilder setIsCloneDevice(boolean isCloneDevice) {
            this.isCloneDevice = isCloneDevice;
            return this;
        }

        public SecureSessionDeleteMessageBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SecureSessionDeleteMessageBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SecureSessionDeleteMessageBuilder setUser(String user) {
            this.user = user;
            return this;
        }

        /**
         * Copies all five builder fields into a new message on every call. Messages built earlier
         * are unaffected by later setter calls on the same builder.
         */
        public SecureSessionDeleteMessage build(){
            SecureSessionDeleteMessage message = new SecureSessionDeleteMessage();
            message.deviceId = this.deviceId;
            message.isCloneDevice = this.isCloneDevice;
            message.user = this.user;
            message.sessionId = this.sessionId;
            message.name = this.name;
            return message;
        }
    }


}
