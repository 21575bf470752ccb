package app.company

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment
import app.repository.AppRepository
import app.shop3.ShopAdapter
import app.shop3.ShopItemWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Click callbacks that carry several values.
 * Kind 0, the positive button of the "leave the company" dialog (LambdaDispatcher): closes the
 * dialog [owner], asks the server to remove the company ([payload], its permission id) and, once it
 * agreed, runs [action] (ScreenAction: drops the company's row of [target]).
 * Kind 1, a shop row's favourite icon (ShopAdapter [target]): flips the row's favourite mark
 * ([owner]), redraws the row ([payload], its position) and hands the item ([action]) to the
 * adapter's onFavoriteClick, which sends the change.
 */
class CompositeCallback(
    private val owner: Any,
    private val target: Any,
    private val payload: Any?,
    private val action: Any?,
    private val kind: Int
) : (Any?) -> Unit, (AppDialogFragment?, Any?) -> Unit {

    /** As a dialog's button listener (kind 0): the dialog's answer, handled as the click. */
    override fun invoke(dialog: AppDialogFragment?, value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                (owner as DialogFragment).dismiss()
                val viewModel = (target as MyPreferencesFragment).viewModel
                val repository = viewModel.networkRepository
                viewModel.addDisposable(
                    repository.apiService.removeOrganization(
                        (payload as Number).toInt(),
                        repository.prefRepository.token,
                        AppRepository.deviceName()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ if (it.isStatus) (action as () -> Unit)() }, { Timber.e(it) })
                )
            }
            else -> {
                val wrapper = owner as ShopItemWrapper
                val adapter = target as ShopAdapter
                wrapper.isFavorite = !wrapper.isFavorite
                adapter.notifyItemChanged(payload as Int)
                adapter.onFavoriteClick?.invoke(action)
            }
        }
    }
}
