/*
 * Receives the runtime's initialization success flag from initialize2.
 */
package app.hoo;

public interface InitCallback {
    void onInitFinished(boolean ok);
}
