package com.ml.yunmonitord.model;

public class Card4GInfoBean2 {
}
