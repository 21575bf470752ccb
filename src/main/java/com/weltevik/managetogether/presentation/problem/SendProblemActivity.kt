/*
 * Runs the problem wizard's activity. onCreate sets the lazily built loading-frame binding as
 * content and fires a sendForm request whose outcome reaches NoticeResponseHandler on the main
 * thread. The request's subscription lives in a CompositeDisposable that onDestroy clears, and
 * navigation goes through the shared view model's router.
 */
package com.weltevik.managetogether.presentation.problem

import android.os.Bundle
import app.binding.LoadingFrameBinding
import app.photos.DismissHandler
import app.problem.ActivityLazyProvider
import app.problem.NoticeResponseHandler
import app.problem.ProblemFormViewModel
import app.problem.ViewBindingFactory
import app.problemform.SendProblemListener
import app.problemform.showExitDialog
import app.repository.AppRepository
import app.ui.BaseDialogActivity
import app.ui.RequestFactory
import app.viewmodel.getViewModel
import androidx.appcompat.app.AlertDialog
import com.weltevik.managetogether.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get

/**
 * The problem report wizard: address, category, theme and form screens run in its container, one
 * [ProblemFormViewModel] is shared by all of them. Started by the ProblemResult screen.
 */
class SendProblemActivity : BaseDialogActivity(), SendProblemListener {

    override val layoutRes: Int = R.layout.activity_send_problem

    override val containerId: Int
        get() = R.id.container

    /**
     * In NONE mode the binding is built on first access without locking, so it must be read on the
     * main thread; setContentView in onCreate forces it.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 0).invoke() as LoadingFrameBinding
    }

    val binding: LoadingFrameBinding
        get() = bindingLazy.value

    /**
     * Unlike the other lazy values here, this one is SYNCHRONIZED, so the RequestFactory is built
     * once even if several threads read it first.
     */
    val lazyHolder: Lazy<RequestFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLazyProvider(this, 0).invoke() as RequestFactory
    }

    val viewModel: ProblemFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(ActivityLazyProvider(this, 1), ProblemFormViewModel::class, null)
    }

    fun viewModel() = viewModel

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // The form's notice is asked for first; without one the first screen of the wizard opens.
        val repository = get<AppRepository>()
        val onNotice = DismissHandler(7, this, savedInstanceState)
        // The request runs on every onCreate, recreation included, because it sits outside any
        // savedInstanceState check. It works on the io scheduler, and both callbacks run on the
        // main thread. One DismissHandler serves both outcomes, with 0 passed for a response and 1
        // for an error.
        disposables.add(
            repository.apiService.sendForm(null, "main_message", repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { NoticeResponseHandler(onNotice, 0).invoke(it) },
                    { NoticeResponseHandler(onNotice, 1).invoke(it) }
                )
        )
    }

    override fun goBack() {
        viewModel.router.exit()
    }

    override fun showSendError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.send_problem_error)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * This does not call super, so back never finishes the activity by itself; leaving goes
     * through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog(this, true)
    }

    override fun onDestroy() {
        // clear() disposes the pending request so that its callbacks do not run after destruction,
        // and it runs before super.onDestroy.
        disposables.clear()
        super.onDestroy()
    }
}
