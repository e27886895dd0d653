/*
 * Holds the one shared PayController, made on first use; the synchronized getInstance keeps
 * concurrent first calls from making two.
 */
package com.ml.yunmonitord.controller;

public class PayController extends BaseController {
    private static PayController mPayController;

    public static synchronized PayController getInstance() {
        if (mPayController == null) {
            mPayController = new PayController();
        }
        return mPayController;
    }
}
