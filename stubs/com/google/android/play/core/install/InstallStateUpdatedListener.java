// Stand-in for Play Core's install-state listener: no install ever runs, so nothing is ever reported to it.
package com.google.android.play.core.install;

/**
 * Has no onStateUpdate method, unlike the real listener.
 */
public interface InstallStateUpdatedListener {
}
