// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan; served only by Huawei's repository):
// which code types to look for (a bit mask of HmsScanBase types) and the scan screen's switches.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;
    public final int viewType;
    public final boolean errorCheck;
    public final boolean showGuide;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(Creator creator) {
        mode = creator.mode;
        viewType = creator.viewType;
        errorCheck = creator.errorCheck;
        showGuide = creator.showGuide;
        photoMode = creator.photoMode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;
        private int viewType;
        private boolean errorCheck;
        private boolean showGuide;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int more : moreTypes) {
                mode |= more;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public Creator setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
