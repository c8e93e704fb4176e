package app.settings;

public final class SharedSettings {

    /** Why contact search is off, for the log when a search answer arrives while it is. */
    public String searchError;

    public boolean searchEnabled;

    public static SharedSettings instance = null;

    /**
     * The instance is built only on the first call, under the class lock. Later calls return the
     * same object.
     */
    public static SharedSettings getInstance() {
        if (instance == null) {
            synchronized (SharedSettings.class) {
                if (instance == null) {

                    SharedSettings settings = new SharedSettings();

                    settings.searchEnabled = false;
                    settings.searchError = null;

                    instance = settings;
                }
            }
        }
        return instance;
    }

}
