/*
 * Bundles many small one-argument callbacks into one Function1, and the integer kind fixed at
 * construction picks which one runs. Each invoke casts its argument to the type the chosen branch
 * expects, so a caller must pair a kind with a matching argument or get a ClassCastException. The
 * branches fall into a few groups: dismissing a dialog fragment, logging a Throwable through
 * Timber, registering factories on a Koin Module, and reading a field off a DigitalExternalSystems
 * record. Most branches return Unit; kind 23 returns a value instead.
 */
package galdavia.organization2

import androidx.appcompat.app.AppCompatDialogFragment
import app.epos.EposViewModel
import app.calvador.EventsViewModel
import app.home.MainViewModel
import app.peldano.PaymentController
import app.state2.StateViewModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import org.koin.core.module.Module
import timber.log.Timber

/**
 * kind never changes after construction, so one instance always runs the same branch; any kind
 * outside 0..28, negatives included, falls into the Throwable-logging else branch.
 */
class CommonCallback(val kind:Int):Function1<Any?, Any?> {

    /**
     * The secondary constructor ignores its MainViewModel and selects kind 15, whose branch never
     * returns normally.
     */
    constructor(viewModel: MainViewModel) : this(15)

    override fun invoke(p1: Any?): Any? {
        // The when is the expression returned, so the last expression of each branch is what
        // invoke gives back.
        return when(kind){
            0->{
                val it = p1 as AppCompatDialogFragment
                it.dismiss()
                Unit
            }
            1->{
                val it = p1 as AppCompatDialogFragment
                it.dismiss()
                Unit
            }
            2->{
                val it = p1 as AppCompatDialogFragment
                it.dismiss()
                Unit
            }
            3->{
                val it = p1 as AppCompatDialogFragment
                it.dismiss()
            }
            4->{
                val module = p1 as Module
                // Each factory lambda builds a new instance on every Koin lookup, and each get()
                // resolves one constructor argument from the same container, so those argument
                // types must be registered there too.
                module.factory { EposViewModel(get()) }
                module.factory { EventsViewModel(get()) }
                Unit
            }
            5->{
                val it = p1 as Throwable
                // Timber.e logs the throwable at error level and nothing is rethrown, so the error
                // ends here.
                Timber.e(it)
                Unit
            }
            6->{
                val module = p1 as Module
                module.factory { PaymentController(get(), get(), get()) }
                Unit
            }
            7->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            8->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            9->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            10->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            11->{
                val module = p1 as Module
                module.factory { StateViewModel(get(), get()) }
                Unit
            }
            12->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            13->{
                val it = p1 as AppCompatDialogFragment
                it.dismiss()
                Unit
            }
            14->{
                val module = p1 as Module
                // MainViewModel needs four dependencies, each resolved by its own get() at
                // creation time.
                module.factory { MainViewModel(get(), get(), get(), get()) }
                Unit
            }
            15->{
                // a non-null argument can never be of the expected type
                p1!!
                // A null argument fails earlier at p1!! with a NullPointerException, so this
                // branch throws for every input.
                throw ClassCastException()
            }
            16->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            17->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            18->{
                // Only the cast has an effect: a non-Boolean argument throws, and any Boolean is
                // ignored and Unit returned.
                val it = p1 as Boolean
                Unit
            }
            19->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            20->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            21->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            22->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            23->{
                val it = p1 as DigitalExternalSystems
                // Returns the field value rather than Unit, so this kind maps each record to its
                // system_lat_name.
                it.system_lat_name
            }
            24->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            25->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            26->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            27->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            28->{
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            else->{
                // Unlisted kinds behave like the logging kinds, so a wrong kind paired with a
                // non-Throwable argument throws at this cast.
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
        }
    }
}
