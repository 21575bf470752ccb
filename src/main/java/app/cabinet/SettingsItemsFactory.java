/*
 * Builds, on each invoke, the list adapter for one settings list of CabinetSettingsFragment. The
 * result is an ItemAdapter with a single view-binding delegate, whose binder routes item clicks
 * through a SearchCallbackHandler bound to the fragment. Variant 0 targets onItemMailingClick and
 * any other variant targets onItemPushClick. The two branches differ only in that method name, its
 * descriptor and the final number passed to the handler.
 */
package app.cabinet;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import adapterdelegates.ItemAdapter;
import app.ui.adapter.ComponentFactory;
import app.ui.adapter.DelegateBinder;
import app.ui.adapter.LayoutInflaterProvider;
import app.ui.adapter.SettingsItemMatcher;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import ui.searchevents.SearchCallbackHandler;

public final class SettingsItemsFactory implements Function0 {
    public final int variant;
    public final CabinetSettingsFragment fragment;

    public SettingsItemsFactory(CabinetSettingsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArr;
        KProperty[] kPropertyArr2;
        switch (this.variant) {
            case 0:
                kPropertyArr = CabinetSettingsFragment.delegates;
                CabinetSettingsFragment cabinetSettingsFragment = this.fragment;
                // The handler receives the fragment, its class, the method name and a JVM
                // descriptor. The descriptor names a method that takes a SettingsUserData and
                // returns void, so the fragment method must keep that exact signature.
                return new ItemAdapter(new AdapterDelegate[]{new DslViewBindingListAdapterDelegate( new ComponentFactory(0), new SettingsItemMatcher(3), new DelegateBinder(0,  new SearchCallbackHandler(1, cabinetSettingsFragment, CabinetSettingsFragment.class, "onItemMailingClick", "onItemMailingClick(Lcom/weltevik/managetogether/core/models/SettingsUserData;)V", 4)),  LayoutInflaterProvider.instance)});
            default:
                kPropertyArr2 = CabinetSettingsFragment.delegates;
                CabinetSettingsFragment cabinetSettingsFragment2 = this.fragment;
                // Same delegate setup as variant 0, but aimed at the push-settings click method
                // with its own final argument.
                return new ItemAdapter(new AdapterDelegate[]{new DslViewBindingListAdapterDelegate( new ComponentFactory(0), new SettingsItemMatcher(3), new DelegateBinder(0,  new SearchCallbackHandler(1, cabinetSettingsFragment2, CabinetSettingsFragment.class, "onItemPushClick", "onItemPushClick(Lcom/weltevik/managetogether/core/models/SettingsUserData;)V", 5)),  LayoutInflaterProvider.instance)});
        }
    }
}
