package app.settings;

import androidx.appcompat.app.d1_2;

public final class SharedSettings {

    public String label;

    public boolean enabled;

    public static SharedSettings instance = null;

    /**
     * The instance is built only on the first call, under the class lock. Later calls return the
     * same object.
     */
    public static SharedSettings getInstance() {
        if (instance == null) {
            synchronized (SharedSettings.class) {
                if (instance == null) {

                    d1_2 builder = new d1_2();

                    builder.a = false;
                    builder.b = null;

                    instance = builder.d();
                }
            }
        }
        return instance;
    }

}
