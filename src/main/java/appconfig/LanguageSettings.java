package appconfig;

import java.util.ArrayList;

/**
 * The languages the user may pick.
 */
public final class LanguageSettings {

    public static ArrayList languages = new ArrayList();

    private LanguageSettings() {
    }
}
