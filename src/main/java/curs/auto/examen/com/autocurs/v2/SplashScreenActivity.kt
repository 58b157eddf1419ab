/*
 * Splash screen that starts the database copy task, keeps the window in immersive full screen, and
 * opens MainActivity once its MotionLayout animation ends. onCreate inflates the binding before
 * listener reads binding.motionLayout, then runs CoppyDbTask with the application context rather
 * than the activity. The move to MainActivity is triggered only by the transition finishing;
 * nothing here waits on the copy task.
 */
package curs.auto.examen.com.autocurs.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

import curs.auto.examen.com.autocurs.databinding.ActivitySplashScreen2Binding
import curs.auto.examen.com.autocurs.v1.activity.CoppyDbTask
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity

import java.util.concurrent.atomic.AtomicBoolean

class SplashScreenActivity : LocaleAwareCompatActivity(){
    private lateinit var binding: ActivitySplashScreen2Binding
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreen2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
        CoppyDbTask(applicationContext).execute()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns, because in IMMERSIVE mode a swipe from the edge
        // clears the hide flags.
        if (hasFocus) {
            hideSystemUIAndNavigation(this)
        }
    }
    private fun hideSystemUIAndNavigation(activity: Activity) {
        // The LAYOUT flags let content draw under the bars, the HIDE_NAVIGATION and FULLSCREEN
        // flags hide the bars, and IMMERSIVE keeps them hidden until the user swipes.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }
    private fun listener(){
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener{
            override fun onTransitionStarted( motionLayout: MotionLayout?,startId: Int, endId: Int) {}

            override fun onTransitionChange( motionLayout: MotionLayout?,startId: Int, endId: Int, progress: Float) {
            }

            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int,) {
                startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                finish()
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int ,positive: Boolean,progress: Float) {}
        })
    }
}
