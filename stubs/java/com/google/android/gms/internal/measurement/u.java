package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: a group of functions; a lists the names it handles.
 */
import com.google.android.gms.internal.ads.gp;
import java.util.ArrayList;
import java.util.List;

public abstract class u {
	public final ArrayList<zzbl_2> a = new ArrayList<>();

	public abstract n_2 a(String name, gp token, List<n_2> parameters);
}
