/*
 * Stand-in for the AdMob banner library's ad request (com.google.ads.AdRequest). The ad library
 * is served by no registry here and ad services are not rebuilt: a request carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
