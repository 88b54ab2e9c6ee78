package com.jalvavia.mytv;

import application.ProgressBindingBase;

import androidx.appcompat.widget.ViewFlags;
import androidx.work.Configuration;

import com.jakewharton.threetenabp.AndroidThreeTen;

import compat.Config;
import compat.Hooks;

import work.InjectedWorkerFactory;

public final class MyTvApplication extends ProgressBindingBase implements Configuration.Provider {
    public InjectedWorkerFactory workerFactory;

    public MyTvApplication() {
        // Reading these statics makes their classes initialize before the application starts.
        Config.Holder holder = Hooks.holder;
        int flag = ViewFlags.enabled;
    }

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // WorkManager creates workers through this factory, so workerFactory should hold a value
        // before this configuration is first read.
        builder.setWorkerFactory(workerFactory);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // getAndSet lets this block run at most once per process, even if onCreate is entered
        // again.
        AndroidThreeTen.init(this);
    }
}
