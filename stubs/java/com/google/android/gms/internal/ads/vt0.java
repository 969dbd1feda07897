// Stand-in for the ad SDK's delegating network (stubs/): passes each request to its delegate.
package com.google.android.gms.internal.ads;

public class vt0 implements y_2 {
    public final y_2 delegate;

    public vt0(y_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public n8 b(o8 request) {
        return delegate.b(request);
    }
}
