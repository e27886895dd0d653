package com.ml.yunmonitord.model;

public class PersonResultBean {
}
