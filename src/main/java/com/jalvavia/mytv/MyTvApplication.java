package com.jalvavia.mytv;

import application.ProgressBindingBase;

import androidx.appcompat.widget.ViewFlags;
import androidx.work.Configuration;

import compat.Config;
import compat.Hooks;

import initialization.AppInitializer;

import java.util.concurrent.atomic.AtomicReference;

import startup.StartupGuard;
import startup.StartupInitializer;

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
        if (!StartupGuard.initialized.getAndSet(true)) {
            StartupInitializer initializer = new StartupInitializer(this);
            if (AppInitializer.initialized.get()) {
                throw new IllegalStateException("Already initialized");
            }
            AtomicReference<AppInitializer> installed = AppInitializer.installed;
            boolean set = true;
            // Retries only while the slot is still empty. Once another initializer is present, the
            // loop stops and the error below is thrown.
            while (!installed.compareAndSet(null, initializer)) {
                if (installed.get() != null) {
                    set = false;
                    break;
                }
            }
            if (!set) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
    }
}
