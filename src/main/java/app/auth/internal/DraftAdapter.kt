/*
 * Bundles many unrelated small tasks into one Runnable, choosing which to do by an integer kind.
 * The constructor stores kind, receiver and argument, and run() casts the last two to the types
 * that kind expects before acting on them. Several kinds complete a TaskCompletionSource or
 * ResolvableFuture with either the computed value or the caught Exception. Other kinds adjust a
 * view, feed providers, set thread state or forward both values to a static helper.
 */
package app.auth.internal

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import app.concurrent.FutureHolder
import app.welvodor.ScanDecodeRunnable
import app.welvodor.ExternalSystemScanFragment
import app.tasks.TaskCompletionSource
import app.ui.ActivityBridge
import app.result.ResultData
import app.provider.Provider
import app.provider.ProviderList
import app.provider.SingleProvider
import app.thread.ResolvableFuture
import app.thread.ThreadPolicyHolder
import java.util.concurrent.Callable

/**
 * Nothing checks that receiver and argument fit the kind, so a mismatch surfaces only when run()
 * executes, as a ClassCastException.
 */
class DraftAdapter(
	val kind: Int,
	val receiver: Any?,
	val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (receiver as LanvoNiaViewModel).handleIntent(argument as Intent)
            1 -> {
                val messaging = receiver as FirebaseMessaging
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                // Only Exception is caught, so an Error escapes run() and leaves the completion
                // source unset.
                try {
                    taskCompletionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            2 -> {
                val taskSource = receiver as TaskSource
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                try {
                    taskCompletionSource.setResult(taskSource.execute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            // The receiver is shown relative to the argument view, with all three remaining values
            // passed as zero.
            3 -> (receiver as ActivityBridge).showAtLocation(argument as View, 0, 0, 0)
            4 -> {
                val view = receiver as View
                val inputMethodManager = argument as InputMethodManager
                // Focus is requested first because the input method is shown for the focused view;
                // flag 0 passes no extra show flags.
                view.requestFocus()
                inputMethodManager.showSoftInput(view, 0)
            }
            5 -> ScanDecodeRunnable(receiver as ExternalSystemScanFragment, argument as ResultData).run()
            6 -> {
                val singleProvider = receiver as SingleProvider
                val provider = argument as Provider<Any?>
                // The check runs before the lock is taken, and delegate is set only inside it, so
                // any later call on the same instance throws here.
                if (singleProvider.delegate !== SingleProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared and the delegate is stored under the
                // provider's lock, while the handler itself is invoked after the lock is released.
                val handler = synchronized(singleProvider) {
                    val pendingHandler = singleProvider.handler
                    singleProvider.handler = null
                    singleProvider.delegate = provider
                    pendingHandler
                }
                // The pending handler must still have been present
                handler!!.handle(provider)
            }
            7 -> {
                val providerList = receiver as ProviderList
                val provider = argument as Provider<Any?>
                // While values is null, providers queue unresolved in pendingProviders; once
                // values exists, provider.get() runs immediately and still inside the lock.
                synchronized(providerList) {
                    val values = providerList.values
                    if (values == null) {
                        providerList.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            8 -> {
                val ampm = argument as Array<Boolean>
                (receiver as RadialPickerLayout).let { radialPickerLayout ->
                    radialPickerLayout.v = true
                    val calendar = radialPickerLayout.x
                    // Only the first element of the array is read.
                    val isResetAmPmClicked = ampm[0]
                    radialPickerLayout.c = radialPickerLayout.b(calendar, isResetAmPmClicked, false)
                    // c is overwritten twice, each step taking the previous value of c as input.
                    radialPickerLayout.c = radialPickerLayout.e(
                        radialPickerLayout.c,
                        radialPickerLayout.getCurrentItemShowing()
                    )
                    radialPickerLayout.d(
                        radialPickerLayout.c,
                        true,
                        radialPickerLayout.getCurrentItemShowing()
                    )
                    radialPickerLayout.e.onTimeSet(radialPickerLayout.c)
                }
            }
            9 -> {
                val threadPolicyHolder = receiver as ThreadPolicyHolder
                val runnable = argument as Runnable
                // Priority and StrictMode policy are applied to the thread running this task and
                // are not restored after the runnable finishes; a null policy leaves the thread's
                // current policy in place.
                Process.setThreadPriority(threadPolicyHolder.threadPriority)
                val threadPolicy = threadPolicyHolder.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            10 -> {
                val callable = receiver as Callable<*>
                // The future inside the holder is cast without a check, then receives either the
                // callable's value or the Exception it threw.
                val future = (argument as FutureHolder<*>).future as ResolvableFuture<Any?>
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            // Kinds 11 to 14 pass receiver and argument straight to a static helper on the
            // receiver's class.
            11 -> TrustedWebActivityServiceConnectionPool
                .a(receiver as TrustedWebActivityServiceConnectionPool, argument as Uri)
            12 -> ResourcesCompat.FontCallback
                .a(receiver as ResourcesCompat.FontCallback, argument as Typeface)
            13 -> DispatchQueue.a(receiver as DispatchQueue, argument as Runnable)
            // Any kind outside 0 to 14, including negatives, reaches the final branch, which
            // reports the job finished and asks for no reschedule.
            14 -> ProfileInstallerInitializer.a(receiver as ProfileInstallerInitializer, argument as Context)
            else -> (receiver as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
        }
    }
}
