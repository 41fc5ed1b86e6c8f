package crash;

import com.google.android.datatransport.Transport;

/**
 * Stand-in for the crash reporter's report queue, which Firebase Crashlytics keeps package-private:
 * the transport its reports are sent through.
 */
public final class ReportSender {

	public final Transport<?> transport;

	public ReportSender(final Transport<?> transport) {
		this.transport = transport;
	}
}
