package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.appupdater.enums.Display;

/**
 * Stand-in for the AppUpdater library, which no registry serves. The real one asks an app store
 * for the latest version and, when it is newer, shows the update dialog set up by the setters;
 * no store is reachable here, so this one answers that no update is available and shows nothing.
 * The setters take what the app passes and return this, as the real ones do.
 */
public class AppUpdater {

    public AppUpdater(Context context) {
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) { return this; }

    public AppUpdater setContentOnUpdateAvailable(String content) { return this; }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) { return this; }

    public AppUpdater setContentOnUpdateNotAvailable(String content) { return this; }

    public AppUpdater setButtonUpdate(String text) { return this; }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener l) { return this; }

    public AppUpdater setButtonDismiss(String text) { return this; }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener l) { return this; }

    public AppUpdater setButtonDoNotShowAgain(String text) { return this; }

    public AppUpdater setIcon(int iconRes) { return this; }

    public AppUpdater setCancelable(boolean cancelable) { return this; }

    public AppUpdater setDisplay(Display display) { return this; }

    /** Checks for an update: no store answers here, so there is none, and nothing is shown. */
    public void start() {
    }
}
