package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.Display;

/**
 * Stand-in for the AppUpdater library, which no registry serves. The real one asks an app store
 * for the latest version; no store is reachable here, so this one's store answers with the
 * installed version: no update is available, and nothing is shown. Were the store's version newer,
 * the dialog set up by the setters would be shown; "do not show again" turns it off for good.
 */
public class AppUpdater {
    private static final String PREFS = "AppUpdater";
    private static final String KEY_SHOW = "prefAppUpdaterShow";

    private final Context context;
    private String titleUpdate, contentUpdate, titleNoUpdate, contentNoUpdate;
    private String buttonUpdate, buttonDismiss, buttonDoNotShowAgain;
    private DialogInterface.OnClickListener updateClickListener, dismissClickListener;
    private int icon;
    private boolean cancelable = true;
    private Display display = Display.DIALOG;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) { titleUpdate = title; return this; }

    public AppUpdater setContentOnUpdateAvailable(String content) { contentUpdate = content; return this; }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) { titleNoUpdate = title; return this; }

    public AppUpdater setContentOnUpdateNotAvailable(String content) { contentNoUpdate = content; return this; }

    public AppUpdater setButtonUpdate(String text) { buttonUpdate = text; return this; }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener l) { updateClickListener = l; return this; }

    public AppUpdater setButtonDismiss(String text) { buttonDismiss = text; return this; }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener l) { dismissClickListener = l; return this; }

    public AppUpdater setButtonDoNotShowAgain(String text) { buttonDoNotShowAgain = text; return this; }

    public AppUpdater setIcon(int iconRes) { icon = iconRes; return this; }

    public AppUpdater setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    public AppUpdater setDisplay(Display display) { this.display = display; return this; }

    public void start() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String installed = installedVersion();
        if (!prefs.getBoolean(KEY_SHOW, true) || installed.equals(storeVersion(installed))) return;
        if (display == Display.DIALOG) {
            new AlertDialog.Builder(context)
                    .setTitle(titleUpdate)
                    .setMessage(contentUpdate)
                    .setIcon(icon)
                    .setCancelable(cancelable)
                    .setPositiveButton(buttonUpdate, updateClickListener)
                    .setNegativeButton(buttonDismiss, dismissClickListener)
                    .setNeutralButton(buttonDoNotShowAgain, (d, w) -> prefs.edit().putBoolean(KEY_SHOW, false).apply())
                    .show();
        }
    }

    /** The app store's latest version; no store is reachable, so it answers the installed one. */
    private String storeVersion(String installed) {
        return installed;
    }

    private String installedVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
