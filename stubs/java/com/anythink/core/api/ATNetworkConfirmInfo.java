// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

/**
 * Details of a download to confirm; the stand-in serves no download ads, so none is ever made.
 */
public class ATNetworkConfirmInfo {
}
