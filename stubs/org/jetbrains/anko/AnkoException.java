// Stand-in for Anko's exception (org.jetbrains.anko:anko-commons, not served by the registry): the
// error that Anko's intent helpers throw for an extra of a type an Intent cannot hold.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
