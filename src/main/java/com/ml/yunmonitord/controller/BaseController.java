package com.ml.yunmonitord.controller;

/**
 * Common base of the controller singletons.
 */
public class BaseController {
    public BaseController() {
    }
}
