/*
 * Holds one lazily created instance; getInstance is synchronized, so first calls made at the same
 * time still create only one.
 */
package com.ml.yunmonitord.controller;

public class Card4GController extends BaseController {
    private static Card4GController mCard4GController;

    public static synchronized Card4GController getInstance() {
        if (mCard4GController == null) {
            mCard4GController = new Card4GController();
        }
        return mCard4GController;
    }
}
