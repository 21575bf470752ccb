/*
 * Shows a swipeable walkthrough, writes showHowTo = false, and may ask for the notification
 * permission. onCreate wires a pager, its pages adapter and a page indicator. It hands one
 * Ref.IntRef to both the page-change callback and the title's click listener, so both work on the
 * same Int holder. The badge closes the screen, and the permission check runs only when the caller
 * did not set ARG_FROM_MAIN to true.
 */
package com.weltevik.managetogether.presentation.how_to

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.ScreenStartBinding
import app.howto.ui.HowToNextClickListener
import app.howto.ui.HowToPageChangeListener
import app.howto.ui.HowToPagesAdapter
import app.repository.SessionStorage
import app.ui.BaseDialogActivity
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.R
import kotlin.jvm.internal.Ref

class HowToActivity : BaseDialogActivity() {

    override val layoutRes: Int
        get() = R.layout.screen_start

    /**
     * Created once, on first use, with the activity as its context.
     */
    private val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SessionStorage(this)
    }

    val binding: ScreenStartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScreenStartBinding.inflate(layoutInflater)
    }

    // Регистрируем обработчик разрешений
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.applyInsetsPadding(binding.root, true)

        val pagesAdapter = HowToPagesAdapter(this)
        // One mutable holder, passed by reference to both listeners below, so a change made by one
        // is seen by the other.
        val pageChangeCallback = Ref.IntRef()

        binding.pager.adapter = pagesAdapter
        binding.pager.registerOnPageChangeCallback(
            HowToPageChangeListener(this, pageChangeCallback, pagesAdapter)
        )
        binding.indicator.setViewPager(binding.pager)
        // Lets the indicator follow changes to the adapter's data set, not only page swipes.
        pagesAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        binding.title.setOnClickListener(HowToNextClickListener(this, pageChangeCallback, pagesAdapter))

        binding.badge.setOnClickAction {
            finish()
        }

        // Written on every open, so a reader of this flag sees false after the first showing.
        // apply() saves in the background.
        preferences.preferences.edit().putBoolean("showHowTo", false).apply()
        StatusBarUtils.setStatusBarColor(this, R.color.background_view)
        StatusBarUtils.setLightStatusBarIcons(this)

        // Defaults to false, so callers that set nothing get the permission check.
        val isFromMain = intent.getBooleanExtra("ARG_FROM_MAIN", false)
        if (!isFromMain) {
            // Проверяем, получено ли уже разрешение
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Разрешение уже есть
                }
                // When a rationale is due, this branch is empty, so no request is launched in that
                // case.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                }
                else -> {
                    // Запрашиваем разрешение
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
