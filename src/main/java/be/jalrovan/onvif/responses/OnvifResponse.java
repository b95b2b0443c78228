/*
 * Holds a response's raw XML text plus one shared static instance.
 */
package be.jalrovan.onvif.responses;

public final class OnvifResponse {

    public static OnvifResponse zzb;

    public String xml;

}
