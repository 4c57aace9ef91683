// Stand-in for HMS Scan Kit's WriterException (com.huawei.hms.hmsscankit; served only by Huawei's repository): a code
// that cannot be drawn (empty content, a size too small, an unknown type).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
