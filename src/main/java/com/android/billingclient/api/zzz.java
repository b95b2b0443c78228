/*
 * Builds a Callable that runs one remote billing request with the stored api version, sku, sku
 * type and extra bundle, plus the client context's package name, and returns whatever the service
 * call gives back. It copies the client's bound service reference while holding the client's zza
 * lock, then calls zzg outside that lock. When no service is bound, or the call throws, it returns
 * an error bundle built by zzc.zzd instead.
 */
package com.android.billingclient.api;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.Callable;

public final class zzz implements Callable {
    public final BillingClientImpl zza;
    public final int zzb;
    public final String zzc_2;
    public final String zzd;
    public final Bundle zzf;

    /**
     * The zzxf argument is ignored and never stored.
     */
    public zzz(BillingClientImpl billingClient, int apiVersion, String sku, String skuType, zzxf unusedArgument, Bundle extraParams) {
        this.zza = billingClient;
        this.zzb = apiVersion;
        this.zzc_2 = sku;
        this.zzd = skuType;
        this.zzf = extraParams;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.zza;
        int apiVersion = this.zzb;
        String sku = this.zzc_2;
        String skuType = this.zzd;
        Bundle extraParams = this.zzf;
        BaseBundle bundle;
        try {
            zzam service;
            // Only the read of zzi is synchronized, so a later change to zzi cannot affect this
            // call.
            synchronized (billingClient.zza) {
                service = billingClient.zzi;
            }
            // No bound billing service
            if (service == null) {
                return zzc.zzd(zzcm.zzj, 107);
            }
            String packageName = billingClient.zzg.getPackageName();
            return ((zzak) service).zzg(apiVersion, packageName, sku, skuType, extraParams);
        } catch (DeadObjectException e) {
            BillingResult deadObjectResult = zzcm.zzj;
            String details = zzcj.zza(e);
            bundle = zzc.zzd(deadObjectResult, 5);
            // The details key is added only when zzcj.zza yields a non-null string.
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception e) {
            BillingResult errorResult = zzcm.zzh;
            String details = zzcj.zza(e);
            bundle = zzc.zzd(errorResult, 5);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        // Only reached after an exception, because every other path returns inside the try.
        return bundle;
    }
}
