/*
 * Runs the app's activities from a line-based console. run reads a command, command dispatches it,
 * and settle then lets the main looper run and carries out the activity starts and finishes the
 * app asked for. The class keeps its own back stack of ActivityControllers in stack, with three
 * companions: callers (who waits for a result), stopped (which activities are stopped) and outside
 * (intents no app activity took). open, drop and finish change these and keep the lifecycle order
 * pause, stop, destroy. screen, click, type and back find views by resource id name, text or
 * content description, then fall back to Compose semantics nodes. web calls the app's JavaScript
 * interface methods on another thread while the main looper keeps running, and PageWebView records
 * what the app sends back to the page.
 */
package com.cynotor.console

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CheckedTextView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.BufferedReader
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start console: the host part that runs the app under Robolectric (the phone) and reads commands
 * from standard input, one a line (HANDBOOK section 5). `./start` runs [main], which runs this class
 * through JUnit only to get the Robolectric sandbox; its name keeps surefire from running it as a test.
 * Results go to standard output (file descriptor 1); everything else the JVM prints goes to stderr.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartConsole.PageWebView::class])
class StartConsole {
    /**
     * Writes straight to file descriptor 1 with autoflush, so results still reach standard output
     * after main points System.out at stderr, and a reader on a pipe sees each line at once.
     */
    private val out = PrintStream(FileOutputStream(FileDescriptor.out), true, Charsets.UTF_8)
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The back stack as modelled here: the last controller is the activity on screen, which top
     * reads.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * An activity started for a result, mapped to the activity that started it and the request
     * code; finish delivers the result from this.
     */
    private val callers = HashMap<Activity, Pair<Activity, Int>>()
    /**
     * Activities whose controller has been stopped, so drop and reuse know whether to stop them
     * first or restart them.
     */
    private val stopped = HashSet<Activity>()
    /**
     * Intents that no app activity took; the browser command shows the last one.
     */
    private val outside = ArrayList<Intent>()
    /**
     * Last toast and dialog that settle reported; only a change from these is printed.
     */
    private var toast: Toast? = null
    private var dialog: Dialog? = null
    /**
     * Null when the stack is empty.
     */
    private val top: Activity? get() = stack.lastOrNull()?.get()

    /**
     * The single JUnit test, run so Robolectric builds the sandbox and the application; it returns
     * at end of input or on quit, so the run counts as passed.
     */
    @Test
    fun run() {
        // The --server value from main is committed synchronously under server_address in
        // MyPreferences, so it is on disk before the launcher activity is created.
        System.getProperty("console.server")?.let { app.getSharedPreferences("MyPreferences", 0).edit().putString("server_address", it).commit() }
        out.println("application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first MAIN/LAUNCHER match in the app's package is started; a request code of -1
        // means no result is routed back.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        if (launcher == null) out.println("no launcher activity (MAIN/LAUNCHER) in the manifest")
        else guarded { open(launch.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1) }
        // Lets the launcher activity draw and carries out any starts it made while being set up.
        guarded { settle() }
        val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
        // With no console attached (piped input), each command is echoed so the transcript shows
        // what was asked.
        val echo = System.console() == null
        while (true) {
            // Null at end of input ends the loop; lines are trimmed and blank ones skipped.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (echo) out.println("> $line")
            if (line == "quit") break
            guarded { command(line.substringBefore(' '), line.substringAfter(' ', "").trim()) }
            guarded { settle() }
        }
    }

    /**
     * wait parses its argument as a Double and throws NumberFormatException on bad input, which
     * guarded prints. open builds a browsable VIEW intent and, with appOnly, never sends it
     * outside. start splits on runs of whitespace.
     */
    private fun command(name: String, arg: String) = when (name) {
        "screen" -> screen()
        "click" -> click(arg)
        "type" -> type(arg.substringBefore(' '), arg.substringAfter(' ', ""))
        "back" -> back()
        "wait" -> pause(arg.toDouble())
        "open" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, appOnly = true)
        "browser" -> out.println(outside.lastOrNull()?.let { describe(it) } ?: "nothing was sent outside the app")
        "web" -> web(arg)
        "start" -> start(arg.split(Regex("\\s+")))
        else -> out.println("unknown command: $name (screen, click, type, back, wait, open, browser, web, start, quit)")
    }

    /**
     * Catches every Throwable, Errors included. It prints up to four links of the cause chain on
     * one line to standard output and the full trace to stderr; a RuntimeException "x" caused by
     * an IOException "y" prints "error: java.lang.RuntimeException: x <- java.io.IOException: y".
     */
    private fun guarded(block: () -> Unit) = try {
        block()
    } catch (e: Throwable) {
        // The chain ends at a null cause or at a cause that is the throwable itself.
        val chain = generateSequence(e) { it.cause.takeIf { c -> c !== it } }.take(4)
        out.println("error: " + chain.joinToString(" <- ") { "${it.javaClass.name}: ${it.message}" })
        e.printStackTrace()
    }

    /** Lets the main looper run (a little clock time, so frames are drawn) and does what the system does with what the app asked for. */
    private fun settle(step: Duration = Duration.ofMillis(20)): Int {
        // Up to 50 rounds. Each round idles one step of looper time, opens activities started
        // since the last round and finishes those marked finishing. It stops early at the first
        // round with neither, so a chain of starts settles, while starts that keep starting more
        // end after 50 rounds.
        for (round in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            // Each call to nextStartedActivity hands out one recorded start until none are left;
            // asReversed flips the drained order before the intents are opened.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            // For-result starts of the top activity are drained only to look up each intent's
            // request code by identity; an intent without a match opens with -1.
            val forResult = top?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.toList() }.orEmpty()
            started.forEach { i -> open(i, forResult.firstOrNull { it.intent === i }?.requestCode ?: -1) }
            // Collected before finishing, since finish and drop change stack.
            val finished = stack.filter { it.get().isFinishing }
            finished.forEach { finish(it) }
            if (started.isEmpty() && finished.isEmpty()) break
        }
        // The count of page messages is returned so web can tell whether the app answered the
        // page.
        val page = PageWebView.sent.size
        PageWebView.sent.forEach { out.println("-> page: $it") }
        PageWebView.sent.clear()
        val t = ShadowToast.getLatestToast()
        // A toast is reported only when it is a new object; the same toast on the next settle
        // prints nothing.
        if (t != null && t !== toast) out.println("-> toast: ${ShadowToast.getTextOfLatestToast()}")
        toast = t
        val d = topDialog()
        // Changes are reported both ways: a new top dialog by its class, none left as "dialog
        // closed".
        if (d !== dialog) out.println(if (d != null) "-> dialog ${simple(d.javaClass)}" else "-> dialog closed")
        dialog = d
        return page
    }

    /** Starts [intent] as the system would: in the app when one of its activities takes it, else it goes outside. */
    private fun open(intent: Intent, requestCode: Int, cls: Class<out Activity>? = null, appOnly: Boolean = false) {
        // An explicit cls (from start) skips resolution, so start can reach activities that no
        // intent filter takes.
        val target = cls ?: inApp(intent)
        if (target == null) {
            // With appOnly (the open command), a link nothing in the app handles is reported and
            // not recorded in outside.
            if (appOnly) return out.println("no activity of the app takes ${intent.data}")
            outside += intent
            return out.println("-> outside the app: ${describe(intent)}")
        }
        // The manifest's launchMode; if the activity info can't be read, standard (multiple) is
        // assumed.
        val mode = runCatching { app.packageManager.getActivityInfo(ComponentName(app, target), 0).launchMode }
            .getOrDefault(ActivityInfo.LAUNCH_MULTIPLE)
        val f = intent.flags
        // Taken before the stack changes, so a result goes to the activity that was on top when
        // the start was made.
        val caller = top
        // NEW_TASK with CLEAR_TASK empties the whole stack first, destroying the activities top
        // down.
        if (f and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && f and Intent.FLAG_ACTIVITY_NEW_TASK != 0) while (stack.isNotEmpty()) drop(stack.last())
        val singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || f and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        // The instance of the target nearest the top.
        val existing = stack.lastOrNull { it.get().javaClass == target }
        // An existing instance is reused for singleTask or singleInstance, for singleTop when it
        // is on top, or for CLEAR_TOP with singleTop anywhere in the stack. With A, B, C on the
        // stack: launching singleTop C gives C onNewIntent, while launching B with CLEAR_TOP alone
        // destroys C and B and creates a new B.
        val reuse = existing != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            existing === stack.last() && singleTop || f and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && singleTop)
        if (existing != null && f and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || reuse) {
            // Activities above the existing instance are destroyed top down.
            while (stack.last() !== existing) drop(stack.last())
            if (reuse) {
                // A stopped instance is restarted and a running one paused, before onNewIntent and
                // onResume.
                if (stopped.remove(existing!!.get())) existing.restart() else existing.pause()
                existing.newIntent(intent).resume()
                return out.println("-> ${target.simpleName} gets the intent (onNewIntent)")
            }
            // Without reuse, CLEAR_TOP also destroys the existing instance so a fresh one replaces
            // it.
            drop(existing!!)
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(target as Class<Activity>, intent)
        val below = stack.lastOrNull()
        // The activity below is paused before the new one is created; if setup throws, the new
        // controller is removed and the one below resumed, leaving the stack as it was.
        below?.pause()
        stack += controller
        try {
            controller.setup()
        } catch (e: Throwable) {
            stack.remove(controller)
            below?.resume()
            throw e
        }
        // The activity below is stopped only after the new one is resumed, and is recorded in
        // stopped.
        below?.stop()?.let { stopped += it.get() }
        // A result is routed back only when a request code was given and an activity was on screen
        // to receive it.
        if (requestCode >= 0 && caller != null) callers[controller.get()] = caller to requestCode
        out.println("-> activity ${target.name}")
    }

    private fun inApp(intent: Intent): Class<out Activity>? {
        // An explicit component names the class directly, but a component of another package means
        // outside the app (null); otherwise the intent is resolved within the app's package and
        // the first match wins.
        val name = intent.component?.let { if (it.packageName == app.packageName) it.className else return null }
            ?: app.packageManager.queryIntentActivities(Intent(intent).setPackage(app.packageName), 0)
                .firstOrNull()?.activityInfo?.name ?: return null
        // A class that can't be loaded or is not an Activity also gives null, so the intent goes
        // outside.
        return runCatching { Class.forName(name, true, javaClass.classLoader).asSubclass(Activity::class.java) }.getOrNull()
    }

    /** Closes an activity that is not coming back (top ones are resumed, the others stopped). */
    private fun drop(c: ActivityController<out Activity>) {
        // A stopped activity only needs destroy; any other is paused and stopped first so the
        // lifecycle order holds.
        if (!stopped.remove(c.get())) c.pause().stop()
        c.destroy()
        stack.remove(c)
    }

    /** A finished activity goes; the one below gets its result and comes back. */
    private fun finish(c: ActivityController<out Activity>) {
        val activity = c.get()
        // A controller no longer in stack is ignored.
        if (c !in stack) return
        // A finishing activity below the top is closed without changing what is on screen.
        if (c !== stack.last()) return drop(c)
        // Order as on a device: top paused, the one below restarted, the result delivered, the one
        // below resumed, then the finished one stopped and destroyed.
        c.pause()
        stack.remove(c)
        val below = stack.lastOrNull()
        // Restarting takes the activity below out of stopped.
        below?.restart()?.let { stopped -= it.get() }
        // Delivered only if the recorded caller is now on top, with the code and data the finished
        // activity set: if A starts B with code 7 and B calls setResult(RESULT_OK) and finishes, A
        // gets onActivityResult(7, RESULT_OK, data) before onResume.
        callers.remove(activity)?.let { (caller, code) ->
            if (caller === below?.get()) shadowOf(caller).internalCallDispatchActivityResult(null, code, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        }
        below?.resume()
        c.stop().destroy()
        out.println(if (below != null) "-> back to ${below.get().javaClass.name}" else "-> no activity left (the app is closed)")
    }

    /**
     * The most recently shown dialog that is still showing and whose context unwraps to the top
     * activity or to no activity; dialogs of activities below are skipped.
     */
    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        var c = d.context
        // Unwraps layers until it reaches an Activity or a base context that is not a wrapper.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        d.isShowing && (c !is Activity || c === top)
    }

    /**
     * The dialog's window takes precedence, so screen, find and click act on the dialog while it
     * is up.
     */
    private fun root(): View? = topDialog()?.window?.decorView ?: top?.window?.decorView

    /**
     * Depth-first, parent before children; an invisible or gone view hides its whole subtree.
     */
    private fun views(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * Each Compose host among the visible views adds its semantics tree; a host whose semantics
     * owner throws adds nothing.
     */
    private fun nodes(v: View): Sequence<SemanticsNode> = views(v).filterIsInstance<RootForTest>()
        .flatMap { r -> runCatching { r.semanticsOwner.rootSemanticsNode }.getOrNull()?.let { tree(it) }.orEmpty() }

    private fun tree(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(tree(it)) } }

    private fun screen() {
        val d = topDialog()
        val a = top
        if (d == null && a == null) return out.println("no activity on screen")
        out.println(if (d != null) "dialog: ${simple(d.javaClass)} over ${a?.javaClass?.name}" else "activity: ${a!!.javaClass.name}")
        // Not null here, since a dialog or an activity is present.
        printView(root()!!, 1)
    }

    private fun printView(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val line = line(v)
        // Children indent one step more only under a printed view, so skipped layout wrappers add
        // no depth.
        val d = if (line != null) depth + 1 else depth
        if (line != null) out.println("  ".repeat(depth) + line)
        if (v is RootForTest) runCatching { v.semanticsOwner.rootSemanticsNode }.getOrNull()?.let { printNode(it, d) }
        // A WebView's children are not listed; its line shows the url instead.
        if (v is ViewGroup && v !is WebView) for (i in 0 until v.childCount) printView(v.getChildAt(i), d)
    }

    private fun line(v: View): String? {
        val id = idName(v)
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        // The hint is shown only when there is no text.
        val hint = (v as? TextView)?.hint?.toString()?.takeIf { text == null && it.isNotEmpty() }
        val desc = v.contentDescription?.toString()?.takeIf { it.isNotEmpty() }
        // Listed if it has an id name that is neither a framework id nor window chrome, or text, a
        // hint or a description, or if it is clickable, checkable or a web view; plain layouts are
        // skipped.
        val wanted = id != null && !id.startsWith("android:") && id !in CHROME || text != null || hint != null ||
            desc != null || v.isClickable || v is Checkable || v is WebView
        if (!wanted) return null
        return buildString {
            // An example line is: login Button "Sign in" disabled.
            append(id ?: "-").append(' ').append(simple(v.javaClass))
            text?.let { append(" \"").append(it.replace("\n", "\\n")).append('"') }
            hint?.let { append(" hint=\"").append(it).append('"') }
            desc?.let { append(" desc=\"").append(it).append('"') }
            if (v is WebView) append(" url=").append(v.url)
            // CompoundButton and CheckedTextView always show their state; other Checkable views
            // only when checked.
            if (v is CompoundButton || v is CheckedTextView) append(if ((v as Checkable).isChecked) " checked" else " unchecked")
            else if (v is Checkable && v.isChecked) append(" checked")
            if (!v.isEnabled) append(" disabled")
        }
    }

    private fun printNode(n: SemanticsNode, depth: Int) {
        val c = n.config
        val texts = texts(n)
        val tag = c.getOrNull(SemanticsProperties.TestTag)
        val click = c.getOrNull(SemanticsActions.OnClick) != null
        val state = c.getOrNull(SemanticsProperties.ToggleableState)
        // Nodes without text, tag, click action or toggle state are passed through without extra
        // indentation.
        val shown = texts.isNotEmpty() || tag != null || click || state != null
        if (shown) out.println("  ".repeat(depth) + buildString {
            append(tag ?: "-").append(" compose:")
            // The Role when set, else a kind taken from the actions: SetText gives TextField,
            // OnClick gives Clickable, anything else Text.
            append(c.getOrNull(SemanticsProperties.Role)?.toString()
                ?: if (c.getOrNull(SemanticsActions.SetText) != null) "TextField" else if (click) "Clickable" else "Text")
            texts.forEach { append(" \"").append(it.replace("\n", "\\n")).append('"') }
            if (state != null) append(if (state == ToggleableState.On) " checked" else if (state == ToggleableState.Off) " unchecked" else " indeterminate")
            if (SemanticsProperties.Disabled in c) append(" disabled")
        })
        n.children.forEach { printNode(it, if (shown) depth + 1 else depth) }
    }

    /**
     * Editable text first, then the node's texts, then its content descriptions.
     */
    private fun texts(n: SemanticsNode): List<String> = listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Matches an exact test tag, or any text equal to key ignoring case.
     */
    private fun matches(n: SemanticsNode, key: String) =
        n.config.getOrNull(SemanticsProperties.TestTag) == key || texts(n).any { it.equals(key, ignoreCase = true) }

    /**
     * Ids whose top byte is zero, such as those from View.generateViewId, have no resource name
     * and give null; 0x7f0a0012 is looked up, 0x00000005 is not.
     */
    private fun idName(v: View): String? = if (v.id == View.NO_ID || v.id ushr 24 == 0) null else try {
        val r: Resources = v.resources
        val entry = r.getResourceEntryName(v.id)
        // Framework ids get an "android:" prefix so find and line can tell them apart.
        if (r.getResourcePackageName(v.id) == "android") "android:$entry" else entry
    } catch (e: Resources.NotFoundException) {
        null
    }

    private fun find(key: String): View? {
        val all = views(root() ?: return null).toList()
        // An id match wins over text. First comes any visible view whose id name is key, bare or
        // with "android:"; failing that, a TextView text or content description equal to key
        // ignoring case.
        return all.firstOrNull { idName(it) == key || idName(it) == "android:$key" }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString().equals(key, true) || it.contentDescription?.toString().equals(key, true) }
    }

    private fun click(key: String) {
        val view = find(key)
        if (view == null) {
            // When no View matches, the first matching Compose node is used, climbing to the
            // nearest ancestor with OnClick, since text often sits inside a clickable row.
            var n = root()?.let { r -> nodes(r).firstOrNull { matches(it, key) } } ?: return out.println("nothing on screen is called $key")
            while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: return out.println("$key is not clickable")
            if (SemanticsProperties.Disabled in n.config) return out.println("$key is disabled")
            n.config[SemanticsActions.OnClick].action?.invoke()
            return out.println("clicked $key")
        }
        var t: View = view
        // Climbs from the matched view to its first clickable ancestor; an AdapterView parent gets
        // an item click for that row instead.
        while (!t.isClickable) {
            val p = t.parent
            if (p is AdapterView<*>) {
                val pos = p.getPositionForView(t)
                p.performItemClick(t, pos, p.getItemIdAtPosition(pos))
                return out.println("clicked item $pos of ${idName(p) ?: simple(p.javaClass)}")
            }
            // Above the view tree the parent is not a View, so t falls back to the matched view
            // and the loop ends with that view.
            t = p as? View ?: view
            if (t === view) break
        }
        if (!t.isEnabled) return out.println("$key is disabled")
        t.performClick()
        out.println("clicked ${idName(t) ?: simple(t.javaClass)}")
    }

    private fun type(key: String, text: String) {
        // Falls back to an EditText whose hint equals key, for fields with neither an id name nor
        // text.
        val view = find(key) ?: root()?.let { r -> views(r).firstOrNull { it is EditText && it.hint?.toString().equals(key, true) } }
        if (view is TextView) {
            if (!view.isEnabled) return out.println("$key is disabled")
            view.requestFocus()
            // Replaces the whole text rather than appending, after taking focus; an EditText gets
            // its cursor at the end.
            view.text = text
            if (view is EditText) view.setSelection(view.length())
            return out.println("typed into $key")
        }
        // For Compose, a matching node must also accept SetText.
        val n = root()?.let { r -> nodes(r).firstOrNull { matches(it, key) && it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: return out.println("no text field called $key")
        n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        out.println("typed into $key")
    }

    private fun back() {
        val d = topDialog()
        if (d != null) {
            // A dialog on top takes back before its activity.
            d.onBackPressed()
            return out.println("back (dialog ${simple(d.javaClass)})")
        }
        val a = top ?: return out.println("no activity on screen")
        a.onBackPressed()
        out.println("back (${a.javaClass.simpleName})")
    }

    /** Real time for background threads, the same clock time for the main looper. */
    private fun pause(seconds: Double) {
        // Real time drives the loop, and each 100 ms sleep is followed by at least 100 ms of
        // looper time, so "wait 1.5" makes about 15 rounds.
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            Thread.sleep(100)
            settle(Duration.ofMillis(100))
        }
        out.println("waited ${seconds}s")
    }

    /** The page in the web view sends [arg] (`[method] <json>`) through the object the app added with addJavascriptInterface. */
    private fun web(arg: String) {
        val webView = root()?.let { r -> views(r).filterIsInstance<WebView>().firstOrNull() } ?: return out.println("no web view on screen")
        // ShadowWebView keeps the objects from addJavascriptInterface in a private map, keyed by
        // the name given to JavaScript, which is read here by reflection.
        val field = ShadowWebView::class.java.getDeclaredField("javascriptInterfaces").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val objects = field.get(shadowOf(webView)) as Map<String, Any>
        // Candidates are the public methods annotated @JavascriptInterface that take a single
        // String, across all added objects.
        val methods = objects.flatMap { (name, o) ->
            o.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) && it.parameterTypes.contentEquals(arrayOf(String::class.java)) }
                .map { Triple(name, o, it) }
        }
        // A method name is taken only if the argument doesn't start like JSON and contains a
        // space: "postMessage {\"a\":1}" names postMessage, while "{\"a\": 1}" is all JSON.
        val named = arg.isNotEmpty() && arg[0] !in "{[\"" && arg.contains(' ')
        val key = if (named) arg.substringBefore(' ') else null
        val json = if (named) arg.substringAfter(' ') else arg
        // The name may be bare (postMessage) or qualified with the object's name
        // (bridge.postMessage).
        val fits = methods.filter { key == null || it.third.name == key || "${it.first}.${it.third.name}" == key }
        // A single fit is used; among several, one named postMessage is preferred; otherwise the
        // choices are listed.
        val (name, target, method) = fits.singleOrNull() ?: fits.firstOrNull { it.third.name == "postMessage" }
            ?: return out.println("which method? web <method> <json>, one of: " + methods.joinToString { "${it.first}.${it.third.name}" }.ifEmpty { "(none added)" })
        var result: Any? = null
        var error: Throwable? = null
        // The call runs off the main thread, as a page's calls do on a device, so work it posts to
        // the main looper only runs while the loop below idles that looper.
        val bridge = Thread({
            try {
                result = method.invoke(target, json)
            } catch (e: InvocationTargetException) {
                error = e.targetException
            }
        }, "JavaBridge")
        bridge.start()
        // Sixty seconds of real time.
        val end = System.nanoTime() + 60_000_000_000
        while (bridge.isAlive) {
            if (System.nanoTime() > end) return out.println("$name.${method.name} is still running after 60 s")
            bridge.join(20)
            // Idles the main looper while waiting, so a method that waits for main-thread work can
            // return.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // An exception thrown by the method itself is rethrown for guarded to print.
        error?.let { throw it }
        out.println("$name.${method.name}(...)" + (result?.let { " returned $it" } ?: ""))
        // settle prints what the app sent back to the page; if it sent nothing, that is said.
        if (settle() == 0) out.println("(nothing sent back to the page yet)")
    }

    /** The system starts an activity by intent: `start <class> [key=value | key:int=1 | key:long= | key:bool= | key:double=]`. */
    private fun start(args: List<String>) {
        val raw = args.firstOrNull()?.takeIf { it.isNotEmpty() } ?: return out.println("start <activity class> [key=value ...]")
        // A name starting with "." is relative to the app's package; otherwise it is tried as
        // given, then under the package, so "Main" tries Main, then <package>.Main.
        val names = if (raw.startsWith(".")) listOf(app.packageName + raw) else listOf(raw, app.packageName + "." + raw)
        val cls = names.firstNotNullOfOrNull { runCatching { Class.forName(it, true, javaClass.classLoader) }.getOrNull() }
            ?: return out.println("no class $raw")
        if (!Activity::class.java.isAssignableFrom(cls)) return out.println("${cls.name} is not an activity")
        val intent = Intent().setComponent(ComponentName(app.packageName, cls.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for (kv in args.drop(1)) {
            // "count:int=3" gives key count, type int and value 3. Without "=" the value is empty,
            // so "flag:bool" fails toBooleanStrict and the command reports the error.
            val key = kv.substringBefore('=').substringBefore(':')
            val value = kv.substringAfter('=', "")
            when (kv.substringBefore('=').substringAfter(':', "")) {
                "int" -> intent.putExtra(key, value.toInt())
                "long" -> intent.putExtra(key, value.toLong())
                "bool", "boolean" -> intent.putExtra(key, value.toBooleanStrict())
                "double" -> intent.putExtra(key, value.toDouble())
                else -> intent.putExtra(key, value)
            }
        }
        // Passed as cls so the intent is not resolved again.
        open(intent, -1, cls.asSubclass(Activity::class.java))
    }

    private fun describe(sent: Intent): String {
        // A chooser is described by the intent it wraps.
        val i = if (sent.action == Intent.ACTION_CHOOSER) sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: sent else sent
        val data = i.data
        val kind = when {
            // A custom tab intent is reported with its address alone.
            i.hasExtra("android.support.customtabs.extra.SESSION") -> return "custom tab: $data"
            data?.scheme == "market" || data?.host == "play.google.com" -> "store"
            i.action == Intent.ACTION_VIEW && (data?.scheme == "http" || data?.scheme == "https") -> "browser"
            else -> "intent ${i.action}"
        }
        val extras = i.extras?.let { b -> b.keySet().joinToString(", ", " extras={", "}") { "$it=${@Suppress("DEPRECATION") b.get(it)}" } }
        return kind + listOfNotNull(data, i.type?.let { "type=$it" }, i.`package`?.let { "package=$it" },
            i.component?.flattenToShortString()).joinToString("") { " $it" } + (extras ?: "")
    }

    /**
     * Anonymous classes have an empty simple name, so the nearest named superclass is used; an
     * anonymous Dialog subclass prints as Dialog.
     */
    private fun simple(c: Class<*>): String = generateSequence(c) { it.superclass }.first { it.simpleName.isNotEmpty() }.simpleName

    /** Robolectric's web view, also noting what the app sends to the page (script run or address loaded). */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
            super.evaluateJavascript(script, callback)
            // Recorded after the real call; settle prints and clears these entries.
            sent += "evaluate $script"
        }

        @Implementation
        override fun loadUrl(url: String?, headers: Map<String, String>?) {
            super.loadUrl(url, headers)
            sent += "load $url"
        }

        companion object {
            /**
             * One list shared by all web views; settle empties it each time.
             */
            val sent = ArrayList<String>()
        }
    }

    companion object {
        /** Views of the window chrome that only hold the screen's own views. */
        private val CHROME = setOf("action_bar_root", "action_bar_container", "action_bar", "action_context_bar",
            "decor_content_parent", "parentPanel", "topPanel", "contentPanel", "customPanel", "buttonPanel", "scrollView",
            "title_template", "titleDividerNoCustom", "textSpacerNoTitle", "textSpacerNoButtons", "spacer")

        /** `./start [--data <json file>] [--server <url>] [-Dkey=value ...]` */
        @JvmStatic
        fun main(args: Array<String>) {
            // Arguments are read left to right; a flag without its value falls to the usage
            // message and exits with code 2.
            var i = 0
            while (i < args.size) {
                val a = args[i++]
                when {
                    a == "--data" && i < args.size -> System.setProperty("console.data", File(args[i++]).absoluteFile
                        .also { if (!it.isFile) exit("no data file $it") }.path)
                    a == "--server" && i < args.size -> System.setProperty("console.server", args[i++])
                    // "-Dkey=value" sets a system property before Robolectric starts.
                    a.startsWith("-D") && a.contains('=') -> System.setProperty(a.substring(2).substringBefore('='), a.substringAfter('='))
                    else -> exit("usage: ./start [--data <json file>] [--server <url>] [-Dkey=value ...] (not understood: $a)")
                }
            }
            // The stand-in for the app's servers (stubs/backend) takes the data file; the fallback DNS servers stay on loopback.
            System.getProperty("console.data")?.let { backend.Backend.start(File(it)) }?.let { stand ->
                for (key in listOf("console.server", "console.hosts")) if (System.getProperty(key) == null) System.setProperty(key, stand.url)
                System.err.println("backend stand-in: ${stand.url}")
            }
            if (System.getProperty("console.dns") == null) System.setProperty("console.dns", "127.0.0.1")
            // From here System.out goes to stderr, so only out's writes reach standard output.
            System.setOut(System.err)
            // Failures print their trace to stderr, and the exit code is 1 unless the run passed.
            val result = JUnitCore().run(StartConsole::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /**
         * Code 2 marks bad arguments, apart from 1 for a failed run.
         */
        private fun exit(message: String): Nothing {
            System.err.println(message)
            exitProcess(2)
        }
    }
}
