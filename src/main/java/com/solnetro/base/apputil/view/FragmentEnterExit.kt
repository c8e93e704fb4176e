package com.solnetro.base.apputil.view

import android.transition.Fade
import androidx.fragment.app.Fragment

/**
 * Gives a fragment the screens' enter and exit transition: it fades in when shown and fades out
 * when replaced or popped. Called from the fragments' onCreate.
 */
fun fragmentEnterExit(fragment: Fragment) {
    fragment.enterTransition = Fade(Fade.IN)
    fragment.exitTransition = Fade(Fade.OUT)
    fragment.reenterTransition = Fade(Fade.IN)
    fragment.returnTransition = Fade(Fade.OUT)
}
