/*
 * Declares one method that takes no arguments and returns nothing, for implementers to run on
 * completion.
 */
package app.telecom.api;

public interface Callback {
    void onComplete();
}
