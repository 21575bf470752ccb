/*
 * Packs a QR hash, number and return-to-main flag into the argument Bundle of a new QrFragment,
 * which is always tagged GaldaviaQrFragment.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callbacks.QrFragment
import app.screens.AppScreen

/**
 * Фабрика для [QrFragment]: хэш и номер QR-кода + флаг возврата на главный экран.
 */
class QrScreenFactory(
    @JvmField val hash            : String,
    @JvmField val number          : Long,
    @JvmField val goBackToMain    : Boolean,
) : AppScreen() {

    override fun createFragment(): Fragment {
        val fragment = QrFragment()
        val bundle = Bundle()
        bundle.putString("qr_hash", hash)
        // The number is stored as a long, so it has to be read back with a long getter under
        // qr_number.
        bundle.putLong("qr_number", number)
        bundle.putBoolean("go_back_to_main", goBackToMain)
        fragment.arguments = bundle
        return fragment
    }

    override fun getFragmentTag(): String = "GaldaviaQrFragment"
}
