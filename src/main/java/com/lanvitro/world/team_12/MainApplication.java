/*
 * Sets up process-wide state at launch: LocalDataSource needs its preferences opened here, because
 * its static getters and setters use that field.
 */
package com.lanvitro.world.team_12;

import android.app.Application;

import com.lanvitro.world.team_12.localData.LocalDataSource;

/**
 * Hands LocalDataSource the application context before any screen reads the stored state.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LocalDataSource.init(this);
    }
}
