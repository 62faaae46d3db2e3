/*
 * Handles clicks from the layout's views with ids java and cpp. The java click logs a tag, then
 * goes through five private calls that end in an integer division by zero.
 */
package cn.hs.com.wovencloud.base.me.error;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.hs.com.wovencloud.R;

public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_main);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.java:
                Log.i("break", "java");
                level1();
                break;
            case R.id.cpp:
                Log.i("break", "cpp");
                break;
        }
    }

    private void level1() {
        level2();
    }

    private void level2() {
        level3();
    }

    private void level3() {
        level4();
    }

    private void level4() {
        level5();
    }

    private void level5() {
        divideByZero();
    }

    private void divideByZero() {
        // Integer division by zero throws ArithmeticException, so the stack trace runs from
        // onClick through level1 to level5.
        int a = 10 / 0;
    }

    static {
        // Runs when the class initializes, before any instance exists. It loads libnative-lib.so
        // and throws UnsatisfiedLinkError if the library is missing.
        System.loadLibrary("native-lib");
    }
}
