// Stand-in for HMS Scan Kit's HmsScanBase (com.huawei.hms.ml.scan; the Scan Kit is served only by Huawei's own
// repository): the scan types, one bit each, as the app passes them.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    /** All thirteen types: QR code, Aztec, Data Matrix, PDF417, Code 39, Code 93, Code 128, EAN-13, EAN-8, ITF, UPC-A, UPC-E, Codabar. */
    public static final int ALL_SCAN_TYPE = (1 << 13) - 1;
}
