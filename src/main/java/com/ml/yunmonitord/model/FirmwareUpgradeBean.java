package com.ml.yunmonitord.model;

public class FirmwareUpgradeBean {
}
