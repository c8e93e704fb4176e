package app.settings;

public final class SharedSettings {

    public String label;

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
                    settings.label = null;

                    instance = settings;
                }
            }
        }
        return instance;
    }

}
