/*
 * Gives WorkManager a configuration built on the workerFactory field and initializes the ThreeTen
 * date-time backport when the application starts.
 */
package com.jalvavia.mytv;

import androidx.work.Configuration;

import com.jakewharton.threetenabp.AndroidThreeTen;

import work.InjectedWorkerFactory;

public final class MyTvApplication extends Hilt_MyTvApplication implements Configuration.Provider {
    public InjectedWorkerFactory workerFactory;

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // The field is read when WorkManager asks for the configuration, so it must be assigned
        // before then.
        builder.setWorkerFactory(workerFactory);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AndroidThreeTen.init(this);
    }
}
