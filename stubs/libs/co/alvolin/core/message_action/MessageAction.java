package co.alvolin.core.message_action;

/**
 * Stand-in for the chat SDK's MessageAction (see ChatSDK): an action offered on a message. The
 * message rows hand lists of them on through a subject; this stand-in's chat offers none.
 */
public class MessageAction {
}
