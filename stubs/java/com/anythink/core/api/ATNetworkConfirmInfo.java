// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
