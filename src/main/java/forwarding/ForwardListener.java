package forwarding;

/** Told about a file forwarded through CustomizableSender.forwardFileMessageWithCaption. */
public interface ForwardListener {
}
