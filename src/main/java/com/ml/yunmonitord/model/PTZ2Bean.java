package com.ml.yunmonitord.model;

public class PTZ2Bean {
}
