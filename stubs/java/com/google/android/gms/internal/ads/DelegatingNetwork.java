// Stand-in for the ad SDK's delegating network (stubs/): passes each request to its delegate.
package com.google.android.gms.internal.ads;

public class DelegatingNetwork implements Network {
    public final Network delegate;

    public DelegatingNetwork(Network delegate) {
        this.delegate = delegate;
    }

    @Override
    public NetworkResponse performRequest(Request request) {
        return delegate.performRequest(request);
    }
}
