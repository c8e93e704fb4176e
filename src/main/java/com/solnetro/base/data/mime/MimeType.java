package com.solnetro.base.data.mime;

/**
 * What a chat message holds. The name is what the messages table stores in mime_type.
 */
public enum MimeType {
    Text,
    Link,
    Image,
    Audio,
    Video,
    Document,
    GIF,
    Sticker,
    StaticSticker,
    CallRejectSticker,
    Location,
    LocationRequest,
    Contact,
    Event,
    Poll,
    PollVote,
    Reaction,
    Call,
    Group_Call,
    VoiceMail,
    System,
    ChatCleared,
    Deleted,
    UserDeleted,
    NumberChange,
    BlockUnblock,
    DecryptionFailed,
    Dummy
}
