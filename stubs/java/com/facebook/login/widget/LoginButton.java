// Stand-in for the Facebook SDK's login button: a plain Button (the app logs in through its own button).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
