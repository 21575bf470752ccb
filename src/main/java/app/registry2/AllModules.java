package app.registry2;

import app.koin.modules.Defaults;
import app.launch.LaunchHolder;
import app.lanvonia.EventBusHolder;
import app.list2.SharedConfig;
import app.map.MapSettingsHolder;
import app.settings.SettingsHolder;
import app.ui2.ThemeHolder;
import app.viewmodel.ViewModelHolder;
import app.welvodor.ScanConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AllModules{
    public static final ArrayList all;

    static{
        // Every entry is read from another holder's static field, so touching this list runs those
        // static initializers in array order. The two config modules are Defaults and ScanConfig.
        // Added as their areas come in (holders the list names that the tree does not have yet):
        // AppConfigHolder.appConfig (app.home.AppInjector), ModuleHolder.component
        // (app.valbetra.ModuleHolder), MapObjectHolder, FeatureModuleHolder, DataModuleHolder,
        // MessageHolder (app.rx.tasks.SharedInstances), CommonModuleHolder, DraftsHolder,
        // SubscribeHolder, SocialAuthHolder, SetupFourHolder, StateHolder, DatesHolder, MapHolder,
        // NewsHolder, DiHolder, PhotoHolder, CabinetHolder, SetupSixHolder, ShopHolder, ShopUiHolder,
        // SetupSevenHolder, EposHolder, LambdaHolder, DialogHolder, StoriesHolder, VehicleHolder;
        // SharedHolder.config and ProblemHolder.config (their builder MapConfigurator is missing) and
        // AppDefaults.settings (IndexedLambda is missing).
        List syncModules = ArraysKt.asList(new Module[]{ViewModelHolder.instance, MapSettingsHolder.settings, ThemeHolder.settings, SharedConfig.settings, EventBusHolder.eventBus, SettingsHolder.settings, Defaults.settings, ScanConfig.settings});
        // Modules in this group are kept apart from the shared group above and are always appended
        // after it. Added as their areas come in: DraftStateHolder, QuariNexHolder, BelvaTixHolder,
        // GaldaviaConfigHolder.SETTINGS (app.callbacks.ConfigHolder), CompanyHolder, PeldaNoHolder,
        // GaldaviaModuleHolder.component (app.pelnolor.ModuleHolder).
        List galdaviaModules = ArraysKt.asList(new Module[]{});
        // Final order: the five setup holders first, then the shared modules, then this group. A
        // holder whose initializer reads AllModules.all while this runs would see it null.
        all = (ArrayList) CollectionsKt.plus(CollectionsKt.plus((Collection) ArraysKt.asList(new Module[]{SetupTwoHolder.instance, GsonFactory.instance, SetupThreeHolder.instance, SetupFiveHolder.instance, LaunchHolder.instance}), (Iterable) syncModules), (Iterable) galdaviaModules);
    }
}
