/*
 * Runs the splash screen, which picks one of two start-up paths from a stored flag and manages a
 * local broadcast receiver. When the flag "getLoadAdShared" in the "LoadAdShared" preferences is
 * true, onCreate goes straight to loading an interstitial. Otherwise it marks a consent info
 * update as requested and queues a LoadFormTask on the consent manager's executor, which reports
 * back through ConsentFormHandler instances. onResume and onPause add and remove updateReceiver
 * for "ACTION_UPDATE_DATA" by editing the LocalBroadcastManager's receiver and action maps
 * directly, both under the mReceivers lock.
 */
package com.obrotro.engine.sounds.extreme.car;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import broadcast.LocalBroadcastManager;
import broadcast.ReceiverRecord;

import tasks.TaskExecutor;

import consent.ConsentForm;
import consent.ConsentInformationImpl;
import consent.ConsentLoaderModule;
import consent.ConsentManager;
import consent.ConsentSdk;
import consent.FormError;

import interstitial.InterstitialAd;

import handlers.SplashClickListener;
import handlers.UpdateReceiver;

import requests.RequestConfiguration;

import app.rider.listener.NoOpListener;

import splash.ConsentFormHandler;
import splash.SplashStep;
import splash.SplashTimer;

import java.util.ArrayList;

import forms.FormFactory;

import runnables.LoadFormTask;

public class ActivitySplash extends Activity {

    public static final int DEFAULT_INT = 0;

    public ImageView splashImage;
    public InterstitialAd interstitialAd;
    public RelativeLayout splashLayout;

    public ConsentManager consentManager;

    /**
     * One receiver instance lives for the whole activity. onPause finds its records by reference
     * (actionRecord.receiver == receiver), so it must be the same object that onResume registered.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver(8, this);

    public SplashTimer splashTimer;

    /**
     * With a validated connection, requests the interstitial for the R.string.main_int1 unit and
     * passes SplashStep(this, 1) as the load callback. Offline, it hides the layout and shows
     * splashImage, which carries the click listener set in onCreate.
     */
    public final void loadInterstitialAd() {
        try {
            if (UniversalApp.isNetworkConnected(getApplicationContext())) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                InterstitialAd.load(this, getString(R.string.main_int1), adRequest,
                        new SplashStep(this, 1));
            } else {
                splashImage.setVisibility(View.VISIBLE);
                splashLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked rather than ignored, so it reaches the caller,
            // such as onCreate.
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the consent form from the consent SDK's stored form reference. consentFormHandler and
     * consentFormHandlers are separate instances passed as the two load callbacks.
     */
    public final void loadConsentForm() {

        ConsentFormHandler consentFormHandler = new ConsentFormHandler(this);
        ConsentFormHandler consentFormHandlers = new ConsentFormHandler(this);

        ConsentInformationImpl consentInformation =
                ConsentSdk.getInstance(this).consentInformationProvider.get();

        // Precondition: this is checked only after the consent information is fetched, and it
        // throws before any form work when called off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        ConsentForm consentForm = consentInformation.formReference.get();
        // With no stored form, a FormError with code 3 goes straight to the second handler's
        // failure path, and no loader is created.
        if (consentForm == null) {
            FormError formError =
                    new FormError("No available form can be built.", 3);
            consentFormHandlers.onFormLoadFailed(formError.toError());
        } else {
            FormFactory formFactory =
                    consentInformation.formFactoryProvider.get();
            // The form is placed on the factory before the loader module is built from factory.sdk
            // and this form.
            formFactory.form = consentForm;
            new ConsentLoaderModule(formFactory.sdk, consentForm).loaderProvider.get()
                    .load(consentFormHandler, consentFormHandlers);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        splashImage = findViewById(R.id.img156);
        splashLayout = findViewById(R.id.relSplashStart);

        // Start-up state: the layout is visible and the image is hidden until a later step
        // switches them.
        splashImage.setVisibility(View.GONE);
        splashLayout.setVisibility(View.VISIBLE);

        MobileAds.initialize(this, new NoOpListener(1));
        SharedPreferences sharedPreferences = getSharedPreferences("LoadAdShared", MODE_PRIVATE);
        // Defaults to false when the key is absent, so a fresh install takes the consent path.
        Boolean loadAd = sharedPreferences.getBoolean("getLoadAdShared", false);

        if (loadAd) {
            loadInterstitialAd();
        } else {
            RequestConfiguration configurationBuilder = new RequestConfiguration();
            configurationBuilder.tagForUnderAgeOfConsent = false;
            RequestConfiguration configuration = new RequestConfiguration(configurationBuilder);
            ConsentManager manager =
                    ConsentSdk.getInstance(this).consentManagerProvider.get();
            consentManager = manager;
            ConsentFormHandler successHandler = new ConsentFormHandler(this);
            ConsentFormHandler failureHandler = new ConsentFormHandler(this);
            // The flag is written under the manager's own lock before the task is queued.
            synchronized (manager.lock) {
                manager.infoUpdateRequested = true;
            }
            TaskExecutor taskExecutor = manager.taskExecutor;
            LoadFormTask loadFormTask = new LoadFormTask(taskExecutor, this, configuration,
                    successHandler, failureHandler, 3);
            // The task runs on the manager's executor, so onCreate returns without waiting.
            // Results arrive through successHandler or failureHandler.
            taskExecutor.executor.execute(loadFormTask);
        }

        // Attached on both paths, whichever one was taken above.
        splashImage.setOnClickListener(new SplashClickListener(5, this));
    }

    @Override
    public final void onPause() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(ActivitySplash.this);
        UpdateReceiver receiver = this.updateReceiver;
        // Unregistering takes the same lock as registering in onResume, so the two maps are never
        // edited at the same time.
        synchronized (broadcastManager.mReceivers) {
            ArrayList filters = broadcastManager.mReceivers.remove(receiver);
            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) filters.get(i);
                    // Every record for this receiver is marked dead as well as removed from the
                    // maps.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList receivers = broadcastManager.mActions.get(action);
                        if (receivers != null) {
                            // Walks backwards so that remove(k) does not shift entries still to be
                            // visited.
                            for (int k = receivers.size() - 1; k >= 0; k--) {
                                ReceiverRecord actionRecord = (ReceiverRecord) receivers.get(k);
                                if (actionRecord.receiver == receiver) {
                                    actionRecord.dead = true;
                                    receivers.remove(k);
                                }
                            }
                            // An action left with no receivers is dropped from mActions entirely.
                            if (receivers.size() <= 0) {
                                broadcastManager.mActions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(ActivitySplash.this);
        UpdateReceiver receiver = this.updateReceiver;
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        // Each onResume appends a fresh record. The activity relies on onPause having removed the
        // previous one, or records would pile up.
        synchronized (broadcastManager.mReceivers) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList filters = broadcastManager.mReceivers.get(receiver);
            if (filters == null) {
                // Initial capacity 1 suits the single filter this activity registers.
                filters = new ArrayList<>(1);
                broadcastManager.mReceivers.put(receiver, filters);
            }
            filters.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList receivers = broadcastManager.mActions.get(action);
                if (receivers == null) {
                    receivers = new ArrayList<>(1);
                    broadcastManager.mActions.put(action, receivers);
                }
                receivers.add(record);
            }
        }
    }
}
