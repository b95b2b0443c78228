/*
 * Runs one of fifteen unrelated background tasks, chosen by the integer tag given at construction,
 * and reads each task's inputs from three generic fields cast according to that tag. Billing tasks
 * (tags 0 to 4) copy the client's service reference under its lock, call that service, and turn
 * the response bundle or any exception into a BillingResult. That result goes to a listener, or
 * for tag 0 it comes back as a Bundle. Ad tasks (5 to 13) rewrite click and impression URLs with
 * signals, parse ad assets, join futures into request objects, or wire up providers. Tag 14, and
 * any tag the switch does not match, prunes and reads stored trigger URIs.
 */
package com.android.billingclient.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions$Builder$$ExternalSyntheticLambda0;
import androidx.constraintlayout.core.Cache;
import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment$7;
import androidx.media3.extractor.AacUtil$Config;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.arch.modules.DatabaseModule$$ExternalSyntheticLambda0;
import com.facebook.AccessTokenCache;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzk;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaux;
import com.google.android.gms.internal.ads.zzavd;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzbvz;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzciy;
import com.google.android.gms.internal.ads.zzcjg;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.ads.zzcqw;
import com.google.android.gms.internal.ads.zzcqz;
import com.google.android.gms.internal.ads.zzcre;
import com.google.android.gms.internal.ads.zzcsh;
import com.google.android.gms.internal.ads.zzcua;
import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzcwl;
import com.google.android.gms.internal.ads.zzdiy;
import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzegv;
import com.google.android.gms.internal.ads.zzeiz;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfff;
import com.google.android.gms.internal.ads.zzffo;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzfh;
import com.google.android.gms.internal.ads.zzfix;
import com.google.android.gms.internal.ads.zzhfr;
import com.google.android.gms.internal.ads.zzhfw;
import com.google.android.gms.internal.ads.zzhgl;
import com.google.android.gms.internal.ads.zzlo;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzbq;
import com.google.android.gms.internal.play_billing.zzbs;
import com.google.android.gms.internal.play_billing.zzbz;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.ump.FormError;
import com.google.common.base.Splitter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.internal.Symbol;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.OkHttpCall$1;

public final class zzaa implements Callable {
    /**
     * Selects the branch of call(). The two specialised constructors fix it to 4 and 14. Any value
     * outside 0 to 13 falls to the default branch, so a wrong tag silently runs the trigger URI
     * task and casts inputs meant for another task.
     */
    public final int $r8$classId;
    /**
     * Third input. Its type depends on the tag: the purchases listener for tag 4, the service
     * holding the analytics object for tag 14, the JSON response for tag 10, and so on.
     */
    public final Object zzc_2;
    public final Object zzb;
    public final Object zza;

    /**
     * Stores the inputs in positional order: first into zza, second into zzb, third into zzc_2.
     * Each branch of call() casts these fields to fixed types, so callers must pass arguments in
     * the order the chosen tag expects, or a ClassCastException follows.
     */
    public zzaa(Object first, Object second, Object third, int classId) {
        this.$r8$classId = classId;
        this.zza = first;
        this.zzb = second;
        this.zzc_2 = third;
    }

    /**
     * Builds the owned-purchases query task (tag 4). requireNonNull throws before any field holds
     * the client, so a null client fails at construction rather than later on a worker thread.
     */
    public zzaa(BillingClientImpl billingClient, PurchasesResponseListener purchasesResponseListener, String itemType) {
        this.$r8$classId = 4;
        this.zzc_2 = purchasesResponseListener;
        this.zzb = itemType;
        Objects.requireNonNull(billingClient);
        zza = billingClient;
    }

    /**
     * Builds the trigger URI task. The service goes into zzc_2 and the app into zza because the
     * default branch reads them from those fields.
     */
    public zzaa(zzic service, zzo app, Bundle bundle) {
        this.$r8$classId = 14;
        this.zza = app;
        this.zzb = bundle;
        this.zzc_2 = service;
    }

    /**
     * Queries owned items page by page. Each page's continuation token feeds the next request, and
     * Purchase objects pile up across pages. The listener is called once at the end, or once on an
     * early exit. Failures are turned into a result holder by zzbb; success builds the holder
     * directly with zzcm.zzi and the collected list.
     */
    private final Object call$com$android$billingclient$api$zzaz() {
        BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
        // A client that is not ready reports zzcm.zzj with an empty list. Every zzbe call on this
        // path passes 9 as its second argument, while the acknowledge, consume and details paths
        // pass 3, 4 and 7.
        if (!billingClientImpl.zzaX()) {
            BillingResult billingResult = zzcm.zzj;
            billingClientImpl.zzbe(2, 9, billingResult);
            PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.zzc_2;
            zzbq emptyIterator = zzbs.zza;
            purchasesResponseListener.onQueryPurchasesResponse(billingResult, zzbz.zza);
            return null;
        }
        String itemType = (String) this.zzb;
        // TextUtils.isEmpty treats null like "", so a null or empty item type is rejected with
        // zzcm.zze and code 50 before any service call.
        if (TextUtils.isEmpty(itemType)) {
            int billingConstant = zzc.zza;
            Log.isLoggable("BillingClient", 5);
            BillingResult billingResult = zzcm.zze;
            billingClientImpl.zzbe(50, 9, billingResult);
            PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.zzc_2;
            zzbq emptyIterator = zzbs.zza;
            purchasesResponseListener.onQueryPurchasesResponse(billingResult, zzbz.zza);
            return null;
        }
        zzc.zzn("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
        ArrayList purchases = new ArrayList();
        // This flag decides both whether the request carries enablePendingPurchases and which of
        // the two service methods is used further down.
        boolean pendingPurchases = billingClientImpl.zzp;
        billingClientImpl.zzD.getClass();
        billingClientImpl.zzD.getClass();
        // Built once before the loop and reused unchanged for every page request.
        Bundle extraParams = new Bundle();
        zzc.zzc(billingClientImpl.zzI, extraParams, billingClientImpl.zzc_2, billingClientImpl.zzd);
        if (pendingPurchases) {
            extraParams.putBoolean("enablePendingPurchases", true);
        }
        // Null for the first page. After that it holds the token returned by the previous page.
        String continuationToken = null;
        OkHttpCall$1 queryResult;
        pages:
        while (true) {
            Bundle ownedItems;
            try {
                zzam service;
                // Copies the service reference while holding zza's monitor and uses the local copy
                // outside it. A null copy ends the query with zzcm.zzj and code 107.
                synchronized (billingClientImpl.zza) {
                    service = billingClientImpl.zzi;
                }
                if (service == null) {
                    queryResult = billingClientImpl.zzbb(zzcm.zzj, 107, null);
                    break;
                }
                if (!billingClientImpl.zzp) {
                    String packageName = billingClientImpl.zzg.getPackageName();
                    ownedItems = ((zzak) service).zzh(packageName, itemType, continuationToken);
                } else {
                    // Chooses the API level from three flags in priority order: zzC gives 26,
                    // otherwise zzB gives 24, otherwise zzw gives 19, otherwise 9. Example: zzC
                    // false, zzB false and zzw true yields 19.
                    int apiVersion = true != billingClientImpl.zzC ? billingClientImpl.zzB ? 24 : billingClientImpl.zzw ? 19 : 9 : 26;
                    String packageName = billingClientImpl.zzg.getPackageName();
                    ownedItems = ((zzak) service).zzi(apiVersion, packageName, itemType, continuationToken, extraParams);
                }
            } catch (DeadObjectException e) {
                queryResult = billingClientImpl.zzbb(zzcm.zzj, 52, e);
                break;
            } catch (Exception e) {
                queryResult = billingClientImpl.zzbb(zzcm.zzh, 52, e);
                break;
            }
            // These defaults stand when the service returns a null bundle, giving zzcm.zzh with
            // code 54. Each later branch overwrites them. Only the branch at the end of the chain
            // sets the exact zzcm.zzi instance that the identity check below lets through.
            BillingResult billingResult = zzcm.zzh;
            int failureCode = 54;
            if (ownedItems == null) {
                Log.isLoggable("BillingClient", 5);
            } else {
                int responseCode = zzc.zzb("BillingClient", ownedItems);
                String debugMessage = zzc.zzk("BillingClient", ownedItems);
                AacUtil$Config builder = BillingResult.newBuilder();
                builder.sampleRateHz = responseCode;
                builder.codecs = debugMessage;
                billingResult = builder.build();
                // A nonzero service code is passed on as built, with code 23. A response missing
                // any of the three list keys gets code 55. A key present with a null list gets 56,
                // 57 or 58 for the item, data and signature list.
                if (responseCode != 0) {
                    Log.isLoggable("BillingClient", 5);
                    failureCode = 23;
                } else if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                    Log.isLoggable("BillingClient", 5);
                    failureCode = 55;
                    billingResult = zzcm.zzh;
                } else {
                    ArrayList<String> skuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    if (skuList == null) {
                        Log.isLoggable("BillingClient", 5);
                        failureCode = 56;
                        billingResult = zzcm.zzh;
                    } else if (purchaseDataList == null) {
                        Log.isLoggable("BillingClient", 5);
                        failureCode = 57;
                        billingResult = zzcm.zzh;
                    } else if (signatureList == null) {
                        Log.isLoggable("BillingClient", 5);
                        failureCode = 58;
                        billingResult = zzcm.zzh;
                    } else {
                        billingResult = zzcm.zzi;
                        failureCode = 1;
                    }
                }
            }
            if (billingResult != zzcm.zzi) {
                queryResult = billingClientImpl.zzbb(billingResult, failureCode, null);
                break;
            }
            // The lists are re-read after validation, so all three are non-null here. They are
            // treated as parallel: index i of each describes the same purchase, and the count
            // comes from the data list.
            ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            boolean missingToken = false;
            for (int i = 0; i < purchaseData.size(); i++) {
                String data = purchaseData.get(i);
                String signature = signatures.get(i);
                zzc.zzn("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skus.get(i))));
                try {
                    // One unparsable purchase aborts the whole query with code 51. The purchases
                    // gathered so far, including those from earlier pages, are not passed to zzbb.
                    Purchase purchase = new Purchase(data, signature);
                    // A purchase with an empty token is still kept. The flag only triggers one
                    // zzbe report with code 26 after this page's loop, however many such purchases
                    // the page held.
                    if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                        Log.isLoggable("BillingClient", 5);
                        missingToken = true;
                    }
                    purchases.add(purchase);
                } catch (JSONException e) {
                    queryResult = billingClientImpl.zzbb(zzcm.zzh, 51, e);
                    break pages;
                }
            }
            if (missingToken) {
                billingClientImpl.zzbe(26, 9, zzcm.zzh);
            }
            // A missing or empty token means the last page was read. The result holder then
            // carries zzcm.zzi in this$0 and the accumulated list in val$callback, which is how
            // the code below reads it.
            continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            zzc.zzn("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
            if (TextUtils.isEmpty(continuationToken)) {
                queryResult = new OkHttpCall$1(zzcm.zzi, purchases, 15, false);
                break;
            }
        }
        // When the holder has no list, the listener gets the empty zzbz.zza instead of null.
        List purchaseList = (List) queryResult.val$callback;
        if (purchaseList != null) {
            ((PurchasesResponseListener) this.zzc_2).onQueryPurchasesResponse((BillingResult) queryResult.this$0, purchaseList);
            return null;
        }
        PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.zzc_2;
        BillingResult billingResult = (BillingResult) queryResult.this$0;
        zzbq emptyIterator = zzbs.zza;
        purchasesResponseListener.onQueryPurchasesResponse(billingResult, zzbz.zza);
        return null;
    }

    /**
     * Turns an ad response JSON into an asset holder. It reads the template IDs, checks them
     * against the request configuration's allowed sets, and throws zzeiz with code 1 on any
     * mismatch. Only after that check does it copy rating, headline and the text fields. Each
     * scalar field write takes adAssets' monitor.
     */
    private final Object call$com$google$android$gms$internal$ads$zzdlm() throws zzeiz {
        zzdiy adAssets = new zzdiy();
        JSONObject response = (JSONObject) this.zzc_2;
        // An absent template_id gives -1, which passes the check below only if "-1" is in the
        // allowed set.
        int templateId = response.optInt("template_id", -1);
        synchronized (adAssets) {
            adAssets.zza = templateId;
        }
        String customTemplateId = response.optString("custom_template_id");
        synchronized (adAssets) {
            adAssets.zzu = customTemplateId;
        }
        JSONObject omidSettings = response.optJSONObject("omid_settings");
        // Stays null when omid_settings is absent or not an object.
        String omidPartnerName = omidSettings != null ? omidSettings.optString("omid_partner_name") : null;
        zzfff request = (zzfff) this.zza;
        synchronized (adAssets) {
            adAssets.zzy = omidPartnerName;
        }
        zzffo requestConfig = (zzffo) request.zza.zza_3;
        // The allowed set holds IDs as strings, so the numeric ID is compared in decimal text
        // form. For example, template 3 is looked up as "3".
        String templateIdText = Integer.toString(adAssets.zzc());
        if (!requestConfig.zzg.contains(templateIdText)) {
            throw new zzeiz(1, Fragment$$ExternalSyntheticOutline0.m(adAssets.zzc(), "Invalid template ID: "));
        }
        // Template 3 adds two more requirements: a custom template ID must be present, and it must
        // appear in the request's second allowed set zzh.
        if (adAssets.zzc() == 3) {
            if (adAssets.zzA() == null) {
                throw new zzeiz(1, "No custom template id for custom template ad response.");
            }
            if (!requestConfig.zzh.contains(adAssets.zzA())) {
                throw new zzeiz(1, "Unexpected custom template id in the response.");
            }
        }
        zzfet adResponse = (zzfet) this.zzb;
        // Rating falls back to -1.0 when absent or not numeric.
        double rating = response.optDouble("rating", -1.0d);
        synchronized (adAssets) {
            adAssets.zzr = rating;
        }
        // The null fallback makes a missing headline null rather than an empty string.
        String headline = response.optString("headline", null);
        // When zzM is set, the headline is built from a label, the separator " : " and the
        // original headline. The label is the s7 string resource, or "Test Ad" when no Resources
        // object is available.
        if (adResponse.zzM) {
            com.google.android.gms.ads.internal.zzv adServices = com.google.android.gms.ads.internal.zzv.zza;
            zzs utilities = adServices.zzd;
            Resources resources = adServices.zzh.zze();
            headline = Fragment$$ExternalSyntheticOutline0.m$1(resources != null ? resources.getString(R.string.s7) : "Test Ad", " : ", headline);
        }
        // Each text asset is stored under its JSON key. Missing keys are stored as null through
        // the optString fallback.
        adAssets.zzZ("headline", headline);
        adAssets.zzZ("body", response.optString("body", null));
        adAssets.zzZ("call_to_action", response.optString("call_to_action", null));
        adAssets.zzZ("store", response.optString("store", null));
        adAssets.zzZ("price", response.optString("price", null));
        adAssets.zzZ("advertiser", response.optString("advertiser", null));
        return adAssets;
    }

    /**
     * Blocks first on the SDK core future and then on the JSON future. Either get() can throw
     * InterruptedException or ExecutionException out of call(). The JSON and the core result are
     * paired in the returned zzebw.
     */
    private final Object call$com$google$android$gms$internal$ads$zzeat() throws InterruptedException, ExecutionException {
        zzbvz sdkCoreResult = (zzbvz) ((zzfix) this.zza).zzc.get();
        // Only with the zzci flag on, and only when the request has a timing bundle, are the core
        // result's start and end values copied into it under the two get-ad-dictionary keys.
        if (((Boolean) zzbe.zza.zzd.zza(zzbcn.zzci)).booleanValue()) {
            zzbvx requestParcel = (zzbvx) this.zzb;
            BaseBundle timings = requestParcel.zzm;
            if (timings != null) {
                timings.putLong("get-ad-dictionary-sdkcore-start", sdkCoreResult.zzj);
                requestParcel.zzm.putLong("get-ad-dictionary-sdkcore-end", sdkCoreResult.zzk);
            }
        }
        return new zzebw((JSONObject) ((zzfix) this.zzc_2).zzc.get(), sdkCoreResult);
    }

    /**
     * Wires a provider graph for a signals ad. The inputs are the loader's components, one module
     * built from the request and response, and a signals module. The graph is resolved once
     * through zzb(), the result is handed to zzlo.zzb_3, and it is returned.
     */
    private final Object call$com$google$android$gms$internal$ads$zzegt() {
        zzegv loader = (zzegv) this.zza;
        zzfff request = (zzfff) this.zzb;
        zzfet adResponse = (zzfet) this.zzc_2;
        // This one module object backs the four zzcsh providers created below with indices 0 to 3,
        // so every provider draws on the same request and response.
        Cache adModule = new Cache(request, adResponse, null);
        // The signals module gets the configuration's zza() value, tag 14, and a zzap that
        // captures the loader, request and response with tag 19. It feeds both zzcqz providers
        // further down.
        zzfh signalsModule = new zzfh(((zzffo) request.zza.zza_3).zza(), 14, new zzap(loader, request, adResponse, 19));
        zzcjg appComponent = loader.zza;
        zzciy rootComponent = appComponent.zze;
        zzcjg component = appComponent.zzf;
        zzcsh moduleProvider3 = new zzcsh(adModule, 3);
        zzcsh moduleProvider0 = new zzcsh(adModule, 0);
        int setFactoryInit = zzhgl.$r8$clinit;
        List emptyProviders = Collections.EMPTY_LIST;
        // The ArrayList sizes here are only initial capacities. Each zzhgl takes one list passed
        // first and one passed second; for the listener set the first list is empty and the second
        // holds two providers.
        List listenerProviders = new ArrayList(2);
        listenerProviders.add(component.zzdr);
        listenerProviders.add(component.zzds);
        zzhgl listenerSet = new zzhgl(emptyProviders, listenerProviders);
        zzhfw listenerSetProvider = zzhfw.zzc(new zzcwl(listenerSet, 3));
        List eventIndividualProviders = new ArrayList(4);
        List eventCollectionProviders = new ArrayList(4);
        eventIndividualProviders.add(component.zzdJ);
        eventCollectionProviders.add(component.zzdK);
        eventIndividualProviders.add(component.zzdL);
        eventIndividualProviders.add(component.zzdM);
        eventCollectionProviders.add(component.zzdX);
        eventCollectionProviders.add(component.zzdY);
        eventCollectionProviders.add(component.zzdZ);
        eventIndividualProviders.add(component.zzdN);
        // The event set receives four providers in each of its two lists, added in the interleaved
        // order shown.
        zzhgl eventListenerSet = new zzhgl(eventIndividualProviders, eventCollectionProviders);
        zzhfw eventListenerSetProvider = zzhfw.zzc(new zzcwl(eventListenerSet, 5));
        zzcsh moduleProvider1 = new zzcsh(adModule, 1);
        zzcsh moduleProvider2 = new zzcsh(adModule, 2);
        zzcre moduleBindings = new zzcre(moduleProvider0, moduleProvider1, component.zzbZ, moduleProvider2, component.zzp);
        zzhfw sharedProvider = zzhfw.zzc(zzbrj.zza$4);
        List singleIndividualProviders = new ArrayList(1);
        List singleCollectionProviders = new ArrayList(1);
        singleCollectionProviders.add(component.zzeb);
        singleIndividualProviders.add(component.zzec);
        zzhgl singleListenerSet = new zzhgl(singleIndividualProviders, singleCollectionProviders);
        zzcwl singleListenerSetFactory = new zzcwl(singleListenerSet, 6);
        List extraIndividualProviders = Collections.EMPTY_LIST;
        List extraCollectionProviders = new ArrayList(1);
        extraCollectionProviders.add(component.zzdG);
        zzhgl extraListenerSet = new zzhgl(extraIndividualProviders, extraCollectionProviders);
        zzhfw extraListenerSetProvider = zzhfw.zzc(new zzcwl(extraListenerSet, 18));
        // The argument order has to match zzcua's constructor: four module or listener providers,
        // component.zzea, the bindings, the shared provider, the single-listener factory, and the
        // extra listener provider.
        zzcua adComponents = new zzcua(moduleProvider3, moduleProvider0, listenerSetProvider, eventListenerSetProvider, component.zzea, moduleBindings, sharedProvider, singleListenerSetFactory, extraListenerSetProvider);
        zzcqz signalsProvider1 = new zzcqz(signalsModule, 1);
        zzcqz signalsProvider0 = new zzcqz(signalsModule, 0);
        zzcqw signalsAd = (zzcqw) zzhfw.zzc(new zzcow(adComponents, signalsProvider1, signalsProvider0, rootComponent.zzc, 2)).zzb();
        zzlo.zzb_3(signalsAd);
        return signalsAd;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Dispatches on the tag. Tags 4, 10, 11 and 12 delegate to the private methods above; the
        // other tags run inline.
        switch (this.$r8$classId) {
            case 0: {
                // Tag 0 sends a key and a value to the service and returns its bundle unchanged.
                // Failures come back as bundles too: zzc.zzd(result, 107) when there is no
                // service, and zzc.zzd(result, 5) on any exception.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
                String requestKey = (String) this.zzb;
                String requestValue = (String) this.zzc_2;
                BaseBundle bundle;
                try {
                    zzam service;
                    synchronized (billingClientImpl.zza) {
                        service = billingClientImpl.zzi;
                    }
                    if (service == null) {
                        return zzc.zzd(zzcm.zzj, 107);
                    }
                    String packageName = billingClientImpl.zzg.getPackageName();
                    bundle = ((zzak) service).zzf(packageName, requestKey, requestValue);
                    return bundle;
                } catch (DeadObjectException e) {
                    BillingResult billingResult = zzcm.zzj;
                    String details = zzcj.zza(e);
                    bundle = zzc.zzd(billingResult, 5);
                    if (details != null) {
                        bundle.putString("ADDITIONAL_LOG_DETAILS", details);
                        return bundle;
                    }
                    return bundle;
                } catch (Exception e) {
                    BillingResult billingResult = zzcm.zzh;
                    String details = zzcj.zza(e);
                    bundle = zzc.zzd(billingResult, 5);
                    if (details != null) {
                        bundle.putString("ADDITIONAL_LOG_DETAILS", details);
                        return bundle;
                    }
                    return bundle;
                }
            }
            case 1: {
                // Tag 1 acknowledges a purchase whose token is the symbol field. It checks in
                // order: client readiness, a non-empty token, then the zzp flag. Each failed check
                // reports to the listener and returns before the service is called.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
                CaptureRequestOptions$Builder$$ExternalSyntheticLambda0 listener = (CaptureRequestOptions$Builder$$ExternalSyntheticLambda0) this.zzb;
                Symbol acknowledgeParams = (Symbol) this.zzc_2;
                Bundle response;
                try {
                    if (!billingClientImpl.zzaX()) {
                        BillingResult billingResult = zzcm.zzj;
                        billingClientImpl.zzbe(2, 3, billingResult);
                        listener.onAcknowledgePurchaseResponse(billingResult);
                        return null;
                    } else if (TextUtils.isEmpty(acknowledgeParams.symbol)) {
                        int billingConstant = zzc.zza;
                        Log.isLoggable("BillingClient", 5);
                        BillingResult billingResult = zzcm.zzg;
                        billingClientImpl.zzbe(26, 3, billingResult);
                        listener.onAcknowledgePurchaseResponse(billingResult);
                        return null;
                    } else if (!billingClientImpl.zzp) {
                        BillingResult billingResult = zzcm.zza;
                        billingClientImpl.zzbe(27, 3, billingResult);
                        listener.onAcknowledgePurchaseResponse(billingResult);
                        return null;
                    } else {
                        zzam service;
                        synchronized (billingClientImpl.zza) {
                            service = billingClientImpl.zzi;
                        }
                        if (service == null) {
                            billingClientImpl.zzaE(listener, zzcm.zzj, 107, null);
                            return null;
                        }
                        String packageName = billingClientImpl.zzg.getPackageName();
                        String purchaseToken = acknowledgeParams.symbol;
                        String libraryVersion = billingClientImpl.zzc_2;
                        int billingConstant = zzc.zza;
                        Bundle extraParams = new Bundle();
                        zzc.zzc(billingClientImpl.zzI, extraParams, libraryVersion, billingClientImpl.zzd);
                        response = ((zzak) service).zzd(packageName, purchaseToken, extraParams);
                    }
                } catch (DeadObjectException e) {
                    billingClientImpl.zzaE(listener, zzcm.zzj, 28, e);
                    return null;
                } catch (Exception e) {
                    billingClientImpl.zzaE(listener, zzcm.zzh, 28, e);
                    return null;
                }
                // The service's response code and debug message are read from the bundle and
                // combined into the result passed to the listener.
                listener.onAcknowledgePurchaseResponse(zzcm.zza(zzc.zzb("BillingClient", response), zzc.zzk("BillingClient", response)));
                return null;
            }
            case 2: {
                // Tag 2 consumes a purchase by token. Every outcome reaches the listener together
                // with the token, either directly or through zzaG. Service failures use code 29
                // and a nonzero service response uses 23.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
                DatabaseModule$$ExternalSyntheticLambda0 listener = (DatabaseModule$$ExternalSyntheticLambda0) this.zzb;
                FormError consumeParams = (FormError) this.zzc_2;
                if (!billingClientImpl.zzaX()) {
                    BillingResult billingResult = zzcm.zzj;
                    billingClientImpl.zzbe(2, 4, billingResult);
                    listener.onConsumeResponse(billingResult, consumeParams.zzb);
                    return null;
                }
                String purchaseToken = consumeParams.zzb;
                try {
                    zzc.zzn("BillingClient", "Consuming purchase with token: ".concat(purchaseToken));
                    zzam service;
                    synchronized (billingClientImpl.zza) {
                        service = billingClientImpl.zzi;
                    }
                    if (service == null) {
                        billingClientImpl.zzaG(listener, purchaseToken, zzcm.zzj, 107, null);
                        return null;
                    }
                    String debugMessage = "";
                    int responseCode;
                    // With zzp the bundle-based service method is used, and its RESPONSE_CODE and
                    // debug message are read back. Without it a raw parcel transaction is made: an
                    // int 3, the package name and the token are written, transaction code 5 is
                    // sent, and one int is read back as the response code.
                    if (billingClientImpl.zzp) {
                        String packageName = billingClientImpl.zzg.getPackageName();
                        boolean pendingPurchases = billingClientImpl.zzp;
                        Bundle extraParams = new Bundle();
                        if (pendingPurchases) {
                            zzc.zzc(billingClientImpl.zzI, extraParams, billingClientImpl.zzc_2, billingClientImpl.zzd);
                        }
                        Bundle consumeResult = ((zzak) service).zze(packageName, purchaseToken, extraParams);
                        responseCode = consumeResult.getInt("RESPONSE_CODE");
                        debugMessage = zzc.zzk("BillingClient", consumeResult);
                    } else {
                        String packageName = billingClientImpl.zzg.getPackageName();
                        zaa binder = (zzak) service;
                        Parcel data = binder.zzs_3();
                        data.writeInt(3);
                        data.writeString(packageName);
                        data.writeString(purchaseToken);
                        Parcel reply = binder.zzt(data, 5);
                        // The raw path yields no debug message, so the result carries the initial
                        // "". The reply parcel is recycled once its int has been read.
                        responseCode = reply.readInt();
                        reply.recycle();
                    }
                    BillingResult billingResult = zzcm.zza(responseCode, debugMessage);
                    // Code 0 counts as success and goes straight to the listener. Any other code
                    // is routed through zzaG with code 23.
                    if (responseCode == 0) {
                        zzc.zzn("BillingClient", "Successfully consumed purchase.");
                        listener.onConsumeResponse(billingResult, purchaseToken);
                        return null;
                    }
                    billingClientImpl.zzaG(listener, purchaseToken, billingResult, 23, null);
                    return null;
                } catch (DeadObjectException e) {
                    billingClientImpl.zzaG(listener, purchaseToken, zzcm.zzj, 29, e);
                    return null;
                } catch (Exception e) {
                    billingClientImpl.zzaG(listener, purchaseToken, zzcm.zzh, 29, e);
                    return null;
                }
            }
            case 3: {
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
                // Tag 3 fetches product details. It needs a ready client and the zzu flag; without
                // zzu it reports zzcm.zzr with reason 20. Every batch is requested with the type
                // of the first product in the list.
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) this.zzb;
                AccessTokenCache detailsParams = (AccessTokenCache) this.zzc_2;
                if (!billingClientImpl.zzaX()) {
                    BillingResult billingResult = zzcm.zzj;
                    billingClientImpl.zzbe(2, 7, billingResult);
                    zzbq emptyIterator = zzbs.zza;
                    listener.onProductDetailsResponse(billingResult, new QueryProductDetailsResult(zzbz.zza));
                    return null;
                }
                if (billingClientImpl.zzu) {
                    ArrayList fetchedProducts = new ArrayList();
                    ArrayList unfetchedProducts = new ArrayList();
                    String productType = ((QueryProductDetailsParams$Product) ((zzbs) detailsParams.sharedPreferences).get(0)).zzb;
                    List products = (zzbs) detailsParams.sharedPreferences;
                    int size = products.size();
                    int start = 0;
                    Splitter outcome;
                    // Products are requested in batches of at most 20.
                    batches:
                    while (true) {
                        if (start >= size) {
                            outcome = new Splitter(0, "", fetchedProducts, unfetchedProducts);
                            break;
                        }
                        // end is not clamped; only batchEnd is. Example with 45 products: the
                        // batches cover 0–20, 20–40 and 40–45. Then start becomes 60, which is at
                        // least 45, so the loop ends with code 0 and an empty message.
                        int end = start + 20;
                        int batchEnd = end > size ? size : end;
                        ArrayList batch = new ArrayList(products.subList(start, batchEnd));
                        ArrayList<String> productIds = new ArrayList<>();
                        int batchSize = batch.size();
                        for (int i = 0; i < batchSize; i++) {
                            productIds.add(((QueryProductDetailsParams$Product) batch.get(i)).zza);
                        }
                        Bundle request = new Bundle();
                        request.putStringArrayList("ITEM_ID_LIST", productIds);
                        String libraryVersion = billingClientImpl.zzc_2;
                        request.putString("playBillingLibraryVersion", libraryVersion);
                        Bundle response;
                        try {
                            zzam service;
                            synchronized (billingClientImpl.zza) {
                                service = billingClientImpl.zzi;
                            }
                            if (service == null) {
                                outcome = billingClientImpl.zzao(zzcm.zzj, 107, null);
                                break;
                            }
                            if (billingClientImpl.zzw) {
                                billingClientImpl.zzD.getClass();
                            }
                            billingClientImpl.zzav();
                            billingClientImpl.zzav();
                            billingClientImpl.zzav();
                            billingClientImpl.zzav();
                            zza detailsOptions = new zza(0);
                            // API level 20 is used when zzx is set, otherwise 17.
                            int apiVersion = true != billingClientImpl.zzx ? 17 : 20;
                            String packageName = billingClientImpl.zzg.getPackageName();
                            Bundle extraParams = zzc.zzg(libraryVersion, billingClientImpl.zzd, batch, detailsOptions, billingClientImpl.zzI);
                            response = ((zzak) service).zzj(apiVersion, packageName, productType, request, extraParams);
                        } catch (DeadObjectException e) {
                            outcome = billingClientImpl.zzao(zzcm.zzj, 43, e);
                            break;
                        } catch (Exception e) {
                            outcome = billingClientImpl.zzao(zzcm.zzh, 43, e);
                            break;
                        }
                        // Each response is checked in turn. A null bundle gives zzcm.zzA with code
                        // 44. A bundle without DETAILS_LIST passes on a nonzero service code with
                        // 23, or turns a zero code into 6 with 45. A null details list gives
                        // zzcm.zzA with 46.
                        if (response == null) {
                            outcome = billingClientImpl.zzao(zzcm.zzA, 44, null);
                            break;
                        }
                        if (!response.containsKey("DETAILS_LIST")) {
                            int responseCode = zzc.zzb("BillingClient", response);
                            String debugMessage = zzc.zzk("BillingClient", response);
                            if (responseCode != 0) {
                                outcome = billingClientImpl.zzao(zzcm.zza(responseCode, debugMessage), 23, null);
                            } else {
                                outcome = billingClientImpl.zzao(zzcm.zza(6, debugMessage), 45, null);
                            }
                            break;
                        }
                        List detailsJson = response.getStringArrayList("DETAILS_LIST");
                        if (detailsJson == null) {
                            outcome = billingClientImpl.zzao(zzcm.zzA, 46, null);
                            break;
                        }
                        ArrayList batchDetails = new ArrayList();
                        int detailsCount = detailsJson.size();
                        for (int i = 0; i < detailsCount; i++) {
                            String json = (String) detailsJson.get(i);
                            ProductDetails details;
                            try {
                                // One unparsable entry stops every batch through the labelled
                                // break with code 47. Details collected from earlier batches are
                                // not passed to zzao.
                                details = new ProductDetails(json);
                            } catch (JSONException e) {
                                outcome = billingClientImpl.zzao(zzcm.zza(6, "Error trying to decode SkuDetails."), 47, e);
                                break batches;
                            }
                            zzc.zzn("BillingClient", "Got product details: ".concat(details.toString()));
                            batchDetails.add(details);
                        }
                        ArrayList<String> unfetchedJson = response.getStringArrayList("UNFETCHED_PRODUCT_LIST");
                        new ArrayList();
                        ArrayList batchUnfetched;
                        try {
                            batchUnfetched = new ArrayList();
                            // Unfetched entries sent by the service are parsed as given. Without
                            // them, a requested product counts as fetched only if some returned
                            // detail matches both its ID (zza against zzc) and its type (zzb
                            // against zzd). Example: the batch asks for a and b and only a comes
                            // back, so b is recorded with statusCode 0.
                            if (unfetchedJson != null) {
                                int unfetchedCount = unfetchedJson.size();
                                for (int i = 0; i < unfetchedCount; i++) {
                                    UnfetchedProduct product = new UnfetchedProduct(unfetchedJson.get(i));
                                    zzc.zzn("BillingClient", "Got unfetchedProduct: ".concat(product.toString()));
                                    batchUnfetched.add(product);
                                }
                            } else {
                                // Every requested product without returned details counts as unfetched.
                                int requestedCount = batch.size();
                                for (int i = 0; i < requestedCount; i++) {
                                    QueryProductDetailsParams$Product product = (QueryProductDetailsParams$Product) batch.get(i);
                                    boolean found = false;
                                    int fetchedCount = batchDetails.size();
                                    for (int j = 0; j < fetchedCount; j++) {
                                        ProductDetails details = (ProductDetails) batchDetails.get(j);
                                        if (product.zza.equals(details.zzc) && product.zzb.equals(details.zzd)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        JSONObject missing = new JSONObject().put("productId", product.zza)
                                                .put("type", product.zzb).put("statusCode", 0);
                                        batchUnfetched.add(new UnfetchedProduct(missing.toString()));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            outcome = billingClientImpl.zzao(zzcm.zza(6, "Error trying to decode SkuDetails."), 47, e);
                            break;
                        }
                        // A batch's lists are merged only after the whole batch succeeds, so a
                        // failing batch adds nothing.
                        fetchedProducts.addAll(batchDetails);
                        unfetchedProducts.addAll(batchUnfetched);
                        start = end;
                    }
                    // The listener gets the outcome's limit and strategy as code and message, and
                    // a QueryProductDetailsResult built from its trimmer list.
                    listener.onProductDetailsResponse(zzcm.zza(outcome.limit, (String) outcome.strategy),
                            new QueryProductDetailsResult((ArrayList) outcome.trimmer));
                    return null;
                }
                int billingConstant = zzc.zza;
                Log.isLoggable("BillingClient", 5);
                BillingResult billingResult = zzcm.zzr;
                billingClientImpl.zzbe(20, 7, billingResult);
                zzbq emptyIterator = zzbs.zza;
                listener.onProductDetailsResponse(billingResult, new QueryProductDetailsResult(zzbz.zza));
                return null;
            }
            case 4:
                return call$com$android$billingclient$api$zzaz();
            case 5: {
                // Tag 5 adds signals to a click URI. With the zzlI flag on and zzi present, zzi
                // does the work; in every other case zzh does.
                com.google.android.gms.ads.nonagon.signalgeneration.zzap signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap) this.zza;
                Uri uri = (Uri) this.zzb;
                IObjectWrapper viewWrapper = (IObjectWrapper) this.zzc_2;
                try {
                    if (((Boolean) zzbe.zza.zzd.zza(zzbcn.zzlI)).booleanValue()) {
                        zzffs clickSignals = signalGenerator.zzi;
                        if (clickSignals != null) {
                            uri = clickSignals.zza(uri, signalGenerator.zzg, (View) ObjectWrapper.unwrap(viewWrapper), null);
                        } else {
                            uri = signalGenerator.zzh.zza(uri, signalGenerator.zzg, (View) ObjectWrapper.unwrap(viewWrapper), null);
                        }
                    } else {
                        uri = signalGenerator.zzh.zza(uri, signalGenerator.zzg, (View) ObjectWrapper.unwrap(viewWrapper), null);
                    }
                } catch (zzavd e) {
                    zzm.zzm(5);
                }
                if (uri.getQueryParameter("ms") != null) {
                    return uri;
                }
                throw new Exception("Failed to append spam signals to click url.");
            }
            case 6: {
                com.google.android.gms.ads.nonagon.signalgeneration.zzap signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap) this.zza;
                zzbzl params = (zzbzl) this.zzb;
                Bundle extras = (Bundle) this.zzc_2;
                // Tag 6 passes the context zzg, the four fields of the parameters object and the
                // extras to zzR, and returns what zzR returns.
                return signalGenerator.zzR(signalGenerator.zzg, params.zza, params.zzb, params.zzc, params.zzd, extras);
            }
            case 7: {
                com.google.android.gms.ads.nonagon.signalgeneration.zzap signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap) this.zza;
                List impressionUrls = (List) this.zzb;
                IObjectWrapper viewWrapper = (IObjectWrapper) this.zzc_2;
                zzaux signalSource = signalGenerator.zzh.zzd;
                // With no signal source the signals string is "", which fails the emptiness check,
                // so no URL is rewritten and the task throws.
                String viewSignals = signalSource != null ? signalSource.zzh(signalGenerator.zzg, (View) ObjectWrapper.unwrap(viewWrapper), null) : "";
                if (!TextUtils.isEmpty(viewSignals)) {
                    ArrayList result = new ArrayList();
                    // Input order is kept. URIs that zzX rejects are logged and passed through
                    // unchanged; the others get the signals added under the ms parameter through
                    // zzZ.
                    for (Uri uri : (List<Uri>) impressionUrls) {
                        if (!com.google.android.gms.ads.nonagon.signalgeneration.zzap.zzX(uri, signalGenerator.zzD, signalGenerator.zzE)) {
                            zzm.zzj("Not a Google URL: ".concat(String.valueOf(uri)));
                            result.add(uri);
                        } else {
                            result.add(com.google.android.gms.ads.nonagon.signalgeneration.zzap.zzZ(uri, "ms", viewSignals));
                        }
                    }
                    // An empty input list gives an empty result, which is reported as an exception
                    // rather than returned.
                    if (!result.isEmpty()) {
                        return result;
                    }
                    throw new Exception("Empty impression URLs result.");
                }
                throw new Exception("Failed to get view signals.");
            }
            case 8: {
                zzj queryRequest = (zzj) this.zza;
                AdRequest adRequest = (AdRequest) this.zzb;
                zzk callback = (zzk) this.zzc_2;
                // Tag 8 runs generate with the request's zzc, the AdRequest and the callback, then
                // returns true.
                Fragment$7.generate(queryRequest.zzc, adRequest, callback);
                return true;
            }
            case 9: {
                // Tag 9 blocks on the request bundle future and then on the string future from
                // zzg. Either wait can throw out of call().
                zzcvq paramsModule = (zzcvq) this.zza;
                zzfix bundleFuture = (zzfix) this.zzb;
                Bundle extras = (Bundle) this.zzc_2;
                Bundle requestBundle = (Bundle) bundleFuture.zzc.get();
                String fetchedValue = (String) ((ListenableFuture) ((zzhfr) paramsModule.zzg).zzb()).get();
                // The flag comes from two conditions: the zzgS setting is on and zzN() returns
                // true.
                boolean enabled = ((Boolean) zzbe.zza.zzd.zza(zzbcn.zzgS)).booleanValue() && ((com.google.android.gms.ads.internal.util.zzj) paramsModule.zzj).zzN();
                String trailingValue = (String) paramsModule.zzh;
                PackageInfo packageInfo = (PackageInfo) paramsModule.zzf_2;
                ArrayList extraList = (ArrayList) paramsModule.zze;
                String leadingValue = (String) paramsModule.zzd;
                ApplicationInfo applicationInfo = (ApplicationInfo) paramsModule.zzc;
                VersionInfoParcel versionInfoParcel = (VersionInfoParcel) paramsModule.zzb;
                zzffo requestConfig = (zzffo) paramsModule.zzk;
                // The zzbvx constructor is positional, so the order of these fields and the two
                // nulls must match it exactly.
                return new zzbvx(requestBundle, versionInfoParcel, applicationInfo, leadingValue, extraList, packageInfo, fetchedValue, trailingValue, null, null, enabled, requestConfig.zzb(), extras);
            }
            case 10:
                return call$com$google$android$gms$internal$ads$zzdlm();
            case 11:
                return call$com$google$android$gms$internal$ads$zzeat();
            case 12:
                return call$com$google$android$gms$internal$ads$zzegt();
            case 13:
                // Tag 13 passes the string and the JSON object to zzb on the consent object and
                // returns the result.
                return ((zzd) this.zza).zzb((String) this.zzb, (JSONObject) this.zzc_2);
            default: {
                // Default branch, reached for tag 14. It prunes stored trigger URIs for the app
                // using optional parallel arrays in the bundle, then returns every remaining URI
                // for that app. It returns an empty list when the zzch setting is off for the app
                // or the app ID is null.
                zznv analytics = ((zzic) this.zzc_2).zza;
                analytics.zzr();
                Bundle bundle = (Bundle) this.zzb;
                analytics.zzl().zzt();
                zzpn.zza();
                zzag config = analytics.zze();
                zzo app = (zzo) this.zza;
                String appId = app.zza;
                if (!config.zzf(appId, zzbh.zzch) || appId == null) {
                    return new ArrayList();
                }
                if (bundle != null) {
                    int[] intArray = bundle.getIntArray("uriSources");
                    long[] longArray = bundle.getLongArray("uriTimestamps");
                    // Pruning needs both arrays with equal length. A null timestamp array or a
                    // length mismatch is logged and pruning is skipped, but the read below still
                    // runs. No uriSources array skips pruning silently.
                    if (intArray != null) {
                        if (longArray == null || longArray.length != intArray.length) {
                            analytics.zzj().zzd.zza("Uri sources and timestamps do not match");
                        } else {
                            for (int i = 0; i < intArray.length; i++) {
                                zzal storage = analytics.zzd;
                                zznv.zza(storage);
                                int source = intArray[i];
                                long timestamp = longArray[i];
                                // checkNotEmpty rejects an empty app ID before storage is touched.
                                zzae.checkNotEmpty(appId);
                                storage.zzt();
                                storage.zzal();
                                try {
                                    // Deletes the app's rows for one source with timestamp_millis
                                    // at or before that pair's timestamp. Example: sources [1, 2]
                                    // with timestamps [100, 200] remove source 1 rows up to 100
                                    // and source 2 rows up to 200.
                                    int delete = storage.e_().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                    storage.zzj().zzl.zza("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    storage.zzj().zzd.zza(zzgo.zza(appId), "Error pruning trigger URIs. appId", e);
                                }
                            }
                        }
                    }
                }
                zzal storage = analytics.zzd;
                zznv.zza(storage);
                zzae.checkNotEmpty(appId);
                storage.zzt();
                storage.zzal();
                ArrayList triggerUris = new ArrayList();
                Cursor query = null;
                try {
                    // Rows are returned in rowid order. Column indexes follow the projection: 0 is
                    // trigger_uri, 1 is timestamp_millis, 2 is source.
                    query = storage.e_().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                    if (query.moveToFirst()) {
                        do {
                            String string = query.getString(0);
                            // A null stored URI becomes "", so every zzno gets a non-null string.
                            if (string == null) {
                                string = "";
                            }
                            triggerUris.add(new zzno(query.getInt(2), string, query.getLong(1)));
                        } while (query.moveToNext());
                    }
                    return triggerUris;
                } catch (SQLiteException e) {
                    storage.zzj().zzd.zza(zzgo.zza(appId), "Error querying trigger uris. appId", e);
                    return Collections.emptyList();
                } finally {
                    // The cursor is closed on every exit, including the early return inside the
                    // try; it stays null only if query() itself threw.
                    if (query != null) {
                        query.close();
                    }
                }
            }
        }
    }
}
