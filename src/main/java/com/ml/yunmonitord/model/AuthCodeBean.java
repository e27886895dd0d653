package com.ml.yunmonitord.model;

/**
 * The app server's sign-in reply.
 */
public class AuthCodeBean {
}
