package m6;

import com.bumptech.glide.load.engine.t_2;

/**
 * Stand-in for Glide's resource transcoder under the shrunk name a library copy
 * (app.util.CommonUtils) uses: e turns one resource into another.
 */
public interface c_2 {
	t_2 e(t_2 resource, b6.d_2 options);
}
