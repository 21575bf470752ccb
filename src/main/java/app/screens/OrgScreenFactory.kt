/*
 * Builds one of five fragments chosen by kind and reports a tag for the same choice from
 * getFragmentTag. Kinds 0, 1 and 2 and the fallback copy firstValue and secondValue into a fresh
 * argument Bundle, under keys that differ per target. Kind 3 writes them into static fields of
 * ShopFragment instead, so the values are shared state rather than per-instance arguments. The
 * one-argument constructor uses kind 4, which lands in the else branch and opens the web content
 * screen.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.messages3.WebContentFragment
import app.pass.dialog.GaldaviaOrganizationDetailFragment
import app.peldano.ModerationFragment
import app.shop.ShopFragment
import app.screens.AppScreen
import galdavia.organization.GaldaviaOrganizationListFragment

/**
 * Фабрика экранов организаций пропуска, магазина и веб-страницы транспортной карты.
 *
 * [kind]: 0 — [GaldaviaOrganizationListFragment], 1 — [GaldaviaOrganizationDetailFragment],
 * 2 — [ModerationFragment], 3 — [ShopFragment], иначе — [WebContentFragment].
 */
class OrgScreenFactory(
    @JvmField val firstValue      : String?,
    @JvmField val secondValue     : String?,
    @JvmField val kind            : Int,
) : AppScreen() {

    /** [WebContentFragment]: имя файла с пустым заголовком. */
    constructor(fileName: String?) : this(fileName, "", 4)

    override fun createFragment(): Fragment = when (kind) {
        0 -> {
            val fragment = GaldaviaOrganizationListFragment()
            val bundle = Bundle()
            // Only kind 0 skips null values, so the list fragment sees absent keys; the other
            // branches put nulls in as they come.
            if (firstValue != null) {
                bundle.putString("org_id", firstValue)
            }
            if (secondValue != null) {
                bundle.putString("ORG_NAME", secondValue)
            }
            fragment.arguments = bundle
            fragment
        }
        1 -> {
            val fragment = GaldaviaOrganizationDetailFragment()
            val bundle = Bundle()
            // The id goes under org_id here but under ORG_ID in kind 2, and a Bundle only returns
            // a value for the exact key it was stored under.
            bundle.putString("org_id", firstValue)
            bundle.putString("hash", secondValue)
            fragment.arguments = bundle
            fragment
        }
        2 -> {
            val fragment = ModerationFragment()
            val bundle = Bundle()
            bundle.putString("ORG_ID", firstValue)
            bundle.putString("ORG_NAME", secondValue)
            fragment.arguments = bundle
            fragment
        }
        3 -> {
            // Магазин получает параметры через статические поля, а не через аргументы
            ShopFragment.defaultTab = firstValue ?: "shop"
            ShopFragment.shopId = secondValue
            ShopFragment()
        }
        else -> {
            val fragment = WebContentFragment()
            val bundle = Bundle()
            // The order is swapped here: secondValue becomes the title and firstValue the file
            // name, which matches the secondary constructor, whose single argument is the file
            // name.
            bundle.putString("title", secondValue)
            bundle.putString("file_name", firstValue)
            fragment.arguments = bundle
            fragment
        }
    }

    /**
     * Tags follow the same split as createFragment (0 to 3, then a fallback), so each kind pairs
     * with its own tag.
     */
    override fun getFragmentTag(): String = when (kind) {
        0 -> "GaldaviaMyOrganizationListFragment"
        1 -> "PeldaNoDetailFragment"
        2 -> "PeldaNoModerationMainFragment"
        3 -> "ShopMainFragment"
        else -> "GarlaNorWebFragment"
    }
}
