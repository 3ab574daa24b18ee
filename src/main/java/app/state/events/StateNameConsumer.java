/*
 * A callback that receives one state name string per acceptName call.
 */
package app.state.events;

public interface StateNameConsumer { void acceptName(String read); }
