/*
 * Shows a full-screen entry screen that initializes the app and offers two cards, one opening
 * LoginActivity and one opening SignUpActivity. Other code reaches this screen through start(),
 * which wipes the existing task so this screen becomes the only one in the back stack.
 */
package com.elvalio.itelmobiledialer.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.alaap.app.R
import appinit.AppInitializer
import com.elvalio.itelmobiledialer.signup.SignUpActivity

class EntranceMethodSelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        AppInitializer.initialize(applicationContext)

        setContentView(R.layout.activity_entrance_method_selection)
        findViewById<CardView>(R.id.cvLogin)!!.setOnClickListener { LoginActivity.start(this@EntranceMethodSelectionActivity) }
        findViewById<CardView>(R.id.cvSignUp)!!.setOnClickListener { SignUpActivity.start(this@EntranceMethodSelectionActivity) }
    }

    companion object Companion{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EntranceMethodSelectionActivity::class.java).apply {
                // NEW_TASK lets start() work from a non-Activity context, and CLEAR_TASK removes
                // every earlier activity in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

}
