/*
 * Maps an integer screen id to what navigation should open: a new fragment, an Intent for a
 * separate activity, and the tag under which the fragment is registered. All three methods switch
 * on the same id. Ids 8 and 16 produce only Intents, the other listed ids produce fragments, and
 * any id a method does not handle falls back to the AppScreen behaviour. Adding a screen means
 * adding its id to createFragment or createIntent and, for a fragment, to getFragmentTag.
 */
package app.calendar2;

import app.galdavia.CompanySearchFragment;

import app.screens.AppScreen;

import app.welvodor.ExternalSystemScanFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.viewmodel2.LogInFragment;

import com.weltevik.managetogether.presentation.no_network.NoNetworkActivity;
import com.weltevik.managetogether.presentation.galdavia.GaldaviaActivity;

import app.problemform.ProblemAddressFragment;
import app.problemform.ProblemCategoryFragment;
import app.problemform.ProblemFormFragment;
import app.problemform.ProblemThemeFragment;

import app.calvador.EventsFragment;

import app.home.HomeFragment;

import app.information.InformationFragment;
import app.obmetro.ObmeTroFragment;
import app.list2.MyIdeasFragment;
import app.belvatix.BelvaTixFragment;
import app.company.MyPreferencesFragment;
import galdavia.organization2.OrganizationMainFragment;
import app.callbacks.QrListFragment;
import app.solbebex.GaldaviaReasonFragment;
import app.liveaddress.LiveAddressFragment;
import socialauth.SocialAuthFragment;
import app.viewmodel.StoreOwner;
import app.esia.EsiaFragment;
import app.propusklogin.SecondLogInFragment;

/**
 * Each instance describes one screen, and each createFragment or createIntent call returns a new
 * object, so every navigation gets a fresh fragment or Intent.
 */
public final class ScreenFactory extends AppScreen {
    /**
     * Read by every switch below; together the cases cover 0 to 24, and each method sends the ids
     * it lacks to the superclass.
     */
    public final int screenId;

    public ScreenFactory(final int screenId) {
        // The constant 4 goes unchanged to AppScreen for every screen id; only screenId varies
        // between instances.
        super(4);
        this.screenId = screenId;
    }

    @Override
    public final Fragment createFragment() {

        // Ids 8 and 16 are absent here because createIntent opens them as activities; they,
        // negative ids and ids above 24 reach the default branch.
        switch (screenId) {
            case 0: {
                return new CalendarFragment();
            }
            case 1: {
                LogInFragment.class.getClass();
                Fragment fragment = new LogInFragment();
                return fragment;
            }
            case 2: {
                // Reading the Companion static field initializes the fragment class before
                // construction; the getClass result is discarded here and in the similar cases.
                EventsFragment.Companion.getClass();
                return new EventsFragment();
            }
            case 3: {
                EsiaFragment.companion.getClass();
                return new EsiaFragment();
            }
            case 4: {
                return new InformationFragment();
            }
            case 5: {
                HomeFragment.Companion.getClass();
                HomeFragment introMainFragment = new HomeFragment();
                // The arguments bundle always carries the "screenMenu" key, mapped here to null,
                // so the fragment finds the key present but with no menu value.
                Bundle bundle = new Bundle();
                bundle.putSerializable("screenMenu", null);
                introMainFragment.setArguments(bundle);
                return introMainFragment;
            }
            case 6: {
                ObmeTroFragment.Companion.getClass();
                return new ObmeTroFragment();
            }
            case 7: {
                MyIdeasFragment.Companion.getClass();
                return new MyIdeasFragment();
            }
            case 9: {
                ProblemAddressFragment.Companion.getClass();
                return new ProblemAddressFragment();
            }
            case 10: {
                ProblemCategoryFragment.Companion.getClass();
                return new ProblemCategoryFragment();
            }
            case 11: {
                ProblemFormFragment.Companion.getClass();
                return new ProblemFormFragment();
            }
            case 12: {
                ProblemThemeFragment.Companion.getClass();
                return new ProblemThemeFragment();
            }
            case 13: {
                CompanySearchFragment.Companion.getClass();
                return new CompanySearchFragment();
            }
            case 14: {
                SecondLogInFragment.companion.getClass();
                return new SecondLogInFragment();
            }
            case 15: {
                BelvaTixFragment.Companion.getClass();
                return new BelvaTixFragment();
            }
            case 17: {
                MyPreferencesFragment.Companion.getClass();
                return new MyPreferencesFragment();
            }
            case 18: {
                OrganizationMainFragment.Companion.getClass();
                return new OrganizationMainFragment();
            }
            case 19: {
                QrListFragment.class.getClass();
                return new QrListFragment();
            }
            case 20: {
                GaldaviaReasonFragment.Companion.getClass();
                return new GaldaviaReasonFragment();
            }
            case 21: {
                LiveAddressFragment.Companion.getClass();
                return new LiveAddressFragment();
            }
            case 22: {
                SocialAuthFragment.Companion.getClass();
                return new SocialAuthFragment();
            }
            case 23: {
                ExternalSystemScanFragment.class.getClass();
                return new ExternalSystemScanFragment();
            }
            case 24: {
                // StoreOwner is returned as this screen's fragment, so it must be a Fragment
                // subclass; getFragmentTag tags it "SplashFragment".
                return new StoreOwner();
            }
            default: {
                return super.createFragment();
            }
        }
    }

    @Override
    public final Intent createIntent(final FragmentActivity fragmentActivity) {

        // Only ids 8 and 16 start activities; for every other id the superclass decides, so
        // fragment screens keep to the fragment path.
        switch (screenId) {
            case 8: {
                Intent intent = new Intent(fragmentActivity, NoNetworkActivity.class);
                // 536870912 is 0x20000000, Intent.FLAG_ACTIVITY_SINGLE_TOP, so a no-network
                // activity already at the top of the task is reused rather than stacked again.
                intent.addFlags(536870912);
                return intent;
            }
            case 16: {
                // GaldaviaActivity starts with no extra flags, unlike the no-network screen.
                return new Intent(fragmentActivity, GaldaviaActivity.class);
            }
            default: {
                return super.createIntent(fragmentActivity);
            }
        }
    }

    @Override
    public final String getFragmentTag() {

        // Tags are fixed strings, not derived from class names. For example, id 2 builds
        // EventsFragment but is tagged "CalvaDorFragment", so renaming a class leaves its tag
        // unchanged. Id 0 builds a fragment but has no case here, so its tag comes from the
        // superclass.
        switch (screenId) {
            case 1: {
                return "LogInFragment";
            }
            case 2: {
                return "CalvaDorFragment";
            }
            case 3: {
                return "EsiaFragment";
            }
            case 4: {
                return "InformationFragment";
            }
            case 5: {
                return "IntroMainFragment";
            }
            case 6: {
                return "ObmeTroFragment";
            }
            case 7: {
                return "MyIdeasFragment";
            }
            case 9: {
                return "ProblemAddressFragment";
            }
            case 10: {
                return "ProblemCategoryFragment";
            }
            case 11: {
                return "ProblemFinalFragment";
            }
            case 12: {
                return "ProblemThemeFragment";
            }
            case 13: {
                return "GaldaviaFindCompanyFragment";
            }
            case 14: {
                // Id 14 reuses the "LogInFragment" tag of id 1 although it builds
                // SecondLogInFragment, so the two screens cannot be told apart by tag alone.
                return "LogInFragment";
            }
            case 15: {
                return "BelvaTixFragment";
            }
            case 17: {
                return "GaldaviaMyPreferencesFragment";
            }
            case 18: {
                return "GaldaviaOrganizationMainFragment";
            }
            case 19: {
                return "GaldaviaQrListFragment";
            }
            case 20: {
                return "GaldaviaReasonsFragment";
            }
            case 21: {
                return "GaldaviaUserLiveAddressFragment";
            }
            case 22: {
                return "RegisterFragment";
            }
            case 23: {
                return "ScanExternalSystemFragment";
            }
            case 24: {
                return "SplashFragment";
            }
            default: {
                return super.getFragmentTag();
            }
        }
    }
}
