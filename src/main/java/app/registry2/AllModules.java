/*
 * Gathers the app's Koin modules into a single list, all, built once in a static initializer. The
 * list is five modules from this package first, then the 38 modules of syncModules, then the 7 of
 * galdaviaModules, joined in that order. Reading all triggers class loading of every holder named
 * here, and each of those builds its module in its own static block.
 */
package app.registry2;

import app.cabinet.CabinetHolder;
import app.company.CompanyHolder;
import app.valbetra.ModuleHolder;
import app.callbacks.ConfigHolder;
import app.home.AppInjector;
import app.data.DataModuleHolder;
import app.dates.DatesHolder;
import app.auth2.AppDefaults;
import app.dialog.DialogHolder;
import app.drafts.DraftsHolder;
import app.draftstate.DraftStateHolder;
import app.epos.EposHolder;
import app.lanvonia.EventBusHolder;
import app.feature.FeatureModuleHolder;
import app.injection.DiHolder;
import app.koin.modules.Defaults;
import app.lambda.LambdaHolder;
import app.launch.LaunchHolder;
import app.map.MapHolder;
import app.mapobject.MapObjectHolder;
import app.map.MapSettingsHolder;
import app.rx.tasks.SharedInstances;
import app.modules.CommonModuleHolder;
import app.news.NewsHolder;
import app.photo.PhotoHolder;
import app.problem.ProblemHolder;
import app.quarinex.QuariNexHolder;
import app.belvatix.BelvaTixHolder;
import app.peldano.PeldaNoHolder;
import app.settings.SettingsHolder;
import app.setupfour.SetupFourHolder;
import app.setupseven.SetupSevenHolder;
import app.setupsix.SetupSixHolder;
import app.viewmodel2.SharedHolder;
import app.list2.SharedConfig;
import app.shop.ShopHolder;
import app.shopui.ShopUiHolder;
import app.socialauth.SocialAuthHolder;
import app.state.StateHolder;
import app.stories.StoriesHolder;
import app.subscribe.SubscribeHolder;
import app.ui2.ThemeHolder;
import app.vehicle.VehicleHolder;
import app.viewmodel.ViewModelHolder;
import app.welvodor.ScanConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AllModules{
    /**
     * Holds 50 modules in order. It is typed as a raw ArrayList, so callers receive Module
     * elements only through a cast.
     */
    public static final ArrayList all;

    static{
        // Every entry is read from another holder's static field, so touching this list runs those
        // static initializers in array order. The two config modules are Defaults and ScanConfig.
        List syncModules = ArraysKt.asList(new Module[]{ViewModelHolder.instance, AppInjector.appConfig, ModuleHolder.component, MapSettingsHolder.settings, SharedHolder.config, MapObjectHolder.instance, ProblemHolder.config, FeatureModuleHolder.instance, DataModuleHolder.instance, SharedInstances.instance, CommonModuleHolder.settings, DraftsHolder.instance, SubscribeHolder.instance, ThemeHolder.settings, SocialAuthHolder.instance, AppDefaults.settings, SetupFourHolder.instance, SharedConfig.settings, StateHolder.instance, DatesHolder.instance, MapHolder.instance, NewsHolder.instance, DiHolder.instance, PhotoHolder.instance, CabinetHolder.instance, SetupSixHolder.instance, ShopHolder.instance, EventBusHolder.eventBus, ShopUiHolder.instance, SettingsHolder.settings, Defaults.settings, SetupSevenHolder.instance, ScanConfig.settings, EposHolder.instance, LambdaHolder.instance, DialogHolder.instance, StoriesHolder.instance, VehicleHolder.instance});
        // Two classes are named ModuleHolder, and the app.valbetra one is imported, so the
        // app.pelnolor one is written fully qualified.
        List galdaviaModules = ArraysKt.asList(new Module[]{DraftStateHolder.instance, QuariNexHolder.instance, BelvaTixHolder.instance, ConfigHolder.SETTINGS, CompanyHolder.instance, PeldaNoHolder.instance, app.pelnolor.ModuleHolder.component});
        // Kotlin's plus returns a new list and leaves its inputs unchanged. The cast to ArrayList
        // relies on the concrete type plus returns, and throws ClassCastException if that type
        // differs.
        all = (ArrayList) CollectionsKt.plus(CollectionsKt.plus((Collection) ArraysKt.asList(new Module[]{SetupTwoHolder.instance, GsonFactory.instance, SetupThreeHolder.instance, SetupFiveHolder.instance, LaunchHolder.instance}), (Iterable) syncModules), (Iterable) galdaviaModules);
    }
}
