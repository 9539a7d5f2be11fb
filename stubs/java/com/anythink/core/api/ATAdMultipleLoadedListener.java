// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

/**
 * The app only ever clears this listener (sets it to null), so it has no methods here.
 */
public interface ATAdMultipleLoadedListener {
}
