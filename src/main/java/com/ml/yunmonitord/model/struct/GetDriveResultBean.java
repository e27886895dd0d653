package com.ml.yunmonitord.model.struct;

public class GetDriveResultBean {
}
