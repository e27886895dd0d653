package com.ml.yunmonitord.model;

/**
 * A 4G card's information as the second card server sends it.
 */
public class Card4GInfoBean {

    public Card4GInfoBean2 toCard4GInfoBean2() {
        return new Card4GInfoBean2();
    }
}
