package app.transfer;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;

/**
 * Stand-in for OkHttp's HTTP/2 connection, under the name the transfer copy uses: the connection's frame
 * writer sends PING frames on the socket's sink; a write that fails closes the connection.
 */
public final class StreamConnection {

	public final FrameWriter writer;
	private final Closeable socket;
	public IOException failure;

	public StreamConnection(final BufferedSink sink, final Closeable socket) {
		this.writer = new FrameWriter(sink);
		this.socket = socket;
	}

	public void failConnection(final IOException e) {
		failure = e;
		try {
			socket.close();
		} catch (IOException ignored) {
			// The connection is failed already.
		}
	}

	/** Writes frames, one at a time. */
	public static final class FrameWriter {

		private static final int TYPE_PING = 0x6;
		private static final int FLAG_ACK = 0x1;
		private final BufferedSink sink;

		public FrameWriter(final BufferedSink sink) {
			this.sink = sink;
		}

		/** A PING frame: 8 bytes of payload on stream 0, flagged ACK when it answers the peer's ping. */
		public synchronized void ping(final int payload1, final boolean ack, final int payload2) throws IOException {
			sink.writeByte(0).writeShort(8);
			sink.writeByte(TYPE_PING);
			sink.writeByte(ack ? FLAG_ACK : 0);
			sink.writeInt(0);
			sink.writeInt(payload1);
			sink.writeInt(payload2);
			sink.flush();
		}
	}
}
