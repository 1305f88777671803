// Stand-in for Aliyun one-tap phone auth (com.mobile.auth.gatewayauth): the app's own layout for the auth page.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private final int layoutResId;
    private final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(int layoutResId, AbstractPnsViewDelegate delegate) {
        this.layoutResId = layoutResId;
        this.delegate = delegate;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public AbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {
        private int layoutResId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            this.layoutResId = layoutResId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(layoutResId, delegate);
        }
    }
}
