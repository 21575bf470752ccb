/*
 * Binds to an Android service and lets a caller block until its binder arrives: bind starts the
 * connection, waitForBinder waits on a shared lock, and unbind clears the binder and releases the
 * service. Each connection callback updates the binder under the lock and calls notifyAll, waking
 * any waiter.
 */
package com.yandex.metrica.identifiers.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvIdServiceConnection implements ServiceConnection {

    /**
     * Guards binder and is the monitor that waitForBinder blocks on.
     */
    private final Object lock = new Object();

    @NonNull
    private final Intent intent;

    @Nullable
    private IBinder binder;

    public AdvIdServiceConnection(@NonNull final Intent intent, @NonNull final String action) {
        this.intent = intent;
    }

    @NonNull
    public Intent getIntent() {
        return intent;
    }

    public void unbind(@NonNull final Context context) {
        synchronized (lock) {
            binder = null;
            lock.notifyAll();
        }
        context.unbindService(this);
    }

    @Override
    public void onBindingDied(final ComponentName componentName) {
        synchronized (lock) {
            binder = null;
            lock.notifyAll();
        }
    }

    @Override
    public void onNullBinding(final ComponentName componentName) {
        // Leaves binder as it is but wakes waiters so they stop waiting.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        synchronized (lock) {
            this.binder = binder;
            lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        synchronized (lock) {
            binder = null;
            lock.notifyAll();
        }
    }

    /**
     * Returns at once if a binder is set; otherwise waits up to the timeout, or without limit when
     * it is 0, then returns the binder as it stands, possibly null. An interrupt just ends the
     * wait early.
     */
    public IBinder waitForBinder(final long timeoutInMilliseconds) {
        if (binder == null) {
            synchronized (lock) {
                if (binder == null) {
                    try {
                        lock.wait(timeoutInMilliseconds);
                    } catch (InterruptedException e) {
                        // Do nothing
                    }
                }
            }
        }
        return binder;
    }

    public boolean bind(@NonNull final Context context) {
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }
}
