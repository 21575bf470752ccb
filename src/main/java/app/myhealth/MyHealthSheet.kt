/*
 * Turns the parcelled check-up data into two forms. One is a readable text block shown in the
 * sheet; the other is a flat list of result items that the button hands to the host before the
 * sheet closes. With no argument both are empty.
 */
package app.myhealth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SheetMyHealthBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.MyHealthData
import com.weltevik.managetogether.core.models.MyHealthResultModel

/**
 * The check-ups found for the user's year and gender ("arg_my_health_response"): each research with
 * its points. The button hands them to [onResult] as numbered results; closing the sheet calls
 * [onClose].
 */
class MyHealthSheet : BottomSheetDialogFragment() {

    /**
     * Gets the sheet itself on every dismissal, including one caused by the button.
     */
    var onClose: ((Any?) -> Any?)? = null
    /**
     * The second argument is always null here.
     */
    var onResult: ((Any?, Any?) -> Any?)? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! below relies on this.
     */
    private var binding: SheetMyHealthBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SheetMyHealthBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<MyHealthData>("arg_my_health_response")
        val results = ArrayList<MyHealthResultModel>()
        data?.researches.orEmpty().forEach { research ->
            results.add(MyHealthResultModel(research.title, null, null, null, 14))
            research.text.orEmpty().forEachIndexed { i, text -> results.add(MyHealthResultModel(null, text, null, i + 1, 5)) }
        }
        // Research A with texts x and y becomes "A\n 1) x\n 2) y". Researches are separated by a
        // blank line.
        binding!!.researchesText.text = data?.researches.orEmpty().joinToString("\n\n") { research ->
            (listOf(research.title.orEmpty()) + research.text.orEmpty().mapIndexed { i, text -> " ${i + 1}) $text" }).joinToString("\n")
        }
        binding!!.resultButton.setOnClickListener {
            // onResult runs before dismiss, so onClose follows it.
            onResult?.invoke(results, null)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke(this)
    }

    override fun onDestroyView() {
        // Cleared before super so the finished view is not kept.
        binding = null
        super.onDestroyView()
    }
}
