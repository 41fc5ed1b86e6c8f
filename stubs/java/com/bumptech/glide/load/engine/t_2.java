package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's resource (engine.Resource) under the shrunk name a library copy
 * (app.util.CommonUtils) uses: get gives the resource's value.
 */
public interface t_2 {
	Object get();
}
