package app.chat2;

import java.util.HashSet;

public abstract class PendingMessageIds {
    public static final HashSet<String> ids = new HashSet<>();
}
