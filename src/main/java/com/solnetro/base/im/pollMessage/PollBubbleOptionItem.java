package com.solnetro.base.im.pollMessage;

/**
 * Holds the display state of one poll option row. The fields are package-private and
 * PollBubbleOptionAdapter reads them directly. Instances come only from newBuilder() because the
 * constructor is private, and the setters let the state change after build.
 */
public class PollBubbleOptionItem {
    /**
     * Name of the option
     */
    String optionName;

    /**
     * Poll index start from 0 !!!
     * */
    int voteIndex;

    /**
     * Is this option is castable of not
     */
    boolean isCastable;

    /**
     * Did user cast his vote to this option ???
     */
    boolean isCasted;

    /**
     * Can the vote cast to this option be undone
     * */
    boolean isUndoAble;

    /**
     * message occupation id of poll create message
     */
    String ocid;

    /**
     * vote percentage
     * percentage of user voted to this poll option
     */
    int votePct;

    /**
     * Copies every builder field. Any field never set keeps the Java default: null strings, false
     * flags, and 0 for voteIndex and votePct. So an item built without setVoteIndex votes for
     * option 0.
     */
    private PollBubbleOptionItem(Builder builder) {
        this.optionName = builder.optionName;
        this.voteIndex = builder.voteIndex;
        this.isCastable = builder.isCastable;
        this.isCasted = builder.isCasted;
        this.isUndoAble = builder.isUndoAble;
        this.ocid = builder.ocid;
        this.votePct = builder.votePct;
    }

    /**
     * Each call returns a fresh Builder. One builder may be built more than once, and each build
     * yields a separate item holding the builder's values at that moment.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOcid() {
        return ocid;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getVoteIndex() {
        return voteIndex;
    }

    public int getVotePct() {
        return votePct;
    }

    public boolean isCastable() {
        return isCastable;
    }

    public boolean isCasted() {
        return isCasted;
    }

    public boolean isUndoAble() {
        return isUndoAble;
    }

    public void setCastable(boolean castable) {
        isCastable = castable;
    }

    public void setCasted(boolean casted) {
        isCasted = casted;
    }

    public void setOcid(String ocid) {
        this.ocid = ocid;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setUndoAble(boolean undoAble) {
        isUndoAble = undoAble;
    }

    public void setVoteIndex(int voteIndex) {
        this.voteIndex = voteIndex;
    }

    public void setVotePct(int votePct) {
        this.votePct = votePct;
    }

    /**
     * Builder class for the `PollBubbleOptionItem`
     */
    public final static class Builder {

        /**
         * Name of the option
         */
        private String optionName;

        /**
         * Poll index start from 0 !!!
         * */
        private int voteIndex;

        /**
         * Is this option is castable of not
         */
        private boolean isCastable;

        /**
         * Did user cast his vote to this option ???
         */
        private boolean isCasted;

        /**
         * Can the vote cast to this option be undone
         * */
        private boolean isUndoAble;

        /**
         * message occupation id of poll create message
         */
        private String ocid;


        /**
         * vote percentage
         * percentage of user voted to this poll option
         */
        private int votePct;


        /**
         * This is private, so newBuilder() is the only way to obtain a builder.
         */
        private Builder() {
        }

        public Builder setIsCastable(boolean isCastable) {
            this.isCastable = isCastable;
            return this;
        }

        public Builder setIsCasted(boolean isCasted) {
            this.isCasted = isCasted;
            return this;
        }

        public Builder setIsUndoAble(boolean isUndoAble) {
            this.isUndoAble = isUndoAble;
            return this;
        }

        public Builder setOcid(String ocid) {
            this.ocid = ocid;
            return this;
        }

        public Builder setOptionName(String optionName) {
            this.optionName = optionName;
            return this;
        }

        public Builder setVoteIndex(int voteIndex) {
            this.voteIndex = voteIndex;
            return this;
        }

        public Builder setVotePct(int votePct) {
            this.votePct = votePct;
            return this;
        }

        public PollBubbleOptionItem build() {
            return new PollBubbleOptionItem(this);
        }

    }
}
