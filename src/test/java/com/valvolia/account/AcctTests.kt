package com.valvolia.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the tests of the account and settings screens share: start screens the way the app does (ARouter paths,
 * the activities the app starts next), let the main thread and the app server's answers run, click views and
 * Compose nodes.
 */
object AcctTests {
    private val log = StringBuffer()

    init {
        val out = System.out
        System.setOut(object : java.io.PrintStream(out, true) {
            override fun println(x: String?) {
                log.append(x).append('\n')
                super.println(x)
            }
        })
    }

    /** The last verification code the app server printed to its log for [account] (waits for one). */
    fun code(account: String): String {
        val pattern = Regex("verification code for ${Regex.escape(account)} \\([^)]*\\): (\\d{6})")
        until { pattern.containsMatchIn(log) }
        return pattern.findAll(log).last().groupValues[1]
    }

    private val http = okhttp3.OkHttpClient()

    /** Sets up the app server for a test, as another phone would: a POST, JSON or form, answered with its data. */
    fun serverPost(path: String, json: Map<String, Any>? = null, form: Map<String, String>? = null): com.google.gson.JsonElement {
        val body = if (json != null) {
            okhttp3.RequestBody.create("application/json".toMediaType(), com.google.gson.Gson().toJson(json))
        } else {
            okhttp3.FormBody.Builder().apply { form!!.forEach { (k, v) -> add(k, v) } }.build()
        }
        val url = System.getProperty("eco.server.url") + path
        http.newCall(okhttp3.Request.Builder().url(url).post(body).build()).execute().use {
            val answer = com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
            check(answer["code"].asInt == 0) { "$path: $answer" }
            return answer["data"]
        }
    }

    /** A checked code's id for [email] from the server (what the code screen keeps for the next step). */
    fun loginUUid(email: String, type: String): String {
        serverPost("/api/kn/user/sendEmailCode", json = mapOf("email" to email, "type" to type, "region" to 2))
        return serverPost("/api/kn/user/validate/code", form = mapOf("consumerName" to email, "type" to "email", "code" to code(email)))
            .asJsonObject["loginUUid"].asString
    }

    /** An account on the server, registered as the app registers one. */
    fun newAccount(email: String, password: String) {
        serverPost("/api/kn/user/password", json = mapOf("loginUUid" to loginUUid(email, "register"), "consumerName" to email,
            "password" to com.valvolia.account.utils.encryptWithPublicKey(password, com.valvolia.storagedb.constant.AccountConstant.publicKey),
            "type" to "register"))
    }

    /** Signs [account] in on the server and keeps the session where the app keeps it after its log-in screen. */
    fun signIn(account: String, password: String) {
        val session = serverPost("/api/kn/user/login", json = mapOf("consumerName" to account,
            "password" to com.valvolia.account.utils.encryptWithPublicKey(password, com.valvolia.storagedb.constant.AccountConstant.publicKey))).asJsonObject
        val setting = com.valvolia.storagedb.config.AccountSetting
        setting.token = session["token"].asString
        setting.refreshToken = session["refreshToken"].asString
        setting.accountNumber = account
        setting.consumerName = account
        setting.isOfficialLogin = true
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main thread for [ms] of its clock, letting background work (web requests) land in between. */
    fun pump(ms: Long = 300) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            left -= 20
        }
    }

    /** Pumps until [done] holds, at most [ms] of real time. */
    fun until(ms: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            pump(40)
        }
        return done()
    }

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** The app as a fresh process has it: LiveEventBus on this test's Application, and the host online. */
    private fun freshProcess() {
        com.garneren.eco.HostNetwork.online(app)
        com.garneren.eco.HostEvents.fresh(app)
    }

    /** Navigates to [path] as the app does and starts the activity ARouter asked for. */
    fun route(path: String, bundle: Bundle? = null): Activity {
        freshProcess()
        val post = ARouter.getInstance().build(path)
        if (bundle != null) post.withBundle("bundle", bundle)
        post.navigation()
        return start(shadowOf(app).nextStartedActivity ?: error("no activity for $path"))
    }

    /** The next activity the app starts (within [ms]), started; null when none is. */
    fun next(ms: Long = 8000): Activity? {
        var intent: Intent? = null
        until(ms) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent?.let { start(it) }
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    fun click(view: View) {
        view.performClick()
        pump()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    /** Clicks the view [id] of the dialog shown last. */
    fun clickInDialog(id: Int) = click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id)!!)

    /** Every text on screen, views and Compose nodes alike. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewRootForTest) nodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out.addAll(nodes(v))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun textOf(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") { it.text }

    /** Clicks the Compose node that shows [label] (or the nearest clickable node around it). */
    fun tap(activity: Activity, label: String) {
        pump()
        val all = composeNodes(activity)
        val node = all.firstOrNull { textOf(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { textOf(it) == label } }
            ?: all.first { textOf(it) == label }.let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Types [value] into the [index]-th text field of the screen. */
    fun type(activity: Activity, index: Int, value: String) {
        pump()
        val field = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        pump()
    }

    /** Clicks the [index]-th node that can be clicked but shows no text (icons, check boxes). */
    fun tapIcon(activity: Activity, index: Int) {
        pump()
        val node = composeNodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && textOf(it).isEmpty() && it.children.none { c -> textOf(c).isNotEmpty() }
        }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }
}
