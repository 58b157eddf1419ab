package curs.auto.examen.com.autocurs

import android.os.AsyncTask
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import curs.auto.examen.com.autocurs.v2.SplashScreenActivity
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.StubServer
import java.time.Duration
import java.util.concurrent.CountDownLatch

// The app as the launcher starts it (backend stand-in up, the manifest's providers created as Android does at
// process start, splash -> MainActivity), and the waits for its background work (AsyncTask, Rx, OkHttp threads).
object App {
    private lateinit var main: ActivityController<MainActivity>
    lateinit var splash: SplashScreenActivity

    fun start(): MainActivity {
        // Retrofit picks its platform once by java.vm.name: as on a device ("Dalvik"), callbacks reach the main thread.
        val vm = System.getProperty("java.vm.name")
        // The property must read "Dalvik" at the moment retrofit2.Platform initialises. It is
        // restored at once so the rest of the JVM sees its real name.
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, App::class.java.classLoader)
        System.setProperty("java.vm.name", vm)
        StubServer.start()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash starts MainActivity after its own work or delay, so the test polls until that
        // intent appears.
        until { shadowOf(splash).peekNextStartedActivity() != null }
        // MainActivity is built from the splash's own intent, so any extras it carries reach it.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        return main.get()
    }

    // Turns the device: the main activity and its fragments are made again from their saved state.
    fun rotate(): MainActivity = main.recreate().get()

    // The user leaves the app (home button) and comes back to it.
    fun leaveAndReturn(): MainActivity = main.pause().stop().restart().resume().get()

    /**
     * Advances the paused main looper's clock by `millis` and runs what falls due, such as posted
     * callbacks and delayed runnables.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Waits for the database writes the app has queued on AsyncTask's serial executor.
    fun drain() {
        val done = queued()
        // Polls rather than awaiting the latch, so the main looper keeps running while the queued
        // work finishes.
        until { done.count == 0L }
    }

    // Runs `steps` while the app's queued database work waits (a slow database), then lets that work finish: its
    // results wait on the main thread for the next idle().
    fun whileLoading(steps: () -> Unit) {
        val gate = CountDownLatch(1)
        // This task blocks the serial executor, so every task `steps` queues waits behind it until
        // the gate opens.
        AsyncTask.SERIAL_EXECUTOR.execute { gate.await() }
        steps()
        gate.countDown()
        queued().await()
    }

    // Opens once the work queued on AsyncTask's serial executor so far has run.
    private fun queued() = CountDownLatch(1).also { done -> AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() } }

    fun until(seconds: Int = 10, condition: () -> Boolean) {
        // 20 polls a second: the default 10 seconds gives 200 tries. Each try idles 50 ms of
        // looper time and sleeps 50 ms of real time so background threads can progress.
        repeat(seconds * 20) {
            idle(50)
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }
}
