/*
 * Runs the engine activity's own setup first, then builds an MMPayment bound to this activity and
 * stores it statically.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MMPayment.mInstance = new MMPayment(this);
    }
}
