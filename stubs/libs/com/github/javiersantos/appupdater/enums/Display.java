package com.github.javiersantos.appupdater.enums;

/** Stand-in for AppUpdater's Display (see AppUpdater): how an available update is shown. */
public enum Display {
    DIALOG
}
