package quoterender;

/** Carries the swipe-to-quote draw state (SwipeToQuoteCallback's DrawState) while a row is drawn. */
public final class QuoteTextBackgroundAndDrawable {
    public Object target;
}
