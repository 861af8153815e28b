/* Stand-in for the IronSource (LevelPlay) SDK: TestSuiteActivity, with only the members the project calls. */
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity extends android.app.Activity {
    public static void d(TestSuiteActivity activity) {}
}
