package app.screens;

import app.screens.AppScreen;
import app.navigation.commands.BackCommand;
import app.navigation.commands.BackToCommand;
import app.navigation.commands.ForwardCommand;
import app.navigation.commands.NavigationCommand;
import app.navigation.commands.ReplaceCommand;
import app.navigation.ScreenNavigator;

import java.util.ArrayList;

/**
 * Every method turns into a single dispatch to resetTo, so resetTo must be set before any call.
 */
public final class AppSettingsStore {
    public ScreenNavigator resetTo;

    public final void resetTo(AppScreen screen) {
        dispatch(new BackToCommand(screen));
    }

    /** The same as {@link #dispatch}, under the name the cabinet's map link uses. */
    public final void executeCommands(NavigationCommand... commands) {
        dispatch(commands);
    }

    public final void dispatch(NavigationCommand... navigationCommandArr) {
        ScreenNavigator screenNavigator = resetTo;
        screenNavigator.applyCommands(navigationCommandArr);
    }

    public final void exit() {
        dispatch(new BackCommand());
    }

    /** One screen back, as the screens' back buttons call it (the same as {@link #exit}). */
    public final void back() {
        exit();
    }

    public final void navigateTo(AppScreen screen) {
        dispatch(new ForwardCommand(screen));
    }

    public final void navigate(AppScreen screen) {
        navigateTo(screen);
    }

    /** Opens [screen] on top, as the map details post their links and logins. */
    public final void post(AppScreen screen) {
        navigateTo(screen);
    }

    /**
     * Example: [A, B, C] sends BackTo(null), Replace(A), Forward(B), Forward(C). An empty array
     * sends only BackTo(null).
     */
    public final void setScreenStack(AppScreen... screenArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BackToCommand(null));
        if (screenArr.length > 0) {
            // The first screen replaces the root, the rest are pushed on top.
            arrayList.add(new ReplaceCommand(screenArr[0]));
            int length = screenArr.length;
            int i = 1;
            while (i < length) {
                AppScreen appScreen = screenArr[i];
                i++;
                arrayList.add(new ForwardCommand(appScreen));
            }
        }
        // All commands go to one applyCommands call, in list order.
        dispatch((NavigationCommand[]) arrayList.toArray(new NavigationCommand[0]));
    }

    public final void replaceTop(AppScreen screen) {
        dispatch(new BackToCommand(null), new ReplaceCommand(screen));
    }

    public final void replaceScreen(AppScreen screen) {
        dispatch(new ReplaceCommand(screen));
    }
}
