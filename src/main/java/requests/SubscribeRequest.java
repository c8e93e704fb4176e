package requests;

/**
 * A subscription request: what PlaceholderWriter's onResult receives and what g2_2's query task
 * hands on with the rows it reads. Its callers read no member of it.
 */
public class SubscribeRequest {
}
