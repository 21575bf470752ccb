/*
 * Hosts a QR-only camera scanner and turns view-model output into dialogs, navigation and toasts.
 * Scanning starts at once when the permissions are held; otherwise it starts after the answer to
 * request code 3. Every click and LiveData update goes to a WelvoDorActionHandler whose integer
 * picks the action: 5 for the loading flag, 6 for results and 7 for states. startScanning builds
 * the CodeScanner, onResume restarts its preview and onPause releases it, so codeScanner stays
 * null until permission is granted.
 */
package app.welvodor

import app.permissions.PermissionChecker
import app.ui.BaseViewModelFragment
import app.ui.MapIconFactory
import app.ui.PhotoLoader
import app.ui3.StatusBarUtils
import app.ui3.viewBinding

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback

import com.google.zxing.BarcodeFormat

import com.weltevik.managetogether.databinding.FragmentExternalSystemScanBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExternalSystemScanFragment : BaseViewModelFragment<LoadState>() {
    val viewModel: ExternalSystemScanViewModel by viewModel()
    var codeScanner: CodeScanner? = null

    override fun getLayoutId(): Int = 2131558521
    val binding: FragmentExternalSystemScanBinding by viewBinding(FragmentExternalSystemScanBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission array is spread into varargs, and request code 3 ties the answer to the
        // first branch of onRequestPermissionsResult.
        if (PermissionChecker.hasSelfPermissions(requireActivity(), *PermissionsConfig.permissions)) {
            startScanning()
        } else {
            requestPermissions(PermissionsConfig.permissions, 3)
        }
        PhotoLoader.setOnClickAction(binding.bottomButton, WelvoDorActionHandler(0, this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { WelvoDorActionHandler(5, this).invoke(it) }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { WelvoDorActionHandler(6, this).invoke(it) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { WelvoDorActionHandler(7, this).invoke(it) }
    }

    fun startScanning() {
        // The controller is built only here, so onResume and the handlers must cope with a null
        // codeScanner before this runs.
        val controller = CodeScanner(requireContext(), binding.scanner)
        codeScanner = controller
        controller.formats = listOf(BarcodeFormat.QR_CODE)
        // The decoded result is posted to the UI thread. If the fragment has no activity by then,
        // activity is null and the result is dropped.
        controller.decodeCallback = DecodeCallback { result ->
            activity?.runOnUiThread(ScanDecodeRunnable(this, result))
        }
        if (!controller.isPreviewActive) {
            controller.startPreview()
        }
        // Tapping the preview (kind 3) restarts it. The flash icon is set from the controller's
        // current flash state, using the same two images that kind 4 swaps between.
        PhotoLoader.setOnClickAction(binding.scanner, WelvoDorActionHandler(3, this))
        if (controller.isFlashEnabled) {
            binding.flashButton.setImageResource(2131231170)
        } else {
            binding.flashButton.setImageResource(2131231169)
        }
        PhotoLoader.setOnClickAction(binding.flashButton, WelvoDorActionHandler(4, this))
    }

    /**
     * Confirming runs kind 9, which falls to the handler's default branch: it dismisses the dialog
     * and restarts the preview.
     */
    fun showMessageDialog(message: String?, title: String?) {
        MapIconFactory.showDialog(
            requireActivity(),
            childFragmentManager,
            title = title,
            message = message,
            onConfirm = WelvoDorActionHandler(9, this)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            if (PermissionChecker.verifyPermissions(*grantResults)) {
                startScanning()
            } else {
                Toast.makeText(context, getString(2131952371), 0).show()
                router.exit()
            }
        } else if (requestCode == 4) {
            if (PermissionChecker.verifyPermissions(*grantResults)) {
                onResume()
            } else {
                Toast.makeText(context, getString(2131952371), 0).show()
                router.exit()
            }
        }
    }

    fun showPermissionDeniedDialog() {
        MapIconFactory.showDialog(
            requireActivity(),
            childFragmentManager,
            title = getString(2131952611),
            message = getString(2131952610),
            onConfirm = WelvoDorActionHandler(1, this)
        )
    }

    override fun onResume() {
        super.onResume()
        val controller = codeScanner
        // Restarts the preview that onPause released; the scanner is null before permission is
        // granted.
        if (controller != null && !controller.isPreviewActive) {
            controller.startPreview()
        }
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentStatusBarColor(this, 2131099681)
    }

    override fun onPause() {
        // The camera is released before super.onPause, each time the fragment leaves the
        // foreground.
        codeScanner?.releaseResources()
        super.onPause()
    }
}
