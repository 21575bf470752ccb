/*
 * Adapts a stored callback to RxJava's Consumer, Action and Function, casting it to a type chosen
 * by kind. accept and apply map kind numbers to callback types, and unlisted kinds fall back to
 * ErrorCallback or ResponseMapper. A lambda that does not match its kind fails with
 * ClassCastException only when it is called.
 */
package app.garlanor

import app.ui.DefaultConfigMode
import app.callbacks.CallbackAction
import app.koin.modules.KoinModuleLambda
import app.repository.ResponseMapper
import app.repository.ResponseTransform
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class LambdaAdapter(val lambda: Any, val kind: Int): Consumer<Any>, Action, Function<Any, Any> {

    override fun accept(t: Any) {
        when(kind) {
            6 -> (lambda as ClickCallback).invoke(t)
            1 -> (lambda as ClickCallback).invoke(t)
            0 -> (lambda as ClickCallback).invoke(t)
            7 -> (lambda as ResultCallback).invoke(t)
            9 -> (lambda as ResultCallback).invoke(t)
            14 -> (lambda as ResultCallback).invoke(t)
            11 -> (lambda as ResultCallback).invoke(t)
            15 -> (lambda as ResultCallback).invoke(t)
            10 -> (lambda as ResultCallback).invoke(t)
            8 -> (lambda as ErrorCallback).invoke(t)
            12 -> (lambda as ResultCallback).invoke(t)
            2 -> (lambda as ActionCallback).invoke(t)
            4 -> (lambda as ActionCallback).invoke(t)
            5 -> (lambda as KoinModuleLambda).invoke(t)
            3 -> (lambda as KoinModuleLambda).invoke(t)
            else -> (lambda as ErrorCallback).invoke(t)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when the callback returns null, so a mapping
     * step errors out instead of passing null on.
     */
    override fun apply(t: Any): Any = requireNotNull(when(kind) {
        27 -> (lambda as ResponseMapper).invoke(t)
        26 -> (lambda as KoinModuleLambda).invoke(t)
        25 -> (lambda as ResponseMapper).invoke(t)
        24 -> (lambda as ResponseMapper).invoke(t)
        23 -> (lambda as KoinModuleLambda).invoke(t)
        22 -> (lambda as KoinModuleLambda).invoke(t)
        18 -> (lambda as KoinModuleLambda).invoke(t)
        21 -> (lambda as KoinModuleLambda).invoke(t)
        17 -> (lambda as KoinModuleLambda).invoke(t)
        28 -> (lambda as ResponseTransform).invoke(t)
        20 -> (lambda as ResponseTransform).invoke(t)
        19 -> (lambda as CallbackAction).invoke(t)
        else -> (lambda as ResponseMapper).invoke(t)
    })

    /**
     * Ignores kind. It posts SECOND, which GarlaNorStateObserver kind 0 turns into hiding the
     * loading layout; postValue also works off the main thread.
     */
    override fun run() = when(kind) {
        else -> (lambda as GarlaNorPagingViewModel).liveResult.postValue(DefaultConfigMode.SECOND)
    }
}
