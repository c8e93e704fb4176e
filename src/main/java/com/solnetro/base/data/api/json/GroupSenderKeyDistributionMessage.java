/*
 * A one-field payload naming the user a group sender key is meant for. It is built through its
 * builder and serialized by JsonMessageBuilder.getGroupSenderKeyDistributionMessage under
 * "message-data".
 */
package com.solnetro.base.data.api.json;

public class GroupSenderKeyDistributionMessage {
    private String forUser;

    /**
     * Static rather than an instance setter; it is the route by which the builder writes the
     * private field.
     */
    public static void setForUser(GroupSenderKeyDistributionMessage instance, String forUser) {
        instance.forUser = forUser;
    }

    public String getForUser() {
        return forUser;
    }

    public static GroupSenderKeyDistributionMessageBuilder newBuilder() {
        return new GroupSenderKeyDistributionMessageBuilder();
    }

    public static final class GroupSenderKeyDistributionMessageBuilder {
        String forUser;

        private GroupSenderKeyDistributionMessageBuilder() {
        }

        public GroupSenderKeyDistributionMessageBuilder withForUser(String forUser) {
            this.forUser = forUser;
            return this;
        }

        /**
         * Each call returns a new message holding the builder's current forUser, which may be
         * null.
         */
        public GroupSenderKeyDistributionMessage build() {
            GroupSenderKeyDistributionMessage groupSenderKeyDistributionMessage = new GroupSenderKeyDistributionMessage();
            setForUser(groupSenderKeyDistributionMessage, this.forUser);
            return groupSenderKeyDistributionMessage;
        }
    }
}
