package app.registry2;

import app.cabinet.CabinetHolder;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.company.CompanyHolder;
import app.component.ModuleHolder;
import app.config.ConfigHolder;
import app.core.AppConfigHolder;
import app.data.DataModuleHolder;
import app.dates.DatesHolder;
import app.auth2.AppDefaults;
import app.di.AppConfig;
import app.dialog.DialogHolder;
import app.drafts.DraftsHolder;
import app.draftstate.DraftStateHolder;
import app.epos.EposHolder;
import app.lanvonia.EventBusHolder;
import app.feature.FeatureModuleHolder;
import app.injection.DiHolder;
import app.lambda.LambdaHolder;
import app.launch.LaunchHolder;
import app.map.MapHolder;
import app.mapobject.MapObjectHolder;
import app.map.MapSettingsHolder;
import app.message.MessageHolder;
import app.modules.CommonModuleHolder;
import app.news.NewsHolder;
import app.photo.PhotoHolder;
import app.problem.ProblemHolder;
import app.quarinex.QuariNexHolder;
import app.propuskconfig.GaldaviaConfigHolder;
import app.belvatix.BelvaTixHolder;
import app.propuskmodule.GaldaviaModuleHolder;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AllModules{
    public static final ArrayList all;

    static{
        // Every entry is read from another holder's static field, so touching this list runs those
        // static initializers in array order. ConfigHolder.settings appears twice, so it is listed
        // twice.
        List syncModules = ArrayUtils.toList(new AppConfig[]{ViewModelHolder.instance, AppConfigHolder.appConfig, ModuleHolder.component, MapSettingsHolder.settings, SharedHolder.instance, MapObjectHolder.instance, ProblemHolder.instance, FeatureModuleHolder.instance, DataModuleHolder.instance, MessageHolder.instance, CommonModuleHolder.settings, DraftsHolder.instance, SubscribeHolder.instance, ThemeHolder.settings, SocialAuthHolder.instance, AppDefaults.settings, SetupFourHolder.instance, SharedConfig.settings, StateHolder.instance, DatesHolder.instance, MapHolder.instance, NewsHolder.instance, DiHolder.instance, PhotoHolder.instance, CabinetHolder.instance, SetupSixHolder.instance, ShopHolder.instance, EventBusHolder.eventBus, ShopUiHolder.instance, SettingsHolder.settings, ConfigHolder.settings, SetupSevenHolder.instance, ConfigHolder.settings, EposHolder.instance, LambdaHolder.instance, DialogHolder.instance, StoriesHolder.instance, VehicleHolder.instance});
        // Modules in this group are kept apart from the shared group above and are always appended
        // after it.
        List galdaviaModules = ArrayUtils.toList(new AppConfig[]{DraftStateHolder.instance, QuariNexHolder.instance, BelvaTixHolder.instance, GaldaviaConfigHolder.SETTINGS, CompanyHolder.instance, PeldaNoHolder.instance, GaldaviaModuleHolder.component});
        // Final order: the five setup holders first, then the shared modules, then this group. A
        // holder whose initializer reads AllModules.all while this runs would see it null.
        all = CollectionUtils.plus(CollectionUtils.plus((Collection) ArrayUtils.toList(new AppConfig[]{SetupTwoHolder.instance, GsonFactory.instance, SetupThreeHolder.instance, SetupFiveHolder.instance, LaunchHolder.instance}), (Iterable) syncModules), (Iterable) galdaviaModules);
    }
}
