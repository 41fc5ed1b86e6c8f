package channel;

import messages.Message;

/**
 * Stand-in for a library listener that the shrinker left under this name (app.dispatch.DispatchRunnable
 * hands it messages): told about a message on a named channel.
 */
public interface MessageHandler {
	void onMessage(String channel, Message message);
}
