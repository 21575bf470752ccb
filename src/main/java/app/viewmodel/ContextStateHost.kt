/*
 * A view model whose createState returns the same ConfigHolder each time, created once with the
 * view model.
 */
package app.viewmodel

import android.content.Context
import app.ui.BaseViewModel
import app.ui.ConfigHolder

internal class ContextStateHost(context: Context) : BaseViewModel() {

    private val stateHolder = ConfigHolder()

    override fun createState(): ConfigHolder = stateHolder
}
