/*
 * Maps kind to a block-reason, social-auth or open-data map fragment. Each branch casts the
 * untyped Serializable argument to what it expects and stores it, together with the flag, in the
 * fragment's Bundle. The two secondary constructors fix kind to 0 and 2, so kind 1 can only be
 * reached through the primary constructor. Every cast depends on the caller pairing the argument
 * with the right kind.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth2.SocialAuthFragment
import app.blockreason.BlockReasonFragment
import app.map2.OpenDataMapFragment
import com.weltevik.managetogether.core.models.OpenDataCategory
import app.screens.AppScreen
import java.io.Serializable

/**
 * Фабрика экранов причины блокировки пропуска, социальной авторизации и открытых данных.
 *
 * [kind]: 0 — [BlockReasonFragment], 1 — [SocialAuthFragment], иначе — [OpenDataMapFragment].
 */
class ScreenFactory(
    @JvmField val argument: Serializable?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : AppScreen() {

    /** [BlockReasonFragment]: пользователь + текущий статус блокировки. */
    constructor(userId: String, currentStatus: Boolean)
            : this(userId, currentStatus, 0)

    /**
     * [OpenDataMapFragment]: фильтр категории (null = без фильтра)
     * + флаг «открыт из интро».
     */
    constructor(category: OpenDataCategory? = null, fromIntro: Boolean = false)
            : this(category, fromIntro, 2)

    override fun createFragment(): Fragment = when (kind) {
        0 -> {
            // Kinds 0 and 1 require a non-null String argument; any other value makes this
            // non-null cast throw.
            val id = argument as String
            val fragment = BlockReasonFragment()
            val bundle = Bundle()
            bundle.putString("user_id", id)
            bundle.putBoolean("current_status", flag)
            fragment.arguments = bundle
            fragment
        }
        1 -> {
            val screen = argument as String
            val fragment = SocialAuthFragment()
            val bundle = Bundle()
            bundle.putString("screen", screen)
            // The flag is stored under the generic key parameter here, while kind 0 stores it
            // under current_status.
            bundle.putBoolean("parameter", flag)
            fragment.arguments = bundle
            fragment
        }
        else -> {
            // The nullable cast lets a null category through. For example, ScreenFactory() with
            // its defaults gives kind 2 and a null category, so the Bundle holds only
            // arg_from_intro set to false.
            val category = argument as OpenDataCategory?
            val fragment = OpenDataMapFragment()
            val bundle = Bundle()
            bundle.putBoolean("arg_from_intro", flag)
            if (category != null) {
                bundle.putSerializable("category", category)
            }
            fragment.arguments = bundle
            fragment
        }
    }

    override fun getFragmentTag(): String = when (kind) {
        0 -> "GaldaviaBlockReasonFragment"
        1 -> "SocialAuthFragment"
        else -> "OpenDataFragment"
    }
}
