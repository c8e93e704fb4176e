package app.callerid;

/**
 * The caller-ID screen as its rows see it: a chosen number, with its id, is to become the caller
 * ID.
 */
public interface CallerIdSelectionListener {
    void changeCallerId(String did, String countryIso2);
}
