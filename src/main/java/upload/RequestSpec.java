/*
 * Wraps an OkHttp RequestBody, passing its media type and length straight through. While writing,
 * it counts the bytes so the listener sees progress as (written, total).
 */
package upload;

import com.dravator.basic.common.http.RetrofitManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body built by RequestBuilder2: it writes the wrapped body and tells the listener how
 * much of it has been written.
 */
public class RequestSpec extends RequestBody {
    private final RequestBody body;
    private final RetrofitManager.ProgressListener listener;

    public RequestSpec(RequestBody body, RetrofitManager.ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Without a listener, the body goes straight to the sink with no counting wrapper.
        if (listener == null) {
            body.writeTo(sink);
            return;
        }
        // Taken from the wrapped body; by OkHttp's convention a body of unknown length reports -1,
        // which the listener then receives as total.
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Runs after each chunk reaches the real sink. For example, a 10000-byte body
                // written in chunks of 8192 and 1808 bytes reports 8192/10000, then 10000/10000.
                listener.onProgress(written, total);
            }
        });
        body.writeTo(counting);
        // The buffered wrapper holds bytes until flushed; without this flush the last bytes would
        // not reach the sink or be counted.
        counting.flush();
    }
}
