/*
 * Holds a reference to an AboutActivity so it can be passed around as an AboutHandler.
 */
package app.about;

import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;

public final class AboutActivityRef implements AboutHandler{

    public final AboutActivity activity;

    public AboutActivityRef(AboutActivity activity){
        this.activity = activity;
    }


}
