/*
 * run resolves the launcher activity and then loops: startActivity builds the next activity
 * through Robolectric, and settle advances the main looper until that screen starts another
 * activity of this package, which becomes the next round, or until no click is left to press.
 * While waiting, followServices builds and starts each requested service, and nextOwnActivity logs
 * and drops intents that lead outside the package. Each settled state goes through capture, which
 * hands the activity and at most one newly shown dialog to screen, and every printed line is also
 * kept in log, written to screens.txt when run ends. The controllers and services gathered on the
 * way are torn down in the finally block, even after a failure.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.host

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import radio.stub.server.StationsServer

/**
 * The program's host: runs the app in Robolectric from its launcher activity, with the stations
 * stand-in server behind it. It follows every activity and service the app starts, and for each
 * screen (and each dialog shown over it) prints the visible texts and writes a PNG screenshot.
 *
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Settings (-D system properties on the mvn command line; surefire hands them to the tests):
 * - start.clicks: view id names to press, one per screen that waits for the user, e.g.
 *   on_board_page_btn,on_board_page_btn,on_board_page_btn (the onboarding pages)
 * - start.out: folder for the screenshots (default target/screens)
 * - start.wait: milliseconds a screen may take to lead on by itself (default 4000)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    private val outDir = File(System.getProperty("start.out") ?: "target/screens")
    /**
     * Parsed with toLong, so a value that is not a number stops the run with
     * NumberFormatException.
     */
    private val waitMs = (System.getProperty("start.wait") ?: "4000").toLong()
    /**
     * Empty entries are dropped, so an unset property or stray commas give no clicks; each screen
     * that waits takes the next name from the front.
     */
    private val clicks = ArrayDeque(
        (System.getProperty("start.clicks") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
    )
    /**
     * Kept in start order so teardown can destroy the newest first.
     */
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val services = ArrayList<Service>()
    /**
     * Remembers dialogs already captured, so one that stays shown over several waits is written
     * once.
     */
    private val shownDialogs = HashSet<Dialog>()
    /**
     * Running number for file names: the third screenshot of MainActivity becomes
     * 03-MainActivity.png.
     */
    private var shot = 0
    private val log = StringBuilder()

    @Test
    fun run() {
        outDir.mkdirs()
        val server = StationsServer.startForApp()
        // The finally block runs even when a screen throws, so the server stops and screens.txt is
        // still written.
        try {
            say("stations stand-in server: ${server.baseUrl}")
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // Only the first matching launcher entry is used.
            val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
                ?: error("no launcher activity in the manifest")
            // setClassName gives the intent an explicit component, which startActivity reads with
            // !!.
            var next: Intent? = launch.setClassName(app, launcher.activityInfo.name)
            // Each round starts one activity; settle returns null when no click is left or a view
            // cannot be pressed, which ends the run.
            while (next != null) {
                val current = startActivity(next)
                next = settle(current)
            }
        } finally {
            // Newest first, each inside runCatching so one failing teardown does not stop the
            // rest.
            for (controller in activities.reversed()) {
                runCatching { controller.pause().stop().destroy() }
            }
            // Services only get onDestroy, after the create and startCommand they were given.
            for (service in services) runCatching { service.onDestroy() }
            server.stop()
            File(outDir, "screens.txt").writeText(log.toString())
            say("screenshots and texts: ${outDir.absolutePath}")
        }
    }

    private fun startActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        say("\n=== activity ${cls.simpleName} ${describe(intent)}")
        // The screen being left goes to the background the way Android takes it there.
        activities.lastOrNull()?.let { previous ->
            if (!previous.get().isDestroyed) runCatching { previous.pause().stop() }
            // A screen that has called finish is also destroyed before the next one is built.
            if (previous.get().isFinishing) runCatching { previous.destroy() }
        }
        // setup takes the activity through create, start, post-create and resume and makes it
        // visible.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        activities.add(controller)
        return controller.get()
    }

    /**
     * Lets the screen run (main looper in step with real time, for network replies) until it
     * starts another activity; shows each new screen state. Returns the next activity to start.
     */
    private fun settle(activity: Activity): Intent? {
        // Set once the screen has been captured after a full wait, so it is not captured a second
        // time when it then leads on.
        var shown = false
        while (true) {
            // Each wait, the first and each after a click, gets a new window of waitMs; with the
            // default 4000 ms that is at most about 80 rounds of step.
            val deadline = System.currentTimeMillis() + waitMs
            while (System.currentTimeMillis() < deadline) {
                step()
                followServices()
                val next = nextOwnActivity()
                if (next != null) {
                    // The screen as it was when it led on (it may be finishing; it is still drawn).
                    if (!shown) capture(activity)
                    return next
                }
            }
            // No new activity within the wait, so the screen is taken as waiting for the user.
            capture(activity)
            shown = true
            // No click left ends the run here.
            val id = clicks.removeFirstOrNull() ?: return null
            // A view that cannot be pressed also ends the run instead of waiting again.
            if (!press(activity, id)) return null
        }
    }

    private fun step() {
        // The looper's clock moves 50 ms and the sleep lets 50 real ms pass, so posted delays and
        // replies from network threads keep pace.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun nextOwnActivity(): Intent? {
        while (true) {
            // Loops so intents leading out of the app are logged and skipped until one of this
            // package, or none, is found.
            val intent = shadowOf(app).nextStartedActivity ?: return null
            val component = intent.component
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                    ?.takeIf { it.packageName == app.packageName }
                    ?.let { android.content.ComponentName(it.packageName, it.name) }
            if (component != null && component.packageName == app.packageName) {
                // The component is set so startActivity can load the class by name.
                return intent.setComponent(component)
            }
            say("--- leaves the app: ${describe(intent)}")
        }
    }

    private fun followServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // A service intent without an explicit component is skipped.
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Service>
            say("=== service ${cls.simpleName} ${describe(intent)}")
            // startId counts from 1: the first service gets 1, the next 2.
            val service = Robolectric.buildService(cls, intent).create().startCommand(0, services.size + 1).get()
            services.add(service)
        }
    }

    private fun press(activity: Activity, idName: String): Boolean {
        // getIdentifier gives 0 for an unknown name, which is treated below as no view.
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val root = topWindowRoot(activity)
        val view = if (id != 0) root.findViewById<View>(id) else null
        // A hidden view counts as missing, so a press never lands on something the user could not
        // see.
        if (view == null || !view.isShown) {
            say("--- no view '$idName' to press on this screen")
            return false
        }
        say("--- press $idName")
        view.performClick()
        return true
    }

    private fun topWindowRoot(activity: Activity): View {
        val dialog = ShadowDialog.getLatestDialog()
        // A showing dialog lies over the activity, so presses go to the dialog's views.
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else activity.window.decorView
    }

    private fun capture(activity: Activity) {
        screen(activity.javaClass.simpleName, activity.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        // add gives false for a dialog already captured, so each dialog is written once.
        if (dialog != null && dialog.isShowing && shownDialogs.add(dialog)) {
            screen("${activity.javaClass.simpleName}-${dialog.javaClass.simpleName}", dialog.window!!.decorView)
        }
    }

    private fun screen(name: String, root: View) {
        shot++
        say("--- screen $shot: $name")
        visibleTexts(root).forEach { say("    $it") }
        // A view that was never laid out has zero size and is only listed as text, without a
        // screenshot.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // White fill under the view, since areas without a background would otherwise stay
            // transparent in the PNG.
            canvas.drawColor(Color.WHITE)
            root.draw(canvas)
            val file = File(outDir, "%02d-%s.png".format(shot, name))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("    [screenshot ${file.path}]")
        }
    }

    private fun visibleTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        val rect = Rect()
        fun walk(view: View) {
            // getGlobalVisibleRect is false for views clipped off the window, and their children
            // are skipped with them.
            if (!view.isShown || !view.getGlobalVisibleRect(rect)) return
            if (view is TextView) {
                val text = view.text?.toString()?.trim().orEmpty()
                when {
                    // Edit field text is printed in brackets; an empty edit field prints its hint
                    // in brackets instead.
                    text.isNotEmpty() -> texts.add(if (view is EditText) "[$text]" else text)
                    view is EditText && !view.hint.isNullOrBlank() -> texts.add("[${view.hint}]")
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    @Suppress("DEPRECATION")
    private fun describe(intent: Intent): String {
        // Extras print as key=value pairs joined by the default comma separator.
        val extras = intent.extras?.keySet()?.joinToString { "$it=${intent.extras?.get(it)}" }
        // Missing parts are left out, so an intent with only an action prints just that action.
        return listOfNotNull(intent.action, intent.dataString, extras?.let { "{$it}" }).joinToString(" ")
    }

    private fun say(line: String) {
        println(line)
        // Every printed line is also kept here for screens.txt.
        log.append(line).append('\n')
    }
}
