package androidx.work;

/**
 * Stand-in for ListenableWorker's results under the names the shrinker left them: a_2.a_3() is a
 * failure, a_2.b_2() asks for a retry.
 */
public final class k_2 {

	private k_2() {
	}

	public static final class a_2 {

		private a_2() {
		}

		public static ListenableWorker.Result a_3() {
			return ListenableWorker.Result.failure();
		}

		public static ListenableWorker.Result b_2() {
			return ListenableWorker.Result.retry();
		}
	}
}
