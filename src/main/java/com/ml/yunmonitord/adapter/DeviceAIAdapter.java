package com.ml.yunmonitord.adapter;

/**
 * The rows of a device's smart (AI) list: the same title rows, taps reported through
 * OnItemClick, as DeviceSetAdapter.
 */
public class DeviceAIAdapter extends DeviceSetAdapter {
}
