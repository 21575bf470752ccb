/*
 * Checks the binding classes in five ways. It pins fixed numeric IDs, reaches an included panel
 * through its binding, and checks the message when a required view is missing. It also inflates
 * every binding class found in the compiled output by reflection. Last, it checks that
 * FragmentViewBindingDelegate's binding lives only as long as the fragment's view. All tests share
 * one themed application context and its inflater, and Koin is stopped after each.
 */
package app.binding

import org.junit.After
import org.koin.core.context.stopKoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.viewbinding.FragmentViewBindingDelegate
import com.weltevik.managetogether.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** The app starts Koin on creation; each test leaves it stopped for the next. */
    @After fun stopApp() = stopKoin()


    /**
     * The theme is set before the inflater is made so layouts that use theme attributes can
     * inflate.
     */
    private val context = RuntimeEnvironment.getApplication().also { it.setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun numericIdsKeepTheirValues() {
        // the card the comment and message lists inflate by number
        val binding = ItemCardBinding.inflate(inflater, FrameLayout(context))
        // The IDs are compared as literal integers, so any change in how resources are numbered
        // fails here.
        assertEquals(2131362888, binding.price.id)
        assertEquals(2131362768, binding.list.id)
        assertEquals(R.id.price, binding.price.id)
        assertEquals(0x7f0d0106, R.layout.item_card)
    }

    @Test
    fun bindingOverAnIncludedPanel() {
        // With attachToParent false the root is only given the parent's layout params, not added
        // to it.
        val binding = DialogTransportTripBinding.inflate(inflater, FrameLayout(context), false)
        // titleView is read as a plain View, hence the cast; findViewById on the root then finds
        // the same TextView, showing the included binding points into the root's tree.
        binding.includeTransportAppBar.titleView.let { (it as TextView).text = "Trip" }
        assertTrue(binding.root.findViewById<TextView>(R.id.title).text == "Trip")
    }

    @Test
    fun missingViewIsNamed() {
        try {
            // An empty FrameLayout holds none of the panel's views, so bind throws a
            // NullPointerException whose message names the missing view by its resource name.
            ActionPanelBinding.bind(FrameLayout(context).apply { id = R.id.content })
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.weltevik.managetogether:id/divider", e.message)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // each binding that inflates a layout of its own finds all of its views there
        val failures = mutableListOf<String>()
        var count = 0
        // Each package is looked up as a directory under target/classes; one that doesn't exist
        // gives null from listFiles, which orEmpty turns into no classes. Names with '$' are
        // nested or synthetic classes and are skipped.
        for (pkg in listOf("app/binding", "app/databinding", "app/viewbinding", "binding", "databinding", "includes",
                "com/weltevik/managetogether/databinding", "app/panel")) {
            val dir = java.io.File("target/classes/$pkg")
            for (file in dir.listFiles().orEmpty().filter { it.name.endsWith(".class") && !it.name.contains('$') }) {
                val cls = Class.forName(pkg.replace('/', '.') + "." + file.name.removeSuffix(".class"))
                // Prefers inflate(LayoutInflater) over inflate(LayoutInflater, ViewGroup); a class
                // with neither, such as one that can only bind, is neither counted nor tried.
                val inflate = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.toList() == listOf(LayoutInflater::class.java)
                } ?: cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.toList() == listOf(LayoutInflater::class.java, ViewGroup::class.java)
                } ?: continue
                // the cabinet hosts its info screen by name: only its activity can inflate it (ShopCabinetTest does)
                if (cls.simpleName == "FragmentCabinetBinding") continue
                count++
                val args = if (inflate.parameterCount == 1) arrayOf<Any?>(inflater) else arrayOf<Any?>(inflater, FrameLayout(context))
                // The methods are static, so the receiver is null; reflection wraps what inflate
                // throws, so the cause is recorded when there is one.
                runCatching { inflate.invoke(null, *args) }.onFailure { failures += cls.name + ": " + (it.cause ?: it) }
            }
        }
        // Requiring more than 100 classes keeps the sweep from passing with no failures after
        // finding nothing, for example if the class directory moves.
        assertTrue(count > 100)
        assertEquals(emptyList<String>(), failures)
    }

    class QrFragment : Fragment() {
        /**
         * The delegate builds the binding by calling bind on the view onCreateView returns.
         */
        val binding by FragmentViewBindingDelegate(this, com.weltevik.managetogether.databinding.FragmentGaldaviaQrBinding::bind)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_galdavia_qr, container, false)
    }

    @Test
    fun fragmentBindingLivesWithTheView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = QrFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)
        assertSame(first, fragment.binding)

        // a new view gets a new binding; the old one is dropped when its view is destroyed
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val second = fragment.binding
        assertSame(fragment.requireView(), second.root)
        assertTrue(first !== second)
        // After removal the fragment has no view, so reading the binding throws
        // IllegalStateException instead of returning the stale one.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // without a view the binding can't be read
        assertTrue(runCatching { fragment.binding }.exceptionOrNull() is IllegalStateException)
    }
}
