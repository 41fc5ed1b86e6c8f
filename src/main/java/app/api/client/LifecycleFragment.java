/*
 * Platform Fragment that implements LifecycleHost and declares no members of its own.
 */
package app.api.client;

import android.app.Fragment;

public final class LifecycleFragment extends Fragment implements LifecycleHost
{
}
