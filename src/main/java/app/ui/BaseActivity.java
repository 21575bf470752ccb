/*
 * Base activity that fixes font scale at 1.0 and density at the device's stable dpi before the
 * base context is attached. It also ties a lazily created ScreenNavigator to the lifecycle. On
 * pause the navigator's holder is cleared. When fragments resume, the holder from the second lazy
 * value is set again, and commands queued on the navigator in the meantime are applied. Subclasses
 * supply their layout through getLayoutId.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.dialog.ServiceResolver;
import app.lambda.ActionDispatcher;
import app.navigation.NavigatorHolder;
import app.navigation.ScreenNavigator;
import app.navigation.commands.NavigationCommand;

import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseActivity extends AppCompatActivity {

    public final Object lazyState;

    public final Lazy lazyLocation;

    public BaseActivity() {
        // Synchronized lazy value that is cast to ScreenNavigator each time it is read, so its
        // initializer must produce one.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 25));
        ActionDispatcher dispatcher = new ActionDispatcher(this, 4);
        // Read in onResumeFragments and cast to NavigatorHolder; a null result leaves the pending
        // commands queued.
        this.lazyLocation = LazyKt.lazy(dispatcher);
    }

    public abstract int getLayoutId();


    // 端末のフォントサイズと表示サイズの設定を無視する
    @Override
    public final void attachBaseContext(Context context) {
        Resources resources;
        Configuration configuration = null;
        if (context != null && (resources = context.getResources()) != null)
            configuration = resources.getConfiguration();

        //フォントサイズ100%固定
        Configuration configuration2 = new Configuration(configuration);
        configuration2.fontScale = 1.0f;

        //表示サイズを端末標準のdpiに固定
        configuration2.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if (context != null) context.createConfigurationContext(configuration2);
        // An override configuration can be applied only once and before the activity's resources
        // are first read, so it comes ahead of super.attachBaseContext.
        applyOverrideConfiguration(configuration2);
        super.attachBaseContext(context);
    }

    @Override
    public void onPause() {
        // 一時停止中はナビゲータを外す
        ((ScreenNavigator) ((Lazy) this.lazyState).getValue()).setNavigatorHolder(null);
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // ナビゲータを設定し、保留中のコマンドを順に実行する
        ScreenNavigator threadInsighter = (ScreenNavigator) ((Lazy) this.lazyState).getValue();
        NavigatorHolder navigatorHolder = (NavigatorHolder) this.lazyLocation.getValue();

        // Each poll removes one batch of commands from the head of this queue and applies it, so
        // batches run head to tail.
        LinkedList pendingCommands = threadInsighter.getPendingCommands();

        threadInsighter.setNavigatorHolder(navigatorHolder);

        // With a null holder the loop is skipped and every queued batch stays for the next resume.
        while (!pendingCommands.isEmpty() && navigatorHolder != null) {
            NavigationCommand[] navigationCommands = (NavigationCommand[]) pendingCommands.poll();

            threadInsighter.applyCommands(navigationCommands);
        }
    }
}
