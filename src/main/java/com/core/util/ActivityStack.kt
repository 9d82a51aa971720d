/*
 * Keeps one process-wide stack of Activity references that callers push onto and remove from, and
 * offers helpers to finish, start and look up activities. pushActivity creates the stack lazily,
 * and most finish and remove helpers dereference it with !!, so they expect a push to have
 * happened first. finishActivity and removeActivity drop an activity from the stack as it is
 * finished. finishCurrentActivity finishes the top activity without removing it. The launcher and
 * resolve helpers only query the PackageManager and never touch the stack.
 */
package com.core.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.Stack

public object ActivityStack {
    /**
     * Entries sit in push order with the newest on top; the field is null until the first push,
     * and entries may be null because pushActivity accepts null.
     */
    public var activityStack: Stack<Activity?>? = null

    @JvmStatic
    public fun restartApp(context: Context) {
        try {
            // Finishing and clearing the stack comes before the process is killed; System.exit(0)
            // halts the JVM, so the throw below runs only if exit returns, and any exception is
            // printed and swallowed.
            finishAllActivities()
            val activityManager = context.getSystemService("activity") as ActivityManager
            activityManager.restartPackage(context.packageName)
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @JvmStatic
    public fun pushActivity(activity: Activity?) {
        // Each later push appends to the top of the same stack.
        if (activityStack == null) {
            activityStack = Stack()
        }
        val stack: Stack<Activity?>? = activityStack
        if (stack != null) {
            stack.add(activity)
        }
    }

    @JvmStatic
    public fun currentActivity(): Activity? {
        if (activityStack != null) {
            // An empty stack gives null, as no stack does.
            var activity: Activity? = activityStack?.lastOrNull()
            return activity
        }

        return null
    }

    @JvmOverloads
    @JvmStatic
    public fun finishActivity(
        mContext: Context,
        isTransition: Boolean = false,
    ) {
        // The cast throws ClassCastException for a non-Activity context; onBackPressed lets the
        // activity run its own back handling instead of a direct finish.
        val activity: Activity? = mContext as Activity
        removeActivity(activity)
        if (isTransition) {
            activity?.onBackPressed()
        } else {
            activity?.finish()
        }
    }

    @JvmStatic
    public fun finishActivitiesByClass(cls: Class<out Activity>) {
        // Iterate over a copy, since finishing an activity removes it from the stack
        val it = ArrayList(activityStack!!).iterator()

        while (it.hasNext()) {
            val activity = it.next()
            // Only an exact class match counts, so subclasses of cls are left running; a null
            // entry throws here because of !!.
            if (activity!!::class.java == cls) {
                finishActivity(activity)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    public fun finishCurrentActivity(isTransition: Boolean = false) {
        // The finished activity stays in the stack, unlike in finishActivity.
        var activity: Activity? = activityStack?.lastOrNull()
        if (isTransition) activity?.onBackPressed()
        else activity?.finish()
    }

    @JvmStatic
    public fun finishAllActivities() {
        // Null entries are skipped, and the stack is then emptied, so currentActivity returns null
        // afterwards.
        val size: Int = activityStack!!.size
        for (i in 0 until size) {
            if (activityStack!![i] != null) {
                activityStack!![i]!!.finish()
            }
        }
        activityStack!!.clear()
    }

    @JvmStatic
    public fun getLauncherActivityName(context: Context, packageName: String): String {
        val intent: Intent = Intent("android.intent.action.MAIN", null as Uri?)
        intent.addCategory("android.intent.category.LAUNCHER")
        val pm: PackageManager = context.packageManager
        val ras: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
        val it: Iterator<*> = ras.iterator()

        var ri: ResolveInfo
        // Picks the first launcher entry whose package matches; with no match, packageName "a.b"
        // yields the string "no a.b" rather than null.
        do {
            if (!it.hasNext()) {
                return "no $packageName"
            }
            ri = it.next() as ResolveInfo
        } while (ri.activityInfo.packageName != packageName)
        val className: String = ri.activityInfo.name
        return className
    }

    @JvmStatic
    public fun canResolveActivity(
        context: Context,
        packageName: String?,
        className: String?,
    ): Boolean {
        val intent: Intent = Intent()
        // Null names throw here because of !!.
        intent.setClassName(packageName!!, className!!)
        val resolveInfo: ResolveInfo? = context.packageManager.resolveActivity(intent, 0)
        // True only when all three PackageManager lookups find the component.
        return resolveInfo != null && intent.resolveActivity(context.packageManager) != null
                && context.packageManager.queryIntentActivities(intent, 0).size != 0
    }

    @JvmStatic
    public fun removeActivity(activity: Activity?) {
        // A null activity or one not in the stack is ignored.
        if (activity != null && activityStack!!.contains(activity)) {
            val stack: Stack<Activity?>? = activityStack
            stack?.remove(activity)
        }
    }

    @JvmOverloads
    @JvmStatic
    public fun startActivityForResult(
        context: Activity,
        goal: Class<out Activity>?,
        bundle: Bundle? = null,
        requestCode: Int,
    ) {
        val intent: Intent = Intent(context, goal)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // The result arrives in context's onActivityResult tagged with requestCode.
        context.startActivityForResult(intent, requestCode)
    }

    @JvmOverloads
    @JvmStatic
    public fun startActivityWithTransition(
        mContext: Context,
        goal: Class<out Activity>?,
        bundle: Bundle? = null,
        view: View?,
        elementName: String?,
    ) {
        val intent: Intent = Intent(mContext, goal)
        // Throws before starting anything if mContext is not an Activity or if view or elementName
        // is null.
        val activity: Activity = mContext as Activity
        // Shared element transition options for the started activity
        val optionsBundle: Bundle? =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view!!, elementName!!).toBundle()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        mContext.startActivity(intent, optionsBundle)
    }

    public fun isActivityFinishingOrDestroyed(activity: AppCompatActivity): Boolean {
        return if (Build.VERSION.SDK_INT < 17) {
            // Activity.isDestroyed is unavailable before API 17, so the fragment manager is asked instead
            val finishing = activity.isFinishing or (activity.supportFragmentManager == null)
            activity.supportFragmentManager.isDestroyed() or finishing
        } else {
            // Kotlin's or on Booleans evaluates both sides; either flag makes the result true.
            activity.isFinishing or activity.isDestroyed
        }
    }
}
