package messages;

/**
 * Stand-in for a library message type that the shrinker left under this name: what a
 * channel.MessageHandler is handed.
 */
public class Message {
}
