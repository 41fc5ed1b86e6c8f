package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;

/**
 * Stand-in for an internal type of the measurement SDK (the served SDK has no such name): the job
 * service that c tells a job is done.
 */
public interface f5_2 {
	void c(JobParameters parameters);
}
