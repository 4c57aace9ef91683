// Stand-in for LINE's APNG drawable (com.linecorp:apng), which no registry serves: only the members this project calls.
// A file is APNG when its PNG chunks carry an animation control chunk (acTL) before the image data; the drawable shows
// the image's default frame, which Android decodes as a plain PNG, and keeps the loop count and running state.
package com.linecorp.apng;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApngDrawable extends BitmapDrawable implements Animatable {
    public static final Companion Companion = new Companion();

    private int loopCount;
    private boolean running;

    ApngDrawable(Resources resources, InputStream stream) {
        super(resources, BitmapFactory.decodeStream(stream));
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * Only the running flag changes here, and the stub never animates: it shows the default frame,
     * unlike the library's drawable, which plays the APNG frames while running.
     */
    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public static final class Companion {
        /**
         * Width and height are ignored here, so the bitmap keeps its decoded size, unlike the
         * library, which sizes the drawable to a given width or height.
         */
        public ApngDrawable decode(Resources resources, int id, Integer width, Integer height) throws IOException {
            if (!isApng(resources, id)) {
                throw new IOException("not an APNG resource: " + id);
            }
            try (InputStream stream = resources.openRawResource(id)) {
                return new ApngDrawable(resources, stream);
            }
        }

        public ApngDrawable decode(String filePath, Integer width, Integer height) throws IOException {
            if (!isApng(filePath)) {
                throw new IOException("not an APNG file: " + filePath);
            }
            try (InputStream stream = new FileInputStream(filePath)) {
                return new ApngDrawable(null, stream);
            }
        }

        public boolean isApng(Resources resources, int id) {
            try (InputStream stream = resources.openRawResource(id)) {
                return isApng(stream);
            } catch (Resources.NotFoundException | IOException e) {
                return false;
            }
        }

        public boolean isApng(String filePath) {
            try (InputStream stream = new FileInputStream(filePath)) {
                return isApng(stream);
            } catch (IOException e) {
                return false;
            }
        }

        private boolean isApng(InputStream stream) throws IOException {
            DataInputStream in = new DataInputStream(stream);
            byte[] signature = new byte[8];
            in.readFully(signature);
            if ((signature[0] & 0xFF) != 0x89 || signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
                return false;
            }
            while (true) {
                int length = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                String name = new String(type, "US-ASCII");
                if (name.equals("acTL")) return true;
                if (name.equals("IDAT") || name.equals("IEND")) return false;
                in.skipBytes(length + 4);
            }
        }
    }
}
