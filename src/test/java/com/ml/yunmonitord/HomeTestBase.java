package com.ml.yunmonitord;

import com.ml.yunmonitord.ui.activity.HomeAcitivty;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.ml.yunmonitord.Screens.idle;

/**
 * Base of the tests that open the home screen: each starts from fresh singletons, and the home
 * screen it opened is closed after it.
 */
public abstract class HomeTestBase {
    private ActivityController<HomeAcitivty> mHome;

    @Before
    public void setUp() {
        Singletons.reset();
    }

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    /**
     * Opens the home screen of the signed-in user.
     */
    protected HomeAcitivty openHome() {
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        idle();
        return mHome.get();
    }
}
