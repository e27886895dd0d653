package com.ml.yunmonitord.model;

public class TransControlV2Bean {
}
